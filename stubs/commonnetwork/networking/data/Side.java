package commonnetwork.networking.data;

/** Replacement for Common Network's Side: where a packet arrived. */
public enum Side { CLIENT, SERVER }
