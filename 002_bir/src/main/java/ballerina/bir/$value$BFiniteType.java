/*
 * Sets up a map-backed finite type descriptor. The static init routine writes a checked "finite"
 * string under "typeName" and a freshly initialised $value$Name under "name" into the given map.
 * The routine can resume: when resumeIndex is above zero it restores its locals and a state number
 * from a frame on the strand, runs the switch from that state, and in the default branch saves the
 * same locals back as a new frame. $init only forwards to the routine, and the constructor hands
 * the type to MapValueImpl.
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

public class $value$BFiniteType extends MapValueImpl implements MapValue {
    public static void BFiniteType__init_(Strand strand, MapValue self) {
        // Every call gives the strand an empty channel list before the cancel check, so this
        // happens even when the call then throws.
        strand.updateChannelDetails(new ChannelDetails[] { });
        // A cancelled strand throws here, before any restore or store, so self is left untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // local variables
        Object tmpObject = null;
        String tmpString = null;
        MapValue tmpMap = null;
        String tmpString1 = null;
        MapValue tmpMap1 = null;
        MapValue tmpMap2 = null;
        String tmpString2 = null;
        Object tmpObject1 = null;
        int state = 0;
        
        // A positive resumeIndex means a saved frame is on the strand. The index is decremented
        // before reading, so it names the top slot, and the cast requires that slot to hold a
        // BFiniteType__init_Frame or a ClassCastException follows.
        if (strand.resumeIndex > 0) {
            // get the temp local variables and resume positions
            BFiniteType__init_Frame frame = (BFiniteType__init_Frame)strand.frames[--strand.resumeIndex];
            Object previousResult = frame._1;
            // On resume the saved map replaces the self argument, so whatever the caller passed is
            // ignored.
            self = frame.$_self;
            tmpObject = frame._2;
            tmpString = frame._3;
            tmpMap = frame._4;
            tmpString1 = frame._5;
            tmpMap1 = frame._6;
            tmpMap2 = frame._7;
            tmpString2 = frame._8;
            tmpObject1 = frame._9;
            // The restored state picks the switch case to resume at; a fresh call keeps state 0
            // and starts with the stores.
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    String kind = "finite";
                    Set literals = new LinkedHashSet<>();
                    literals.add("finite");
                    // The string is cast against a one-literal finite type whose single member is
                    // the same "finite" text, and the checked value is what lands under
                    // "typeName".
                    MapUtils.handleMapStore(self, "typeName", (TypeChecker.checkCast(kind, (new BFiniteType("$anonType$119", literals, 6))
)));
                    // The Name value is built with its type from ___init and initialised on this
                    // strand before it is stored, so if its $init throws, "name" is never written.
                    $value$Name name = new $value$Name(___init.$type$Name);
                    $value$Name.$init(strand, name);
                    MapUtils.handleMapStore(self, "name", name);
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    // From state 0 control falls into this block and breaks out, so a fresh call
                    // runs only cases 0 and 1.
                    int step = 1;
                    int nextStep = 4;
                    break;
                }
            case 2:
                {
                    // State 2 falls through into case 3 and leaves there; states 4 and 5 leave at
                    // once.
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
                    BFiniteType__init_Frame frame = new BFiniteType__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = tmpObject;
                    frame._3 = tmpString;
                    frame._4 = tmpMap;
                    frame._5 = tmpString1;
                    frame._6 = tmpMap1;
                    frame._7 = tmpMap2;
                    frame._8 = tmpString2;
                    frame._9 = tmpObject1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }
    
    /**
     * Passes the type straight to MapValueImpl; the keys are filled only when $init is called
     * afterwards.
     */
    public $value$BFiniteType(BType type) {
        super(type);
    }
    /**
     * Forwards to the static routine, so callers construct the value first and then call $init
     * with the same strand.
     */
    public static void $init(Strand strand, MapValue self){
        BFiniteType__init_(strand, self);
    }
}
