package ballerina.nats;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:SubscriptionConfigData.
 */
public class $value$SubscriptionConfigData extends MapValueImpl implements MapValue {

    public $value$SubscriptionConfigData(BType type) {
        super(type);
    }

    /**
     * The record has no default field values, so self is left unchanged.
     */
    public static void $init(Strand strand, MapValue self) {
    }
}
