package me.telnero.subtitlemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_SubtitleMod_common_0d4e624d22474e14b40da279bfe87289_5202b0d26ce687b5d3837361c9d1fabc180179749a4669d115be6d6cab79e9b6SubtitleModCommon12011311devjar.PlatformMethods;
import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;
import example.ExampleHost;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import me.telnero.subtitlemod.Client.SubtitleRender;
import net.minecraft.class_2540;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the mod as the example host starts it; a frame is what the stand-ins print. */
class SubtitleModTest {
    /**
     * Relative, so it resolves against the working directory, the same place the config serializer
     * writes.
     */
    private static final Path CONFIG = Path.of("config/subtitlemod.json");

    @BeforeEach
    void start() throws Exception {
        // Deleting the file first makes start() write a fresh default file, which the config test
        // checks exists.
        Files.deleteIfExists(CONFIG);
        // currentMessage is static, so without this reset a subtitle from an earlier test would
        // still be drawn.
        SubtitleRender.currentMessage = "";
        ExampleHost.start();
    }

    private static String frame() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        ExampleHost.frame();
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void subtitleOnTheChannelIsDrawnAboveTheHotbar() throws Exception {
        // &l makes bold, &c red and &#33AAFF a hex colour. The expectation shows ';' splitting the
        // text into two lines and bold carrying on to "red".
        ExampleHost.send(3, "&lBold &cred;&#33AAFFsecond line");
        // The box spans x 178 to 248 and y 156 to 178. It is 70 wide: the 66-pixel "second line"
        // (11 characters at 6) plus 2 on each side. It is 22 tall: two 9-pixel lines plus 4. It is
        // centred on x 213 of the 427-wide screen. Centring puts the 48-pixel first line at 180 +
        // (66 - 48) / 2 = 189.
        assertTrue(frame().endsWith("""
                quad (178.0,156.0) (178.0,178.0) (248.0,178.0) (248.0,156.0) rgba 0 0 0 128
                text (189.0,158.0) scale 1.0: "Bold "#FFFFFF+BOLD "red"#FF5555+BOLD
                text (180.0,167.0) scale 1.0: "second line"#33AAFF
                """));
    }

    @Test
    void packetKeepsWireOrderAndOnlyTheClientShowsAFreshMessage() throws Exception {
        // Encoding into a bare netty buffer lets the test read the wire bytes back by hand.
        ByteBuf bytes = Unpooled.buffer();
        SubtitlePacket.encode(new SubtitlePacket(7, "a;b"), new class_2540(bytes));
        // Seconds go first as a four-byte int. The message follows with a one-byte VarInt length,
        // 3 for the UTF-8 of "a;b".
        assertEquals(7, bytes.readInt());
        assertEquals(3, bytes.readByte());
        // readerIndex(0) rewinds the buffer to its start so decode sees the whole packet; the
        // equality shows both fields survive the round trip.
        assertEquals(new SubtitlePacket(7, "a;b"), SubtitlePacket.decode(new class_2540(bytes.readerIndex(0))));

        // A context marked SERVER is handled but leaves nothing to draw.
        SubtitlePacket.handle(new PacketContext<>(new SubtitlePacket(5, "hi"), Side.SERVER));
        assertEquals("", frame());
        // Zero seconds draws nothing, even with a message.
        ExampleHost.send(0, "hi");
        assertEquals("", frame());
        // An empty message is not drawn either, even with a nonzero count.
        ExampleHost.send(5, "");
        assertEquals("", frame());
    }

    @Test
    void editedConfigPlacesAndScalesTheBox() throws Exception {
        // The file exists only because start() in @BeforeEach wrote the defaults.
        assertTrue(Files.exists(CONFIG));
        // Only some keys are written, so innerPadding and backgroundColor keep their defaults when
        // the file is read.
        Files.writeString(CONFIG, """
                {"position": "TOP_RIGHT", "outerPadding": 10, "textScale": 2, "separationRight": 0.5,
                 "cornerCut": 0, "textCentered": false}""");
        // Starting again re-registers the config, so the edited file is read.
        ExampleHost.start();
        ExampleHost.send(5, "ab");
        String frame = frame();
        // With TOP_RIGHT and outerPadding 10, the box's right edge is 427 - 10 = 417 and its top
        // is 10.
        assertTrue(frame.contains("quad (387.0,10.0) (387.0,36.0) (417.0,36.0) (417.0,10.0)"), frame);
        // The text position is printed after the doubled matrix is applied, and "ab" is in the
        // default white.
        assertTrue(frame.contains("text (390.0,14.0) scale 2.0: \"ab\"#FFFFFF"), frame);
    }

    @Test
    void colourCodesStyleTheTextAndOtherAmpersandsStayLiteral() {
        // &C counts as red despite being upper case, &r clears both bold and colour, and the
        // lowercase hex prints as #00FF00. "&#12G" is not six hex digits and "&q" is no known
        // code, so those ampersands and the trailing one stay as text in the current colour.
        String text = "&lA&CB&rC&#00ff00D&#12G&q&";
        assertEquals("""
                "A"#FFFFFF+BOLD "B"#FF5555+BOLD "C"#FFFFFF "D"#00FF00 "&"#00FF00 "#12G"#00FF00 "&"#00FF00 "q"#00FF00 "&"#00FF00""",
                SubtitleRender.parseColoredText(text).toString());
        // stripColors drops only the codes that took effect and keeps every literal ampersand.
        assertEquals("ABCD&#12G&q&", SubtitleRender.stripColors(text));
    }

    @Test
    void platformIsFabric() {
        // Passes only when the jar runs as its Fabric build.
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
