/*
 * Initialises a map-backed record field value without storing any keys. The routine checks
 * cancellation, restores tmpObject, self and a state from a popped strand frame when resumeIndex
 * is positive, and runs the state switch. Only an unknown state leaves a trace, by pushing a
 * BRecordField__init_Frame and returning early; $init is the forwarding entry point.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$BRecordField extends MapValueImpl implements MapValue {
    public static void BRecordField__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[] { });
        // The cancel check precedes the frame pop, so a cancelled resume leaves resumeIndex
        // unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // local variables
        Object tmpObject = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            // get the temp local variables and resume positions
            BRecordField__init_Frame frame = (BRecordField__init_Frame)strand.frames[--strand.resumeIndex];
            Object previousResult = frame._1;
            self = frame.$_self;
            tmpObject = frame._2;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    // No store happens here; state 0 falls through to case 1 and exits.
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    int step = 1;
                    int nextStep = 4;
                    break;
                }
            case 2:
                {
                    int step = 2;
                }
                // falls through
            case 3:
                {
                    int step = 3;
                    int nextStep = 4;
                    break;
                }
            case 4:
                {
                    int step = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // unknown state: keep the locals on the strand for a later resume
                    BRecordField__init_Frame frame = new BRecordField__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = tmpObject;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }
    
    /**
     * Only the type is set here; $init adds no entries.
     */
    public $value$BRecordField(BType type) {
        super(type);
    }
    public static void $init(Strand strand, MapValue self){
        BRecordField__init_(strand, self);
    }
}
