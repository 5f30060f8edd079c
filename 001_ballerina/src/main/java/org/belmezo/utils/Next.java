package org.belmezo.utils;

import java.util.Iterator;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * next: steps an iterator that Iterate.iterate made, giving a {value: member} map, or nil at the
 * end.
 */
public class Next {

    public static Object next(Strand strand, Object iterator) {
        Iterator<?> members = (Iterator<?>) iterator;
        if (!members.hasNext()) {
            return null;
        }
        MapValue<String, Object> result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        result.put("value", members.next());
        return result;
    }
}
