/*
 * Holds listener OCSP stapling settings as a map value and fills in defaults when initialized.
 * $init forwards to the static initializer, which checks for cancellation, restores a saved frame
 * if one is pending, and acts by state. Only state 0 writes to the map: enable false, cacheSize 0
 * and cacheValidityPeriod 0. States beyond 5 are pushed back as a new frame.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ListenerOcspStapling extends MapValueImpl implements MapValue {
    
    public static void ListenerOcspStapling__init_(Strand strand, MapValue self) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // These locals are only moved between the frame and the stack; the state 0 path leaves
        // them unused.
        boolean enableValue = false;
        MapValue enableTarget = null;
        String enableKey = null;
        long cacheSizeValue = 0L;
        MapValue cacheSizeTarget = null;
        String cacheSizeKey = null;
        long cacheValidityValue = 0L;
        MapValue cacheValidityTarget = null;
        String cacheValidityKey = null;
        Object cacheValidityBoxed = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ListenerOcspStapling__init_Frame frame = (ListenerOcspStapling__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            enableValue = frame._2;
            enableTarget = frame._3;
            enableKey = frame._4;
            cacheSizeValue = frame._5;
            cacheSizeTarget = frame._6;
            cacheSizeKey = frame._7;
            cacheValidityValue = frame._8;
            cacheValidityTarget = frame._9;
            cacheValidityKey = frame._10;
            cacheValidityBoxed = frame._11;
            state = frame.state;
        }

        switch (state) {
            case 0: 
                // The values are stored in order enable, cacheSize, cacheValidityPeriod, and both
                // sizes are long zeros.
                MapUtils.handleMapStore(self, "enable", false);
                
                MapUtils.handleMapStore(self, "cacheSize", 0L);
                
                MapUtils.handleMapStore(self, "cacheValidityPeriod", 0L);
                
                return;
            // States 1 to 5 leave the map as it is.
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
        ListenerOcspStapling__init_Frame frame = new ListenerOcspStapling__init_Frame();
        // Slot _1 is always null in the saved frame.
        frame._1 = null;
        frame.$_self = self;
        frame._2 = enableValue;
        frame._3 = enableTarget;
        frame._4 = enableKey;
        frame._5 = cacheSizeValue;
        frame._6 = cacheSizeTarget;
        frame._7 = cacheSizeKey;
        frame._8 = cacheValidityValue;
        frame._9 = cacheValidityTarget;
        frame._10 = cacheValidityKey;
        frame._11 = cacheValidityBoxed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    /**
     * The map's type goes to the superclass.
     */
    public $value$ListenerOcspStapling(BType type) {
        super(type);
        
    }
    
    /**
     * Entry point that applies the defaults to the given map.
     */
    public static void $init(Strand strand, MapValue $self$) {
        ListenerOcspStapling__init_(strand, $self$);
    }
}
