/*
 * Fills a map-backed future type descriptor: the static init routine stores the string "future",
 * checked against a one-literal finite type, under "typeName" in the given map. Like its sibling
 * routines it can resume. It restores five locals and a state from a frame popped off the strand
 * and, in its default branch, pushes them back as a new frame. $init forwards to the routine, and
 * the constructor gives the type to MapValueImpl.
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

public class $value$BFutureType extends MapValueImpl implements MapValue {
    public static void BFutureType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[] { });
        // Cancellation is checked before anything is restored or stored, so a cancelled strand
        // leaves self as it was.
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
            BFutureType__init_Frame frame = (BFutureType__init_Frame)strand.frames[--strand.resumeIndex];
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
                    String kind = "future";
                    Set literals = new LinkedHashSet<>();
                    literals.add("future");
                    // The literal set holds only "future", the same text as kind, so the value
                    // stored under "typeName" is that string after the check.
                    MapUtils.handleMapStore(self, "typeName", (TypeChecker.checkCast(kind, (new BFiniteType("$anonType$118", literals, 6))
)));
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    // A fresh call reaches this block by falling through from case 0 and ends the
                    // switch here.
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
                    BFutureType__init_Frame frame = new BFutureType__init_Frame();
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
    
    public $value$BFutureType(BType type) {
        super(type);
    }
    /**
     * The entry point only delegates; the map must already exist, built through the constructor.
     */
    public static void $init(Strand strand, MapValue self){
        BFutureType__init_(strand, self);
    }
}
