/*
 * Defines the map-backed value for an annotation array and a strand-aware initializer that gives
 * it a fresh annotValueArray list. The initializer checks cancellation, restores self and state
 * from the strand's frame stack when resumeIndex is positive, then switches on state: 0 writes the
 * default and falls through to break, 1 to 5 do nothing, and any other state pushes a frame and
 * returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$AnnotationArrayValue} is the value class of the AnnotationArrayValue record, with its
 * default-value initializer.
 */
public class $value$AnnotationArrayValue extends MapValueImpl implements MapValue {
    public $value$AnnotationArrayValue(BType type) {
        super(type);
    }
    
    /**
     * Entry point that delegates to the named initializer with the same strand and target map.
     */
    public static void $init(Strand strand, MapValue self) {
        AnnotationArrayValue__init_(strand, self);
    }
    
    public static void AnnotationArrayValue__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any write, so a cancelled strand throws and this call leaves self
        // untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue result = null;
        long length = 0;
        MapValue tempMap = null;
        String tempString = null;
        Object dynamicName = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, mirroring the post-increment push below: with
            // resumeIndex 1, slot 0 is read and the index drops to 0.
            AnnotationArrayValue__init_Frame frame = (AnnotationArrayValue__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            result = frame._2;
            length = frame._3;
            tempMap = frame._4;
            tempString = frame._5;
            dynamicName = frame._6;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            case 0:
            {
                // The element type is a union of the three annotation value types and null, so
                // each slot may hold null.
                BType[] memberTypes = new BType[4];
                memberTypes[0] = ___init.$type$AnnotationLiteralValue;
                memberTypes[1] = ___init.$type$AnnotationRecordValue;
                memberTypes[2] = ___init.$type$AnnotationArrayValue;
                memberTypes[3] = BTypes.typeNull;
                MapUtils.handleMapStore(self, "annotValueArray", new ArrayValue(new BArrayType(new BUnionType(memberTypes, 7), -1), -1L));
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                AnnotationArrayValue__init_Frame frame = new AnnotationArrayValue__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = result;
                frame._3 = length;
                frame._4 = tempMap;
                frame._5 = tempString;
                frame._6 = dynamicName;
                frame.state = state;
                // Storing at resumeIndex then incrementing keeps the stack consistent with the pop
                // at the top of this method.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
