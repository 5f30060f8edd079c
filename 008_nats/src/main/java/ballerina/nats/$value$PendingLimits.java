package ballerina.nats;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:PendingLimits.
 */
public class $value$PendingLimits extends MapValueImpl implements MapValue {

    public $value$PendingLimits(BType type) {
        super(type);
    }

    /**
     * The record has no default field values, so self is left unchanged.
     */
    public static void $init(Strand strand, MapValue self) {
    }
}
