package ballerina.lang_array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The record {| any|error value; |} of lang.array's $anonType$2. Its one field has no default,
 * so $init stores nothing.
 */
public class $value$_anonType_2 extends MapValueImpl implements MapValue {

    public $value$_anonType_2(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue value) {
    }
}
