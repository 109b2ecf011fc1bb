/*
 * Carries a subtitle duration in seconds and its text over the "subtitlemod:network" channel,
 * writing the int and then the string and reading them back in that same order. On the client
 * side, handle turns the seconds into a System.nanoTime deadline and passes the message to
 * SubtitleRender, which draws it until then.
 */
package me.telnero.subtitlemod;

import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;

import java.util.concurrent.TimeUnit;

import me.telnero.subtitlemod.Client.SubtitleRender;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record SubtitlePacket(int seconds, String message) {
    public static final class_2960 CHANNEL = new class_2960("subtitlemod", "network");

    public static void encode(SubtitlePacket msg, class_2540 buf) {
        buf.writeInt(msg.seconds);
        buf.method_10814(msg.message);
    }

    public static SubtitlePacket decode(class_2540 buf) {
        int seconds = buf.readInt();
        String message = buf.method_19772();
        return new SubtitlePacket(seconds, message);
    }

    public static void handle(PacketContext<SubtitlePacket> ctx) {
        if (Side.CLIENT.equals(ctx.side())) {
            SubtitleRender.endTime = System.nanoTime() + TimeUnit.SECONDS.toNanos(ctx.message().seconds);
            SubtitleRender.currentMessage = ctx.message().message;
        }
    }
}
