/*
 * Holds a listener configuration as a map value and fills in its defaults when it is initialized.
 * $init forwards to the static initializer, which follows the resumable frame pattern:
 * cancellation check, optional restore of a saved frame, then work chosen by state. Only state 0
 * writes to the map. Any state beyond 5 is pushed back onto the strand unchanged.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ListenerConfiguration extends MapValueImpl implements MapValue {
    
    public static void ListenerConfiguration__init_(Strand strand, MapValue self) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // These locals exist only to be restored from, and saved back into, the frame; the default
        // path never reads them.
        String hostValue = null;
        MapValue hostTarget = null;
        String hostKey = null;
        Object secureSocketValue = null;
        Object secureSocketBoxed = null;
        MapValue secureSocketTarget = null;
        String secureSocketKey = null;
        long timeoutValue = 0L;
        MapValue timeoutTarget = null;
        String timeoutKey = null;
        Object timeoutBoxed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ListenerConfiguration__init_Frame frame = (ListenerConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            hostValue = frame._2;
            hostTarget = frame._3;
            hostKey = frame._4;
            secureSocketValue = frame._5;
            secureSocketBoxed = frame._6;
            secureSocketTarget = frame._7;
            secureSocketKey = frame._8;
            timeoutValue = frame._9;
            timeoutTarget = frame._10;
            timeoutKey = frame._11;
            timeoutBoxed = frame._12;
            state = frame.state;
        }

        switch (state) {
            case 0: 
                MapUtils.handleMapStore(self, "host", "0.0.0.0");
                
                MapUtils.handleMapStore(self, "secureSocket", null);
                
                MapUtils.handleMapStore(self, "timeoutInMillis", 120000L);
                
                return;
            // States 1 to 5 return without touching the map.
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
                return;
            default:
                break;
        }

        // Unknown states are saved back unchanged.
        ListenerConfiguration__init_Frame frame = new ListenerConfiguration__init_Frame();
        // Slot _1 is always saved as null.
        frame._1 = null;
        frame.$_self = self;
        frame._2 = hostValue;
        frame._3 = hostTarget;
        frame._4 = hostKey;
        frame._5 = secureSocketValue;
        frame._6 = secureSocketBoxed;
        frame._7 = secureSocketTarget;
        frame._8 = secureSocketKey;
        frame._9 = timeoutValue;
        frame._10 = timeoutTarget;
        frame._11 = timeoutKey;
        frame._12 = timeoutBoxed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    /**
     * The map's type goes to the superclass.
     */
    public $value$ListenerConfiguration(BType type) {
        super(type);
        
    }
    
    /**
     * Entry point that runs the default-setting initializer on the given map.
     */
    public static void $init(Strand strand, MapValue $self$) {
        ListenerConfiguration__init_(strand, $self$);
    }
}
