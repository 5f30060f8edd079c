/*
 * Checks the range against the number of items of x, then returns those items as a new sequence.
 */
package org.belmezo.langlib.xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The items of x from startIndex up to, not including, endIndex.
 */
public class Slice {

    public static XMLValue slice(Strand strand, XMLValue x, long startIndex, long endIndex) {
        // For three items, slice(1, 3) gives items 1 and 2, slice(3, 3) gives an empty sequence,
        // and slice(2, 1) throws an index error.
        if (startIndex < 0 || endIndex > x.size() || startIndex > endIndex) {
            throw BallerinaErrors.createError(BallerinaErrors.INDEX_OUT_OF_RANGE, "invalid slice [" + startIndex + ", "
                    + endIndex + ") of xml of length " + x.size());
        }
        return XMLValue.createSequence(x.items().subList((int) startIndex, (int) endIndex));
    }
}
