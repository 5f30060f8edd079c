/*
 * Represents a Detail record as a map value whose initialiser stores no fields. $init forwards to
 * Detail__init_, which checks for cancellation, pops a saved frame if the strand is resuming, and
 * otherwise completes at once; only an unrecognised resumed state pushes a frame back.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Detail extends MapValueImpl implements MapValue {
    /**
     * Case 0 falls through to case 1, whose break skips the frame save, so a fresh call returns
     * with $_self unchanged.
     */
    public static void Detail__init_(Strand externalStrand, MapValue $_self) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object retVal = null;
        int state = 0;
        if (externalStrand.resumeIndex > 0) {
            // Restores $_self and the return slot from the frame that the default branch pushed.
            Detail__init_Frame frame = (Detail__init_Frame) externalStrand.frames[--externalStrand.resumeIndex];
            Object savedFirst = frame._1;
            $_self = frame.$_self;
            retVal = frame._2;
            state = frame.state;
        }
        Object first = null;
        switch (state) {
            case 0:
                {
                    Object unused = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                    int exitState = 4;
                    break;
                }
            case 2:
                {
                    int nextState = 2;
                }
            case 3:
                {
                    int nextState = 3;
                    int exitState = 4;
                    break;
                }
            case 4:
                {
                    int nextState = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    Detail__init_Frame frame = new Detail__init_Frame();
                    frame._1 = first;
                    frame.$_self = $_self;
                    frame._2 = retVal;
                    frame.state = state;
                    externalStrand.frames[externalStrand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 5;
    }

    public $value$Detail(BType type) {
        super(type);
    }

    /**
     * Callers construct the value and then call $init, as ConnectionManager.__init does for its
     * PoolConfiguration record.
     */
    public static void $init(Strand strand, MapValue value) {
        Detail__init_(strand, value);
    }
}
