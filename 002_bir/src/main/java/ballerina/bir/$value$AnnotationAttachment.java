/*
 * Defines the map-backed value for an annotation attachment and its initializer, whose only
 * default is a new annotValues list. Work happens on a strand: the initializer rejects a cancelled
 * strand, pops a saved frame to recover self and state when resumeIndex is above 0, and switches
 * on state, where 0 stores the list and falls through, 1 to 5 store nothing, and other states save
 * a frame and return.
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
 * {@code $value$AnnotationAttachment} is the value class of the AnnotationAttachment record, with its
 * default-value initializer.
 */
public class $value$AnnotationAttachment extends MapValueImpl implements MapValue {
    public $value$AnnotationAttachment(BType type) {
        super(type);
    }
    
    /**
     * Delegates to AnnotationAttachment__init_ with the same arguments and adds no logic of its
     * own.
     */
    public static void $init(Strand strand, MapValue self) {
        AnnotationAttachment__init_(strand, self);
    }
    
    public static void AnnotationAttachment__init_(Strand strand, MapValue self) {
        // No channel operations appear in this method, so an empty channel-detail array is passed.
        strand.updateChannelDetails(new ChannelDetails[0]);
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
            // Frames are taken from the top of the stack: resumeIndex 2 reads slot 1 and leaves
            // the index at 1.
            AnnotationAttachment__init_Frame frame = (AnnotationAttachment__init_Frame) strand.frames[--strand.resumeIndex];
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
                // Four members, the three annotation value types plus null, form the element union
                // of the new list.
                BType[] memberTypes = new BType[4];
                memberTypes[0] = ___init.$type$AnnotationLiteralValue;
                memberTypes[1] = ___init.$type$AnnotationRecordValue;
                memberTypes[2] = ___init.$type$AnnotationArrayValue;
                memberTypes[3] = BTypes.typeNull;
                MapUtils.handleMapStore(self, "annotValues", new ArrayValue(new BArrayType(new BUnionType(memberTypes, 7), -1), -1L));
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Case 0 reaches here by fall-through; states 1 to 5 arrive directly and leave
                // self unchanged.
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                AnnotationAttachment__init_Frame frame = new AnnotationAttachment__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = result;
                frame._3 = length;
                frame._4 = tempMap;
                frame._5 = tempString;
                frame._6 = dynamicName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
