/*
 * Represents another anonymous record map type; $init forwards to $anonType$8__init_, which runs
 * on a strand using the same frame protocol: a cancelled strand raises an error, a positive
 * resumeIndex pops a saved frame, and the state then selects the branch.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_8 extends MapValueImpl implements MapValue {
    public $value$_anonType_8(BType type) {
        super(type);
    }
    public static void $init(Strand strand, MapValue value) {
        $anonType$8__init_(strand, value);
    }
    public static void $anonType$8__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp0 = null;
        Object temp1 = null;

        int state = 0;

        // Popping happens only when resumeIndex is above zero, and it restores the map and the
        // first temporary.
        if (strand.resumeIndex > 0) {
            $anonType$8__init_Frame frame = ($anonType$8__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
            $_self = frame.$_self;
            temp0 = frame._2;
        }

        // Continue from the saved state.
        switch (state) {
            // The first six states do nothing and simply return; any other state saves a fresh
            // frame at resumeIndex and then increments it.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Any other state: push the frame back onto the strand.
                $anonType$8__init_Frame frame = new $anonType$8__init_Frame();
                frame.state = state;
                frame.$_self = $_self;
                frame._2 = temp0;
                frame._1 = temp1;
                strand.frames[strand.resumeIndex ++] = frame;
                return;
        }
    }


}
