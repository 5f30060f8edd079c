/*
 * Defines the map value for the encoding module's Detail record and its initializer, which runs on
 * a strand using the resumable-frame pattern. The initializer checks for cancellation first. When
 * the strand is resuming, it restores self and the saved result from the strand's frame stack. For
 * states 0 through 5 it finishes without further work, and any other state pushes a fresh frame
 * back onto the stack.
 */
package ballerina.encoding;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Map value for the Detail type of the encoding module.
 */
public class $value$Detail extends MapValueImpl {
    public static void Detail__init_(Strand $strand, MapValue self) {
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object throwVal = null;
        Object result = null;
        int $position;
        // A positive resumeIndex means an earlier call yielded. The top frame is read as this
        // method's frame, and resumeIndex is pre-decremented before indexing, so it ends one
        // lower.
        if ($strand.resumeIndex > 0) {
            Detail__init_Frame f = (Detail__init_Frame) $strand.frames[--$strand.resumeIndex];
            self = f.$_self;
            result = f._2;
            $position = f.state;
        } else {
            $position = 0;
        }
        switch ($position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: keep the frame so the strand can resume later
                Detail__init_Frame $f = new Detail__init_Frame();
                $f._1 = throwVal;
                $f.$_self = self;
                $f._2 = result;
                $f.state = $position;
                $strand.frames[$strand.resumeIndex++] = $f;
                return;
        }
    }

    public static void $init(Strand $strand, MapValue value) {
        Detail__init_($strand, value);
    }

    public $value$Detail(BType type) {
        super(type);
    }
}
