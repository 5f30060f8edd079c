/*
 * Backs a map value that gets no default entries. Its init step clears channel details, stops on a
 * cancelled strand, and restores or saves its state through a frame on the strand; states 0 to 5
 * all finish at once.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Flush extends MapValueImpl implements MapValue {

    public $value$Flush(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Flush__init_(strand, self);
    }

    public static void Flush__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A top frame of another class makes this cast throw ClassCastException. A matching
            // frame supplies self, the result slot and the state.
            Flush__init_Frame frame = (Flush__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            result = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: keep the frame on the strand so it can be resumed later
                Flush__init_Frame frame = new Flush__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                frame._2 = result;
                frame.state = state;
                // The frame goes back into the slot it came from. For example, resuming at index 2
                // reads frames[1], and this line restores the index to 2.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
