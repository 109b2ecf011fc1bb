package commonnetwork.networking.data;

/** Replacement for Common Network's PacketContext: the decoded message and the side it reached. */
public record PacketContext<T>(T message, Side side) {}
