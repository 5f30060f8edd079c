package ballerina.nats;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:StreamingSubscriptionConfigData.
 */
public class $value$StreamingSubscriptionConfigData extends MapValueImpl implements MapValue {

    public $value$StreamingSubscriptionConfigData(BType type) {
        super(type);
    }

    /**
     * Stores the record's default field values into self.
     */
    public static void $init(Strand strand, MapValue self) {
        MapUtils.handleMapStore(self, "maxInFlight", 1024L);
        MapUtils.handleMapStore(self, "ackWaitInSeconds", 30L);
        MapUtils.handleMapStore(self, "subscriptionTimeoutInSeconds", 2L);
        MapUtils.handleMapStore(self, "manualAck", false);
        MapUtils.handleMapStore(self, "startPosition", "NEW_ONLY");
    }
}
