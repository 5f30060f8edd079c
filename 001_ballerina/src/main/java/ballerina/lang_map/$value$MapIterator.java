/*
 * Runs the map iterator object by name dispatch in call. __init stores its map argument through
 * set and copies the values into a private Java iterator, and each next wraps the following copied
 * value in a fresh record of the lang.map record type.
 */
package ballerina.lang_map;

import java.util.ArrayList;
import java.util.Iterator;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The MapIterator object: __init keeps the map in field m, and each next gives the following
 * member, in insertion order, as a {value: member} record, then nil. It walks the members that m
 * held at __init.
 */
public class $value$MapIterator extends AbstractObjectValue implements ObjectValue {

    MapValue<?, ?> m;
    private Iterator<Object> members;

    public $value$MapIterator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                set("m", args[0]);
                // members is assigned only here, so next needs __init to have run first.
                members = new ArrayList<Object>(m.values()).iterator();
                return null;
            case "next":
                if (!members.hasNext()) {
                    return null;
                }
                // The record type comes from a static that ballerina_lang_map__init_ sets, so that
                // init must have run.
                MapValue<String, Object> record = new MapValueImpl<>(___init.$type$$anonType$0);
                record.put("value", members.next());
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
        // The field update check runs before the name is checked.
        checkFieldUpdate(name, value);
        if (!"m".equals(name)) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }
        m = (MapValue<?, ?>) value;
    }
}
