package ballerina.lang_string;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.langlib.string.ToLowerAscii;

/**
 * The lang.string functions that other modules call. The natives finish at once, so these never
 * yield and keep no frame.
 */
public class string {

    public static String toLowerAscii(Strand strand, String str, boolean strSet) {
        return ToLowerAscii.toLowerAscii(strand, str);
    }
}
