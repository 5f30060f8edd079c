/*
 * Keeps the array in m and a private position that next reads and then advances. __init stores the
 * array through set, so checkFieldUpdate runs and an argument that is not an ArrayValue fails the
 * cast. Only m is visible to get and set; the position is not. next requires __init to have run
 * first, because it reads m.size().
 */
package ballerina.lang_array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The ArrayIterator object: __init keeps the array in field m, and each next gives the following
 * member as a {value: member} record ($anonType$2), then nil once the members run out.
 */
public class $value$ArrayIterator extends AbstractObjectValue implements ObjectValue {

    ArrayValue m;
    private int index;

    public $value$ArrayIterator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                set("m", args[0]);
                index = 0;
                return null;
            case "next":
                // With three members, next returns records for indices 0, 1 and 2. Every later
                // call returns nil, since the index stays at 3 and is no longer incremented.
                if (index >= m.size()) {
                    return null;
                }
                // The record type comes from the module's static field, so lang.array's init must
                // already have set it.
                $value$_anonType_2 record = new $value$_anonType_2(___init.$type$$anonType$2);
                $value$_anonType_2.$init(strand, record);
                record.put("value", m.get(index++));
                return record;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        if ("m".equals(name)) {
            return m;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        if (!"m".equals(name)) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }
        m = (ArrayValue) value;
    }
}
