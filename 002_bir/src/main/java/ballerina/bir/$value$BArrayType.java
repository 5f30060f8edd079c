/*
 * Defines the map-backed value for an array type descriptor and its initializer, which sets
 * typeName to "array". The initializer rejects a cancelled strand, restores self and state from a
 * popped frame when resumeIndex is positive, and switches on state: 0 writes typeName and falls
 * through, 1 to 5 write nothing, and other states save a frame and return.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$BArrayType} is the value class of the BArrayType record, with its default-value initializer.
 */
public class $value$BArrayType extends MapValueImpl implements MapValue {
    public $value$BArrayType(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        BArrayType__init_(strand, self);
    }
    
    public static void BArrayType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object dynamicTypeName = null;
        String tempString1 = null;
        MapValue tempMap = null;
        String tempString2 = null;
        Object dynamicName = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame; resumeIndex 1 reads slot 0 and leaves the index at
            // 0.
            BArrayType__init_Frame frame = (BArrayType__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            dynamicTypeName = frame._2;
            tempString1 = frame._3;
            tempMap = frame._4;
            tempString2 = frame._5;
            dynamicName = frame._6;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            case 0:
            {
                String typeName = "array";
                // The finite type's value set holds only "array", so it admits exactly that one
                // string.
                Set<Object> typeNameValues = new LinkedHashSet<>();
                typeNameValues.add("array");
                // The string is passed through TypeChecker.checkCast against the one-value finite
                // type before handleMapStore writes it under typeName.
                MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeName, new BFiniteType("$anonType$112", typeNameValues, 6)));
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Reached only for a state below 0 or above 5, which in this method can come only from
            // a popped frame, since state otherwise stays 0.
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                BArrayType__init_Frame frame = new BArrayType__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = dynamicTypeName;
                frame._3 = tempString1;
                frame._4 = tempMap;
                frame._5 = tempString2;
                frame._6 = dynamicName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
