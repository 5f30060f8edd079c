/*
 * Defines the map-backed value for an annotation literal; its initializer writes no fields. A call
 * with state 0 to 5 only checks cancellation, pops a frame when resumeIndex is positive, and
 * breaks out, while any other state pushes a new frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$AnnotationLiteralValue} is the value class of the AnnotationLiteralValue record, with its
 * default-value initializer.
 */
public class $value$AnnotationLiteralValue extends MapValueImpl implements MapValue {
    public $value$AnnotationLiteralValue(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        AnnotationLiteralValue__init_(strand, self);
    }
    
    public static void AnnotationLiteralValue__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before any frame is popped or pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object dynamicValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // This frame holds just self, one value slot and state, matching what the default
            // branch pushes.
            AnnotationLiteralValue__init_Frame frame = (AnnotationLiteralValue__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            dynamicValue = frame._2;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            // Every state from 0 to 5 shares one break, so a fresh call with state 0 leaves self
            // as constructed.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                AnnotationLiteralValue__init_Frame frame = new AnnotationLiteralValue__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = dynamicValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
