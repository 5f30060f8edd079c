/*
 * Builds an iterator over a table. iterator creates a $value$TableIterator object, calls its
 * __init with the table and true, and returns it. If the strand yields inside __init, the locals
 * are saved in an iteratorFrame on the strand. A later entry with a positive resumeIndex restores
 * them and re-enters at the __init call.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;

/**
 * Functions of the table module.
 *
 */

public class table {
    public static ObjectValue iterator(Strand strand, TableValue tbl, boolean tblFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue localVar = null;
        ObjectValue iterator = null;
        ObjectValue receiver = null;
        TableValue source = null;
        Object initResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            iteratorFrame frame = 
                (iteratorFrame) strand.frames[--strand.resumeIndex];
            tbl = frame._1;
            tblFlag = frame._syn0;
            localVar = frame._2;
            iterator = frame._3;
            receiver = frame._5;
            source = frame._6;
            initResult = frame._7;
            state = frame.state;
        }
        ObjectValue $result = null;
        while (true) {
            switch (state) {
                case 0:
                    // Case 0 falls through into case 1, so a fresh call builds the object and
                    // initializes it in the same pass.
                    iterator = new $value$TableIterator((BObjectType) ___init.$type$TableIterator);
                    receiver = iterator;
                    source = tbl;
                    initResult = null;
                case 1:
                    // Recording state 1 before the call lets a resumed strand skip object creation
                    // and repeat only __init on the restored iterator.
                    state = 1;
                    Object[] args = new Object[2];
                    args[0]=source;
                    args[1]=true;
                    receiver.call(strand, "__init", args);
                    // On a yield $result is still null, and the frame saved below carries state 1
                    // with the iterator and source.
                    if (strand.isYielded()) {
                        break;
                    }
                    $result = iterator;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return $result;
            }
            break;
        }
        iteratorFrame frame = new iteratorFrame();
        frame._0 = $result;
        frame._1 = tbl;
        frame._syn0 = tblFlag;
        frame._2 = localVar;
        frame._3 = iterator;
        frame._5 = receiver;
        frame._6 = source;
        frame._7 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $result;
    }
}
