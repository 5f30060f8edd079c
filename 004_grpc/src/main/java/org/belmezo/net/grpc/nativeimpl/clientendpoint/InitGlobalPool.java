package org.belmezo.net.grpc.nativeimpl.clientendpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * ConnectionManager.initGlobalPool: makes the pool of the manager's pool configuration.
 */
public class InitGlobalPool {

    public static void initGlobalPool(Strand strand, ObjectValue connectionManager, MapValue poolConfig) {
        ConnectionPool.of(poolConfig);
    }
}
