/*
 * Defines the IsLike map value, whose initializer sets no fields. It passes an empty channel array
 * to the strand and fails fast on cancellation. It restores self, a temporary and the state from
 * the top frame when resuming. States 0 to 5 simply return, while any other state is pushed back
 * as a new frame. $init only delegates.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$IsLike extends MapValueImpl implements MapValue {
    
    public static void IsLike__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object temp2 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so with resumeIndex 2 the frame at index
            // 1 is taken. It must be an IsLike__init_Frame.
            IsLike__init_Frame frame = (IsLike__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            temp2 = frame._2;
            _state = frame.state;
        }
        // An unknown state is saved back to the strand.
        switch (_state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // The saved frame is placed at resumeIndex before the increment, matching the
                // pre-decrement pop.
                IsLike__init_Frame frame = new IsLike__init_Frame();
                frame._1 = returnValue;
                frame.$_self = self;
                frame._2 = temp2;
                frame.state = _state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    public $value$IsLike(BType bType) {
        super(bType);
    }
    
    
    public static void $init(Strand strand, MapValue self) {
        IsLike__init_(strand, self);
    }
    
    
}
