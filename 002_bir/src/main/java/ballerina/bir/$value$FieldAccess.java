/*
 * Gives a map value two boolean entries, "optionalFieldAccess" and "fillingRead", both starting as
 * false. The constructor only fixes the runtime type, so $init must then be called with the
 * running strand to store those defaults. The init step can also resume from a frame saved on the
 * strand.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$FieldAccess extends MapValueImpl implements MapValue {

    public $value$FieldAccess(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        FieldAccess__init_(strand, self);
    }

    public static void FieldAccess__init_(Strand strand, MapValue self) {
        // Channel details are reset to an empty array first, and the cancel check after it throws
        // before any entry is stored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean optionalFieldAccess = false;
        MapValue optionalFieldAccessMap = null;
        String optionalFieldAccessKey = null;
        boolean fillingRead = false;
        MapValue fillingReadMap = null;
        String fillingReadKey = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting. Pre-decrementing pops it: an
        // index of 1 reads frames[0] and leaves the index at 0.
        if (strand.resumeIndex > 0) {
            FieldAccess__init_Frame frame = (FieldAccess__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            optionalFieldAccess = frame._2;
            optionalFieldAccessMap = frame._3;
            optionalFieldAccessKey = frame._4;
            fillingRead = frame._5;
            fillingReadMap = frame._6;
            fillingReadKey = frame._7;
            result = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 writes the defaults. States 1 to 5 end without touching the map.
                MapUtils.handleMapStore(self, "optionalFieldAccess", false);
                MapUtils.handleMapStore(self, "fillingRead", false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: keep the frame on the strand so it can be resumed later
                FieldAccess__init_Frame frame = new FieldAccess__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                frame._2 = optionalFieldAccess;
                frame._3 = optionalFieldAccessMap;
                frame._4 = optionalFieldAccessKey;
                frame._5 = fillingRead;
                frame._6 = fillingReadMap;
                frame._7 = fillingReadKey;
                frame._8 = result;
                frame.state = state;
                // A fresh call starts at state 0, so only a resumed frame reaches this branch.
                // Pushing at the popped slot returns resumeIndex from 0 back to 1.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
