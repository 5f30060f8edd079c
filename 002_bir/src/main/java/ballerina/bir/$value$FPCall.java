/*
 * Attaches an initializer to a map-backed value that leaves the map empty. $init delegates to
 * FPCall__init_. That method throws if the strand is cancelled, pops a frame to recover ___self
 * and the state when one is waiting, and then runs a switch whose six cases all just break.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$FPCall extends MapValueImpl implements MapValue {

    public $value$FPCall(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue ___self) {
        FPCall__init_(strand, ___self);
    }

    public static void FPCall__init_(Strand ___strand, MapValue ___self) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Exists only so a frame can restore and save it; nothing in the switch reads it.
        Object ___checkExpr$0 = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            // resume from a previously yielded frame
            FPCall__init_Frame frame = ((FPCall__init_Frame) ___strand.frames[--___strand.resumeIndex]);
            ___checkExpr$0 = frame._1;
            ___self = frame.$_self;
            ___checkExpr$0 = frame._2;
            state = frame.state;
        }
        Object ___returnValue = null;
        switch (state) {
            // A call starting at state 0 falls straight through to the next break, so no entry is
            // written.
            case 0:

            case 1:
                break;

            case 2:

            case 3:
                break;

            case 4:
                break;

            case 5:
                break;
            // Only a state outside 0 to 5 lands here; it is saved in a frame pushed onto the
            // strand before the method returns.
            default:
                // save the current state so the strand can resume here
                FPCall__init_Frame frame = new FPCall__init_Frame();
                frame._1 = ___returnValue;
                frame.$_self = ___self;
                frame._2 = ___checkExpr$0;
                frame.state = state;
                ___strand.frames[___strand.resumeIndex++] = frame;
                return ;
        }

    }
}
