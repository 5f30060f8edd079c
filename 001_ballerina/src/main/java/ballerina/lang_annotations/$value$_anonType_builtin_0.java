package ballerina.lang_annotations;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The detail record of the built-in error. Its fields are optional, so $init stores nothing.
 */
public class $value$_anonType_builtin_0 extends MapValueImpl implements MapValue {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue value) {
    }
}
