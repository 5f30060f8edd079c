/*
 * Defines the ImportModule map value, whose initializer stores no fields and only runs the
 * strand's resume protocol. It attaches no channels and throws if the strand is cancelled. When
 * resumeIndex is positive it pops and restores a saved frame. For a state outside 0 to 5 it pushes
 * self, its temporary and the state back before returning, and $init delegates to it.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ImportModule extends MapValueImpl implements MapValue {
    
    public static void ImportModule__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object temp2 = null;
        int _state = 0;
        // The pop reads strand.frames at resumeIndex minus one and lowers the index, and the cast
        // requires an ImportModule__init_Frame on top.
        if (strand.resumeIndex > 0) {
            ImportModule__init_Frame frame = (ImportModule__init_Frame) strand.frames[--strand.resumeIndex];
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
                // Pushing at resumeIndex then incrementing leaves the frame where the next resume
                // will pop it.
                ImportModule__init_Frame frame = new ImportModule__init_Frame();
                frame._1 = returnValue;
                frame.$_self = self;
                frame._2 = temp2;
                frame.state = _state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    public $value$ImportModule(BType bType) {
        super(bType);
    }
    
    
    public static void $init(Strand strand, MapValue self) {
        ImportModule__init_(strand, self);
    }
    
    
}
