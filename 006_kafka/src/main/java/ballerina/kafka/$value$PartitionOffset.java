package ballerina.kafka;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The offset of a topic partition.
 */
public class $value$PartitionOffset extends MapValueImpl implements MapValue {

    public $value$PartitionOffset(BType type) {
        super(type);
    }

    /**
     * Every field is required or optional, so there are no defaults to store.
     */
    public static void $init(Strand strand, MapValue self) {
    }
}
