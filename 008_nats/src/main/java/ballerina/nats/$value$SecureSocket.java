package ballerina.nats;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:SecureSocket.
 */
public class $value$SecureSocket extends MapValueImpl implements MapValue {

    public $value$SecureSocket(BType type) {
        super(type);
    }

    /**
     * Stores the record's default field values into self.
     */
    public static void $init(Strand strand, MapValue self) {
        MapUtils.handleMapStore(self, "trustStore", null);
        MapUtils.handleMapStore(self, "keyStore", null);
        MapUtils.handleMapStore(self, "protocol", "TLS");
    }
}
