package ballerina.nats;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:StreamingConfig.
 */
public class $value$StreamingConfig extends MapValueImpl implements MapValue {

    public $value$StreamingConfig(BType type) {
        super(type);
    }

    /**
     * Stores the record's default field values into self.
     */
    public static void $init(Strand strand, MapValue self) {
        MapUtils.handleMapStore(self, "ackTimeoutInSeconds", 30L);
        MapUtils.handleMapStore(self, "connectionTimeoutInSeconds", 5L);
        MapUtils.handleMapStore(self, "maxPubAcksInFlight", 16384L);
        MapUtils.handleMapStore(self, "discoverPrefix", "_STAN.discover");
    }
}
