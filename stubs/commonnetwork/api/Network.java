package commonnetwork.api;

import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/** Replacement for Common Network's packet registry: decodes what arrives on a registered id and hands it on. */
public class Network {
    private static final Map<class_2960, BiConsumer<class_2540, Side>> CHANNELS = new HashMap<>();

    /** The encoder serves the sending side, which this client never is. */
    public static <T> void registerPacket(class_2960 id, Class<T> type, BiConsumer<T, class_2540> encoder, Function<class_2540, T> decoder, Consumer<PacketContext<T>> handler) {
        CHANNELS.put(id, (buf, side) -> handler.accept(new PacketContext<>(decoder.apply(buf), side)));
    }

    /** What the host's connection calls when bytes arrive on id; an unregistered id is dropped. */
    public static void receive(class_2960 id, class_2540 buf, Side side) {
        CHANNELS.getOrDefault(id, (ignored, unused) -> {}).accept(buf, side);
    }
}
