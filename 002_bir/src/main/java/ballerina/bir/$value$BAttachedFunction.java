/*
 * Defines the map-backed value for an attached function and its initializer, whose one default is
 * a nested Name record stored under name. The initializer rejects a cancelled strand, recovers
 * self and state from the frame stack when resumeIndex is positive, and switches on state: 0
 * builds and stores the Name, 1 to 5 do nothing, and other states push a frame and return.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$BAttachedFunction} is the value class of the BAttachedFunction record, with its
 * default-value initializer.
 */
public class $value$BAttachedFunction extends MapValueImpl implements MapValue {
    public $value$BAttachedFunction(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        BAttachedFunction__init_(strand, self);
    }
    
    public static void BAttachedFunction__init_(Strand strand, MapValue self) {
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
            BAttachedFunction__init_Frame frame = (BAttachedFunction__init_Frame) strand.frames[--strand.resumeIndex];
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
                // The nested value is typed with ___init.$type$Name and then run through
                // $value$Name.$init on the same strand, so its own defaults are in place before it
                // is stored.
                $value$Name name = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, name);
                MapUtils.handleMapStore(self, "name", name);
            }
            // Case 0 falls into this shared break after storing name; states 1 to 5 arrive here
            // directly.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                BAttachedFunction__init_Frame frame = new BAttachedFunction__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = tempMap1;
                frame._3 = tempMap2;
                frame._4 = tempString;
                frame._5 = dynamicName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                // Returns right after pushing, without writing any field of self.
                return;
            }
        }
    }
}
