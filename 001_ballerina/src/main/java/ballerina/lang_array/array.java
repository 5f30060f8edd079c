package ballerina.lang_array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The functions of lang.array that other modules call. Neither yields.
 */
public class array {

    /**
     * The number of members of arr.
     */
    public static long length(Strand strand, ArrayValue arr, boolean arrSet) {
        return arr.size();
    }

    /**
     * A new ArrayIterator over arr; the lang.array module init must have made its type.
     */
    public static ObjectValue iterator(Strand strand, ArrayValue arr, boolean arrSet) {
        ObjectValue iterator = new $value$ArrayIterator((BObjectType) ___init.$type$ArrayIterator);
        iterator.call(strand, "__init", new Object[]{arr, true});
        return iterator;
    }
}
