/*
 * Provides an initializer for a map-backed value that writes no entries. $init hands off to
 * Decimal__init_. That method throws a cancelled-future error if the strand is cancelled,
 * otherwise pops any waiting frame to recover ___self and the state. Its switch then ends in a
 * break for every state from 0 to 5.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Decimal extends MapValueImpl implements MapValue {

    public $value$Decimal(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue ___self) {
        Decimal__init_(strand, ___self);
    }

    public static void Decimal__init_(Strand ___strand, MapValue ___self) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Kept only so it can be restored from a frame and saved into a new one; no case reads it.
        Object ___checkExpr$0 = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            // resume from a previously yielded frame
            Decimal__init_Frame frame = ((Decimal__init_Frame) ___strand.frames[--___strand.resumeIndex]);
            ___checkExpr$0 = frame._1;
            ___self = frame.$_self;
            ___checkExpr$0 = frame._2;
            state = frame.state;
        }
        Object ___returnValue = null;
        switch (state) {
            // State 0 has no body and falls through to the break of case 1, so an ordinary call
            // finishes with the map untouched.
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
            // Any state other than 0 to 5 is saved into a fresh frame pushed at resumeIndex before
            // returning.
            default:
                // save the current state so the strand can resume here
                Decimal__init_Frame frame = new Decimal__init_Frame();
                frame._1 = ___returnValue;
                frame.$_self = ___self;
                frame._2 = ___checkExpr$0;
                frame.state = state;
                ___strand.frames[___strand.resumeIndex++] = frame;
                return ;
        }

    }
}
