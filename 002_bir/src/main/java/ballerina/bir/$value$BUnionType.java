/*
 * Builds the initial state of a map-backed record value: its init routine stores the string
 * "union" under the "typeName" key after checking it against a finite type with one member.
 * Callers construct the value with a type and then call $init, which forwards to the init routine
 * on the caller's strand. The routine is a resumable state machine. A frame saved on the strand
 * supplies the state and slot values, and any state the switch does not handle pushes a new frame
 * and returns early.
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

public class $value$BUnionType extends MapValueImpl implements MapValue {

    public static void BUnionType__init_(Strand strand, MapValue self) {
        // An empty channel-detail array is registered with the strand before the cancellation
        // check, so a cancelled strand throws before self is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot2 = null;
        String slot3 = null;
        MapValue slot4 = null;
        String slot5 = null;
        Object slot6 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack on the strand: pre-decrementing resumeIndex pops the frame that
            // the default branch below pushed most recently.
            BUnionType__init_Frame f = (BUnionType__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            slot3 = f._3;
            slot4 = f._4;
            slot5 = f._5;
            slot6 = f._6;
            state = f.state;
        }
        Object slot1 = null;
        // A fresh call enters with state 0, runs the typeName store, falls through into case 1 and
        // leaves the switch there.
        switch (state) {
            case 0:
                {
                    String typeNameValue = "union";
                    Set typeNameValues = new LinkedHashSet<>();
                    typeNameValues.add("union");
                    // The finite type's set holds exactly the stored literal, so the two strings
                    // must change together.
                    MapUtils.handleMapStore(self, "typeName",
                            TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$116", typeNameValues, 6)));
                    Object result = null;
                    int blockState = 0;
                }
            case 1:
                {
                    int blockState = 1;
                    int nextState = 4;
                    break;
                }
            case 2:
                {
                    int blockState = 2;
                }
            case 3:
                {
                    int blockState = 3;
                    int nextState = 4;
                    break;
                }
            case 4:
                {
                    int blockState = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can be resumed
                    BUnionType__init_Frame f = new BUnionType__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f._3 = slot3;
                    f._4 = slot4;
                    f._5 = slot5;
                    f._6 = slot6;
                    f.state = state;
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    public $value$BUnionType(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        BUnionType__init_(strand, self);
    }

}
