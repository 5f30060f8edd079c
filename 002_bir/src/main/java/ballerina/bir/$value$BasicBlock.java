/*
 * Initialises a map-backed basic-block record with three entries. "id" holds a freshly initialised
 * Name value, and "instructions" holds a new array whose elements may be an Instruction or null.
 * "terminator" holds a Terminator whose "pos" and "kind" entries are filled in before it is
 * stored. Each nested value is built by its constructor followed by its static $init on the same
 * strand, so those calls share this strand's frame stack. The init routine has the same resumable
 * layout as the other record values: restore from a popped frame, switch on state, and push a
 * frame for any state the switch does not handle.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$BasicBlock extends MapValueImpl implements MapValue {

    public static void BasicBlock__init_(Strand strand, MapValue self) {
        // The strand's channel details are set to an empty array and then cancellation is checked,
        // so a cancelled strand throws before any entry is written.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Slots 2 to 17 are only carried between the resume block and the saved frame; the case 0
        // code uses its own locals instead.
        MapValue slot2 = null;
        MapValue slot3 = null;
        String slot4 = null;
        ArrayValue slot5 = null;
        long slot6 = 0L;
        MapValue slot7 = null;
        String slot8 = null;
        MapValue slot9 = null;
        String slot10 = null;
        MapValue slot11 = null;
        String slot12 = null;
        Object slot13 = null;
        String slot14 = null;
        MapValue slot15 = null;
        String slot16 = null;
        Object slot17 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Popping with a pre-decrement pairs with the post-increment push in the default
            // branch, so the latest saved frame is restored first.
            BasicBlock__init_Frame f = (BasicBlock__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            slot3 = f._3;
            slot4 = f._4;
            slot5 = f._5;
            slot6 = f._6;
            slot7 = f._7;
            slot8 = f._8;
            slot9 = f._9;
            slot10 = f._10;
            slot11 = f._11;
            slot12 = f._12;
            slot13 = f._13;
            slot14 = f._14;
            slot15 = f._15;
            slot16 = f._16;
            slot17 = f._17;
            state = f.state;
        }
        Object slot1 = null;
        switch (state) {
            case 0:
                {
                    // Name is constructed and then initialised on the same strand before it is
                    // stored under "id", so the stored value already holds whatever its init
                    // routine sets.
                    $value$Name name = new $value$Name(___init.$type$Name);
                    $value$Name.$init(strand, name);
                    MapUtils.handleMapStore(self, "id", name);
                    long initialSize = -1L;
                    // The element type is a union of the Instruction type and the null type, so
                    // the array accepts null entries as well as instructions.
                    BType[] instructionTypes = new BType[]{___init.$type$Instruction, BTypes.typeNull};
                    MapUtils.handleMapStore(self, "instructions",
                            new ArrayValue(new BArrayType(new BUnionType(instructionTypes, 7), -1), initialSize));
                    $value$Terminator terminator = new $value$Terminator(___init.$type$Terminator);
                    $value$Terminator.$init(strand, terminator);
                    // terminatorValue is an alias of terminator, so the pos and kind entries below
                    // are written into the same object. That object goes into self only after both
                    // are set, so self never holds a half-filled terminator.
                    $value$Terminator terminatorValue = terminator;
                    String posKey = "pos";
                    $value$DiagnosticPos pos = new $value$DiagnosticPos(___init.$type$DiagnosticPos);
                    $value$DiagnosticPos.$init(strand, pos);
                    MapUtils.handleMapStore(terminatorValue, posKey, pos);
                    String kindKey = "kind";
                    String kindValue = "RETURN";
                    // The kind type is a union of sixteen finite types, each holding one string
                    // from GOTO to PLATFORM. The array length is fixed at 16, so adding a kind
                    // means enlarging the array and filling the new index.
                    BType[] kindTypes = new BType[16];
                    Set gotoValues = new LinkedHashSet<>();
                    gotoValues.add("GOTO");
                    // Each LinkedHashSet holds a single string. The array order is not
                    // alphabetical: for example, ASYNC_CALL sits at index 4 and WAIT_ALL at index
                    // 14.
                    kindTypes[0] = new BFiniteType("$anonType$57", gotoValues, 6);
                    Set callValues = new LinkedHashSet<>();
                    callValues.add("CALL");
                    kindTypes[1] = new BFiniteType("$anonType$58", callValues, 6);
                    Set branchValues = new LinkedHashSet<>();
                    branchValues.add("BRANCH");
                    kindTypes[2] = new BFiniteType("$anonType$60", branchValues, 6);
                    Set returnValues = new LinkedHashSet<>();
                    returnValues.add("RETURN");
                    kindTypes[3] = new BFiniteType("$anonType$61", returnValues, 6);
                    Set asyncCallValues = new LinkedHashSet<>();
                    asyncCallValues.add("ASYNC_CALL");
                    kindTypes[4] = new BFiniteType("$anonType$59", asyncCallValues, 6);
                    Set panicValues = new LinkedHashSet<>();
                    panicValues.add("PANIC");
                    kindTypes[5] = new BFiniteType("$anonType$62", panicValues, 6);
                    Set waitValues = new LinkedHashSet<>();
                    waitValues.add("WAIT");
                    kindTypes[6] = new BFiniteType("$anonType$63", waitValues, 6);
                    Set fpCallValues = new LinkedHashSet<>();
                    fpCallValues.add("FP_CALL");
                    kindTypes[7] = new BFiniteType("$anonType$65", fpCallValues, 6);
                    Set wkReceiveValues = new LinkedHashSet<>();
                    wkReceiveValues.add("WK_RECEIVE");
                    kindTypes[8] = new BFiniteType("$anonType$66", wkReceiveValues, 6);
                    Set wkSendValues = new LinkedHashSet<>();
                    wkSendValues.add("WK_SEND");
                    kindTypes[9] = new BFiniteType("$anonType$67", wkSendValues, 6);
                    Set flushValues = new LinkedHashSet<>();
                    flushValues.add("FLUSH");
                    kindTypes[10] = new BFiniteType("$anonType$68", flushValues, 6);
                    Set lockValues = new LinkedHashSet<>();
                    lockValues.add("LOCK");
                    kindTypes[11] = new BFiniteType("$anonType$69", lockValues, 6);
                    Set fieldLockValues = new LinkedHashSet<>();
                    fieldLockValues.add("FIELD_LOCK");
                    kindTypes[12] = new BFiniteType("$anonType$70", fieldLockValues, 6);
                    Set unlockValues = new LinkedHashSet<>();
                    unlockValues.add("UNLOCK");
                    kindTypes[13] = new BFiniteType("$anonType$71", unlockValues, 6);
                    Set waitAllValues = new LinkedHashSet<>();
                    waitAllValues.add("WAIT_ALL");
                    kindTypes[14] = new BFiniteType("$anonType$64", waitAllValues, 6);
                    Set platformValues = new LinkedHashSet<>();
                    platformValues.add("PLATFORM");
                    kindTypes[15] = new BFiniteType("$anonType$72", platformValues, 6);
                    // RETURN is the member of the finite type at index 3, so the default kind is
                    // checked against a union that contains it.
                    MapUtils.handleMapStore(terminatorValue, kindKey,
                            TypeChecker.checkCast(kindValue, new BUnionType(kindTypes, 6)));
                    MapUtils.handleMapStore(self, "terminator", terminatorValue);
                    Object result = null;
                    int blockState = 0;
                }
            // Case 0 has no break, so a fresh run falls through into case 1, which ends the
            // switch; case 2 likewise falls into case 3.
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
                    BasicBlock__init_Frame f = new BasicBlock__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f._3 = slot3;
                    f._4 = slot4;
                    f._5 = slot5;
                    f._6 = slot6;
                    f._7 = slot7;
                    f._8 = slot8;
                    f._9 = slot9;
                    f._10 = slot10;
                    f._11 = slot11;
                    f._12 = slot12;
                    f._13 = slot13;
                    f._14 = slot14;
                    f._15 = slot15;
                    f._16 = slot16;
                    f._17 = slot17;
                    f.state = state;
                    // The frame is pushed at the current resumeIndex, which is then advanced so
                    // the next resume pops this frame.
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    /**
     * The constructor only hands the type to MapValueImpl; entries are added by $init, as with the
     * nested values above.
     */
    public $value$BasicBlock(BType type) {
        super(type);
    }

    /**
     * $init is the entry point that other record values use, as this class does for Name,
     * Terminator and DiagnosticPos.
     */
    public static void $init(Strand strand, MapValue self) {
        BasicBlock__init_(strand, self);
    }

}
