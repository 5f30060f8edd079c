/*
 * Prepares a map-backed map type descriptor: its init routine stores "map", checked against a
 * finite type whose only literal is "map", under "typeName". Control follows the shared resumable
 * pattern. A positive resumeIndex pops and restores a saved frame, the switch runs from the
 * restored state, and an unknown state pushes a new frame and returns. $init forwards to the
 * routine, and the constructor passes the type to MapValueImpl.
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

public class $value$BMapType extends MapValueImpl implements MapValue {
    public static void BMapType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[] { });
        // Cancellation is tested after the channel update but before any store, so a cancelled
        // call writes nothing into self.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // local variables
        Object tmpObject = null;
        String tmpString = null;
        MapValue tmpMap = null;
        String tmpString1 = null;
        Object tmpObject1 = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            // get the temp local variables and resume positions
            BMapType__init_Frame frame = (BMapType__init_Frame)strand.frames[--strand.resumeIndex];
            Object previousResult = frame._1;
            self = frame.$_self;
            tmpObject = frame._2;
            tmpString = frame._3;
            tmpMap = frame._4;
            tmpString1 = frame._5;
            tmpObject1 = frame._6;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    String kind = "map";
                    Set literals = new LinkedHashSet<>();
                    literals.add("map");
                    // The checked string, not the finite type, is what the map keeps under
                    // "typeName".
                    MapUtils.handleMapStore(self, "typeName", (TypeChecker.checkCast(kind, (new BFiniteType("$anonType$110", literals, 6))
)));
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    // Fresh calls fall through from case 0 to here and exit the switch.
                    int step = 1;
                    int nextStep = 4;
                    break;
                }
            case 2:
                {
                    int step = 2;
                }
                // falls through
            case 3:
                {
                    int step = 3;
                    int nextStep = 4;
                    break;
                }
            case 4:
                {
                    int step = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // unknown state: keep the locals on the strand for a later resume
                    BMapType__init_Frame frame = new BMapType__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = tmpObject;
                    frame._3 = tmpString;
                    frame._4 = tmpMap;
                    frame._5 = tmpString1;
                    frame._6 = tmpObject1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }
    
    public $value$BMapType(BType type) {
        super(type);
    }
    /**
     * Forwards to the routine with the same strand, whose frame stack it reads and may push to.
     */
    public static void $init(Strand strand, MapValue self){
        BMapType__init_(strand, self);
    }
}
