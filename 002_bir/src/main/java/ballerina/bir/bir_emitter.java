package ballerina.bir;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * Writes parts of the textual form of a BIR package.
 */
public class bir_emitter {

    /**
     * Writes the string form of each value to standard output, one after the other and with no
     * newline.
     */
    public static void print(Strand strand, ArrayValue vals, boolean valsSet) {
        for (Object value : vals.getValues()) {
            System.out.print(value);
        }
    }
}
