/*
 * Defines the LocalLocks map value. Its initializer leaves self empty and only follows the
 * strand's suspend-and-resume protocol. It registers no channels and throws if the strand was
 * cancelled. It restores self, a temporary and the state from a popped frame when resumeIndex is
 * positive. A state outside 0 to 5 is saved in a new frame before returning, and $init delegates
 * to it.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$LocalLocks extends MapValueImpl implements MapValue {
    
    public static void LocalLocks__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object temp2 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
            // Popping lowers resumeIndex first, and the top frame must be a LocalLocks__init_Frame
            // or the cast throws.
            LocalLocks__init_Frame frame = (LocalLocks__init_Frame) strand.frames[--strand.resumeIndex];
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
                // Storing then incrementing resumeIndex keeps the push symmetric with the pop
                // above.
                LocalLocks__init_Frame frame = new LocalLocks__init_Frame();
                frame._1 = returnValue;
                frame.$_self = self;
                frame._2 = temp2;
                frame.state = _state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    public $value$LocalLocks(BType bType) {
        super(bType);
    }
    
    
    public static void $init(Strand strand, MapValue self) {
        LocalLocks__init_(strand, self);
    }
    
    
}
