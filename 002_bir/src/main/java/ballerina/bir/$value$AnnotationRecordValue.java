/*
 * Defines the map-backed value for an annotation record and its initializer, which stores a fresh
 * annotValueMap on self. The initializer rejects a cancelled strand, recovers self and state from
 * the strand's frame stack when resumeIndex is positive, and switches on state: 0 writes the map
 * then falls through to break, 1 to 5 skip the write, and other states push a frame and return.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$AnnotationRecordValue} is the value class of the AnnotationRecordValue record, with its
 * default-value initializer.
 */
public class $value$AnnotationRecordValue extends MapValueImpl implements MapValue {
    public $value$AnnotationRecordValue(BType type) {
        super(type);
    }
    
    /**
     * Forwards to AnnotationRecordValue__init_ with the same strand and map.
     */
    public static void $init(Strand strand, MapValue self) {
        AnnotationRecordValue__init_(strand, self);
    }
    
    public static void AnnotationRecordValue__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap1 = null;
        MapValue tempMap2 = null;
        String tempString = null;
        Object dynamicName = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame; the pre-decrement here pairs with the post-increment in the
            // default branch.
            AnnotationRecordValue__init_Frame frame = (AnnotationRecordValue__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            tempMap1 = frame._2;
            tempMap2 = frame._3;
            tempString = frame._4;
            dynamicName = frame._5;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            case 0:
            {
                // Unlike the array defaults, this union has three members and no null, so map
                // values must be one of the three annotation types.
                BType[] memberTypes = new BType[3];
                memberTypes[0] = ___init.$type$AnnotationLiteralValue;
                memberTypes[1] = ___init.$type$AnnotationRecordValue;
                memberTypes[2] = ___init.$type$AnnotationArrayValue;
                // A new map constrained to that union is created on each call, so each record gets
                // its own map.
                MapUtils.handleMapStore(self, "annotValueMap", new MapValueImpl<>(new BMapType(new BUnionType(memberTypes, 6))));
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
                AnnotationRecordValue__init_Frame frame = new AnnotationRecordValue__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = tempMap1;
                frame._3 = tempMap2;
                frame._4 = tempString;
                frame._5 = dynamicName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
