package org.belmezo.net.grpc.nativeimpl.clientendpoint;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import io.grpc.ManagedChannel;

import org.belmezo.jvm.values.MapValue;

/**
 * The channels of one pool configuration: clients that name the same pool configuration and
 * the same url and security share one channel (one HTTP/2 connection, many streams).
 */
public final class ConnectionPool {

    private static final Map<MapValue, ConnectionPool> POOLS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, ManagedChannel> channels = new ConcurrentHashMap<>();

    private ConnectionPool() {
    }

    /**
     * The pool of a pool configuration, made on first use.
     */
    public static ConnectionPool of(MapValue poolConfig) {
        return POOLS.computeIfAbsent(poolConfig, config -> new ConnectionPool());
    }

    /**
     * The channel kept under key, or a new one from factory.
     */
    public ManagedChannel channel(String key, Supplier<ManagedChannel> factory) {
        return channels.computeIfAbsent(key, k -> factory.get());
    }
}
