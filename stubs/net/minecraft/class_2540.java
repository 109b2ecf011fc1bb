package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's PacketByteBuf: Minecraft's wire format over a netty ByteBuf. */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    /** Writes the UTF-8 byte length as a VarInt, seven bits a byte, then the bytes. */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = buf.readByte();
            length |= (b & 0x7F) << shift;
        }
        return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }
}
