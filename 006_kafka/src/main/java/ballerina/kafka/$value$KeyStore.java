package ballerina.kafka;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Specifies the KeyStore related configurations: location and password of the key store.
 */
public class $value$KeyStore extends MapValueImpl implements MapValue {

    public $value$KeyStore(BType type) {
        super(type);
    }

    /**
     * Stores the defaults of location and password, both "".
     */
    public static void $init(Strand strand, MapValue self) {
        MapUtils.handleMapStore(self, "location", "");
        MapUtils.handleMapStore(self, "password", "");
    }
}
