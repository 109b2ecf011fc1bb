package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import commonnetwork.api.Network;
import commonnetwork.networking.data.Side;

import io.netty.buffer.Unpooled;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.telnero.subtitlemod.SubtitlePacket;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Example that plays the host and no more: Fabric starting the mod and applying its HUD mixins,
 * a server sending one subtitle, Minecraft drawing HUD frames. Arguments: SECONDS MESSAGE...
 */
public class ExampleHost {
    private static final List<Method> HUD_TAIL_HANDLERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        int seconds = Integer.parseInt(args[0]);
        send(seconds, String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        System.out.println("frame at 0 s:");
        frame();
        Thread.sleep(seconds * 1000L);
        System.out.println("frame after " + seconds + " s:");
        frame();
    }

    /** As Fabric: starts the entrypoint that fabric.mod.json names and takes its mixins' HUD handlers. */
    public static void start() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        // Fabric starts every listed client entrypoint; this starts only the first, and below it
        // reads only the first mixin config.
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();

        HUD_TAIL_HANDLERS.clear();
        JsonObject mixins = json(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (var name : mixins.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            if (!targetsHud(mixin)) continue;
            for (Method method : mixin.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                // Only injections into method_1753 whose first @At is TAIL are kept; real Mixin
                // also applies HEAD and other points.
                if (inject != null && Arrays.asList(inject.method()).contains("method_1753") && inject.at()[0].value().equals("TAIL")) {
                    method.setAccessible(true);
                    HUD_TAIL_HANDLERS.add(method);
                }
            }
        }
    }

    /** As the server: encodes a subtitle and hands its bytes to the client on subtitlemod:network. */
    public static void send(int seconds, String message) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        SubtitlePacket.encode(new SubtitlePacket(seconds, message), buf);
        Network.receive(new class_2960("subtitlemod", "network"), buf, Side.CLIENT);
    }

    /** As Minecraft: one HUD frame, each TAIL handler run right after method_1753 with its arguments. */
    public static void frame() throws ReflectiveOperationException {
        class_332 context = new class_332();
        new class_329().method_1753(context, 0.0f);
        for (Method handler : HUD_TAIL_HANDLERS) {
            // Mixin runs the handler on the InGameHud object itself; here a new mixin instance is
            // made each frame, so its fields reset.
            Object mixin = handler.getDeclaringClass().getConstructor().newInstance();
            handler.invoke(mixin, context, 0.0f, new CallbackInfo("method_1753", false));
        }
    }

    /** @Mixin is kept in the class file only, so ASM reads it there. */
    private static boolean targetsHud(Class<?> mixin) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(mixin.getResourceAsStream(mixin.getSimpleName() + ".class")).accept(node, ClassReader.SKIP_CODE);
        return node.invisibleAnnotations != null && node.invisibleAnnotations.stream().anyMatch(annotation ->
                annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")
                        && ((List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)).contains(Type.getType(class_329.class)));
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }
}
