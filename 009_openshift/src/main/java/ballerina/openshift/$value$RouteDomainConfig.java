/*
 * Initializes a RouteDomainConfig map value on a strand in the same way as RouteConfiguration:
 * $init forwards to RouteDomainConfig__init_, which records empty channel details, throws a
 * cancelled-future error on a cancelled strand, and runs a state switch. A resumed call pops a
 * RouteDomainConfig__init_Frame, and a state outside 0 to 5 pushes one and returns, with
 * strand.resumeIndex as the shared stack pointer.
 */
package ballerina.openshift;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$RouteDomainConfig extends MapValueImpl implements MapValue {
    
    public static void RouteDomainConfig__init_(Strand strand, MapValue self)
    {
        strand.updateChannelDetails(new ChannelDetails[] {});
        // Runs before the frame pop, so cancellation leaves strand.frames and resumeIndex as they
        // were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object value = null;
        Object pending = null;
        // Restore the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pops by pre-decrement, so resumeIndex 2 reads frames[1] and leaves 1. The top frame
            // must be a RouteDomainConfig__init_Frame or the cast throws.
            RouteDomainConfig__init_Frame frame = (RouteDomainConfig__init_Frame) strand.frames[--strand.resumeIndex];
            pending = frame._1;
            self = frame.$_self;
            value = frame._2;
            state = frame.state;
        }
        pending = null;
        
        // With no break after cases 0 and 2, state 0 continues into case 1 and state 2 into case 3
        // before leaving the switch.
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int block = 0;
                }
            case 1:
                {
                    int block = 1;
                    int next = 4;
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int next = 4;
                    break;
                }
            case 4:
                {
                    int block = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can resume later
                    RouteDomainConfig__init_Frame frame = new RouteDomainConfig__init_Frame();
                    frame._1 = pending;
                    frame.$_self = self;
                    frame._2 = value;
                    frame.state = state;
                    // Stores at the current index and then increments it, so the frame sits where
                    // the next resumed call will pop it.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 5;
    }

    
    public $value$RouteDomainConfig(BType type) {
        super(type);
    }
    public static void $init(Strand strand, MapValue value)
    {
        RouteDomainConfig__init_(strand, value);
    }

}
