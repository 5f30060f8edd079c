package ballerina.io;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * Formatting functions of the io module.
 */
public class print {

    /**
     * The format with each %s replaced by the string form of the next argument, in order. Other
     * text, and a %s past the last argument, is kept as it is.
     */
    public static String sprintf(Strand strand, String format, boolean formatSet, ArrayValue args,
            boolean argsSet) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        int from = 0;
        for (int at = format.indexOf("%s"); at >= 0 && next < args.size(); at = format.indexOf("%s", from)) {
            text.append(format, from, at).append(args.get(next++));
            from = at + 2;
        }
        return text.append(format.substring(from)).toString();
    }
}
