/*
 * Sets up a map-backed value by storing six entries under the keys packages, strings, ints,
 * floats, bytes and types, each holding a new typed array. The static $init forwards to
 * ConstPool__init_. That method checks the strand for cancellation, then either starts at state 0
 * or restores its locals from a frame popped off the strand, and switches on that state. State 0
 * does every store and falls through to a break. The default branch pushes the current locals back
 * onto the strand as a frame and returns. The types array's element type is a union of 29 members:
 * single-value finite types, types kept as static fields of ___init, and the null type.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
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

/**
 * The constructor only hands the type to MapValueImpl; the entries are written later by the static
 * initializer, which takes the instance as ___self.
 */
public class $value$ConstPool extends MapValueImpl implements MapValue {

    public $value$ConstPool(BType type) {
        super(type);
    }

    /**
     * Adds no work of its own and passes the strand and map straight through, so either method
     * starts the same initialization.
     */
    public static void $init(Strand strand, MapValue ___self) {
        ConstPool__init_(strand, ___self);
    }

    /**
     * Returns nothing; every result is written into ___self through MapUtils.handleMapStore.
     */
    public static void ConstPool__init_(Strand ___strand, MapValue ___self) {
        // Gets an empty ChannelDetails array before any other step, so this body registers no
        // channels.
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        // Runs before any frame is restored or any entry stored, so a cancelled strand leaves
        // ___self unchanged and the caller gets a cancelled-future error instead.
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Six groups of array, index, keys map and key exist only to be restored from a frame and
        // saved into one; the stores in state 0 never read them.
        ArrayValue ___tmp$0 = null;
        long ___index$0 = 0L;
        MapValue ___keys$0 = null;
        String ___key$0 = null;
        ArrayValue ___tmp$1 = null;
        long ___index$1 = 0L;
        MapValue ___keys$1 = null;
        String ___key$1 = null;
        ArrayValue ___tmp$2 = null;
        long ___index$2 = 0L;
        MapValue ___keys$2 = null;
        String ___key$2 = null;
        ArrayValue ___tmp$3 = null;
        long ___index$3 = 0L;
        MapValue ___keys$3 = null;
        String ___key$3 = null;
        ArrayValue ___tmp$4 = null;
        long ___index$4 = 0L;
        MapValue ___keys$4 = null;
        String ___key$4 = null;
        ArrayValue ___tmp$5 = null;
        long ___index$5 = 0L;
        MapValue ___keys$5 = null;
        String ___key$5 = null;
        Object ___checkExpr$0 = null;
        // Picks where the switch starts: a first call keeps 0, and only a restored frame can
        // change it.
        int state = 0;
        // A positive resumeIndex means a frame is waiting. The pre-decrement pops the top one, so
        // frames are used last in, first out. The cast throws ClassCastException if the top frame
        // belongs to a different method.
        if (___strand.resumeIndex > 0) {
            // resume from a previously yielded frame
            ConstPool__init_Frame frame = ((ConstPool__init_Frame) ___strand.frames[--___strand.resumeIndex]);
            ___checkExpr$0 = frame._1;
            ___self = frame.$_self;
            ___tmp$0 = frame._2;
            ___index$0 = frame._3;
            ___keys$0 = frame._4;
            ___key$0 = frame._5;
            ___tmp$1 = frame._6;
            ___index$1 = frame._7;
            ___keys$1 = frame._8;
            ___key$1 = frame._9;
            ___tmp$2 = frame._10;
            ___index$2 = frame._11;
            ___keys$2 = frame._12;
            ___key$2 = frame._13;
            ___tmp$3 = frame._14;
            ___index$3 = frame._15;
            ___keys$3 = frame._16;
            ___key$3 = frame._17;
            ___tmp$4 = frame._18;
            ___index$4 = frame._19;
            ___keys$4 = frame._20;
            ___key$4 = frame._21;
            ___tmp$5 = frame._22;
            ___index$5 = frame._23;
            ___keys$5 = frame._24;
            ___key$5 = frame._25;
            ___checkExpr$0 = frame._26;
            state = frame.state;
        }
        // Nothing assigns a result here; the value is only copied into a saved frame.
        Object ___returnValue = null;
        switch (state) {
            case 0:

                // The size argument (int) 0xFFFFFFFFL truncates to -1, and each of the five arrays
                // here gets that same size and the same -1L second argument, so they differ only
                // in element type and key.
                MapUtils.handleMapStore(___self, "packages", new ArrayValue(new BArrayType(___init.$type$ModuleID, (int) 0xFFFFFFFFL), -1L));
                MapUtils.handleMapStore(___self, "strings", new ArrayValue(new BArrayType(BTypes.typeString, (int) 0xFFFFFFFFL), -1L));
                MapUtils.handleMapStore(___self, "ints", new ArrayValue(new BArrayType(BTypes.typeInt, (int) 0xFFFFFFFFL), -1L));
                MapUtils.handleMapStore(___self, "floats", new ArrayValue(new BArrayType(BTypes.typeFloat, (int) 0xFFFFFFFFL), -1L));
                MapUtils.handleMapStore(___self, "bytes", new ArrayValue(new BArrayType(BTypes.typeByte, (int) 0xFFFFFFFFL), -1L));
                // Holds exactly 29 union members, and each of indices 0 through 28 is filled once
                // below; a skipped slot would leave a null entry in the array handed to
                // BUnionType.
                BType[] $typeValueArray$0 = new BType[29];
                // Each finite type gets its own one-string set, so it admits only that value;
                // twelve such types are built, at indices 0 to 6, 15, 16, 18, 21 and 26.
                Set<String> $valueSet$0 = new LinkedHashSet<>();
                $valueSet$0.add("int");
                $typeValueArray$0[0] = new BFiniteType("$anonType$99", $valueSet$0, 6);
                Set<String> $valueSet$1 = new LinkedHashSet<>();
                $valueSet$1.add("boolean");
                $typeValueArray$0[1] = new BFiniteType("$anonType$102", $valueSet$1, 6);
                Set<String> $valueSet$2 = new LinkedHashSet<>();
                $valueSet$2.add("any");
                $typeValueArray$0[2] = new BFiniteType("$anonType$95", $valueSet$2, 6);
                Set<String> $valueSet$3 = new LinkedHashSet<>();
                $valueSet$3.add("()");
                $typeValueArray$0[3] = new BFiniteType("$anonType$98", $valueSet$3, 6);
                Set<String> $valueSet$4 = new LinkedHashSet<>();
                $valueSet$4.add("byte");
                $typeValueArray$0[4] = new BFiniteType("$anonType$104", $valueSet$4, 6);
                Set<String> $valueSet$5 = new LinkedHashSet<>();
                $valueSet$5.add("float");
                $typeValueArray$0[5] = new BFiniteType("$anonType$101", $valueSet$5, 6);
                Set<String> $valueSet$6 = new LinkedHashSet<>();
                $valueSet$6.add("string");
                $typeValueArray$0[6] = new BFiniteType("$anonType$103", $valueSet$6, 6);
                // Slots 7 to 14, 17, 19, 20, 22 to 25 and 27 reuse static fields of ___init, so
                // those fields need to be set before this runs or the array gets nulls.
                $typeValueArray$0[7] = ___init.$type$BUnionType;
                $typeValueArray$0[8] = ___init.$type$BTupleType;
                $typeValueArray$0[9] = ___init.$type$BInvokableType;
                $typeValueArray$0[10] = ___init.$type$BArrayType;
                $typeValueArray$0[11] = ___init.$type$BRecordType;
                $typeValueArray$0[12] = ___init.$type$BObjectType;
                $typeValueArray$0[13] = ___init.$type$BMapType;
                $typeValueArray$0[14] = ___init.$type$BErrorType;
                Set<String> $valueSet$7 = new LinkedHashSet<>();
                $valueSet$7.add("anydata");
                $typeValueArray$0[15] = new BFiniteType("$anonType$96", $valueSet$7, 6);
                Set<String> $valueSet$8 = new LinkedHashSet<>();
                $valueSet$8.add("none");
                $typeValueArray$0[16] = new BFiniteType("$anonType$97", $valueSet$8, 6);
                $typeValueArray$0[17] = ___init.$type$BFutureType;
                Set<String> $valueSet$9 = new LinkedHashSet<>();
                $valueSet$9.add("json");
                $typeValueArray$0[18] = new BFiniteType("$anonType$105", $valueSet$9, 6);
                $typeValueArray$0[19] = ___init.$type$Self;
                $typeValueArray$0[20] = ___init.$type$BTypeDesc;
                Set<String> $valueSet$10 = new LinkedHashSet<>();
                $valueSet$10.add("xml");
                $typeValueArray$0[21] = new BFiniteType("$anonType$106", $valueSet$10, 6);
                $typeValueArray$0[22] = ___init.$type$BServiceType;
                $typeValueArray$0[23] = ___init.$type$BFiniteType;
                $typeValueArray$0[24] = ___init.$type$BTableType;
                $typeValueArray$0[25] = ___init.$type$BStreamType;
                Set<String> $valueSet$11 = new LinkedHashSet<>();
                $valueSet$11.add("decimal");
                $typeValueArray$0[26] = new BFiniteType("$anonType$100", $valueSet$11, 6);
                $typeValueArray$0[27] = ___init.$type$BTypeHandle;
                // The last slot puts the null type among the union's members.
                $typeValueArray$0[28] = BTypes.typeNull;
                // The union receives the flag value 0x7L cast to int, and the array built on it
                // takes the same -1 size and -1L argument as the other five.
                MapUtils.handleMapStore(___self, "types", new ArrayValue(new BArrayType(new BUnionType($typeValueArray$0, (int) 0x7L), (int) 0xFFFFFFFFL), -1L));

            // Case 0 has no break, so after the six stores it falls into this break and leaves the
            // switch; states 1 to 5 do no work.
            case 1:
                break;

            // Case 2 has no body and shares the break of case 3.
            case 2:

            case 3:
                break;

            case 4:
                break;

            case 5:
                break;
            // Runs only when the state lies outside 0 to 5, which here can only come from a
            // restored frame.
            default:
                // save the current state so the strand can resume here
                ConstPool__init_Frame frame = new ConstPool__init_Frame();
                frame._1 = ___returnValue;
                frame.$_self = ___self;
                frame._2 = ___tmp$0;
                frame._3 = ___index$0;
                frame._4 = ___keys$0;
                frame._5 = ___key$0;
                frame._6 = ___tmp$1;
                frame._7 = ___index$1;
                frame._8 = ___keys$1;
                frame._9 = ___key$1;
                frame._10 = ___tmp$2;
                frame._11 = ___index$2;
                frame._12 = ___keys$2;
                frame._13 = ___key$2;
                frame._14 = ___tmp$3;
                frame._15 = ___index$3;
                frame._16 = ___keys$3;
                frame._17 = ___key$3;
                frame._18 = ___tmp$4;
                frame._19 = ___index$4;
                frame._20 = ___keys$4;
                frame._21 = ___key$4;
                frame._22 = ___tmp$5;
                frame._23 = ___index$5;
                frame._24 = ___keys$5;
                frame._25 = ___key$5;
                frame._26 = ___checkExpr$0;
                frame.state = state;
                // The post-increment pushes onto the same stack the resume path pops from, leaving
                // resumeIndex at the next free slot.
                ___strand.frames[___strand.resumeIndex++] = frame;
                // No store happens on this path, so ___self is exactly as it was before the call.
                return ;
        }

    }
}
