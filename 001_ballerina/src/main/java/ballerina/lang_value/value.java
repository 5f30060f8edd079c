package ballerina.lang_value;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.langlib.value.ToString;

/**
 * The lang.value functions that other modules call. The natives finish at once, so these never
 * yield and keep no frame.
 */
public class value {

    public static String toString(Strand strand, Object v, boolean vSet) {
        return ToString.toString(strand, v);
    }
}
