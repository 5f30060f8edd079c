/*
 * Initialises a map-backed descriptor for invokable types by storing, under "paramTypes", an
 * ArrayValue whose element type is a union of 29 member types. The members mix one-literal finite
 * types built on the spot for basic type names, type descriptors held in ___init, and
 * BTypes.typeNull. The routine shares the resumable shape of the other init routines: it restores
 * locals and state from a popped strand frame when resumeIndex is positive, runs the switch from
 * that state, and pushes a frame in the default branch. $init forwards to it.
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

public class $value$BInvokableType extends MapValueImpl implements MapValue {
    public static void BInvokableType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[] { });
        // Throws before the frame pop, so a cancelled strand leaves both resumeIndex and self
        // unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // local variables
        ArrayValue tmpArray = null;
        long tmpLong = 0l;
        MapValue tmpMap = null;
        String tmpString = null;
        Object tmpObject1 = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            // get the temp local variables and resume positions
            BInvokableType__init_Frame frame = (BInvokableType__init_Frame)strand.frames[--strand.resumeIndex];
            Object previousResult = frame._1;
            self = frame.$_self;
            tmpArray = frame._2;
            tmpLong = frame._3;
            tmpMap = frame._4;
            tmpString = frame._5;
            tmpObject1 = frame._6;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    // length is the -1 passed as the array length below; nothing in this routine
                    // changes it.
                    long length = -1l;
                    // Sized for exactly 29 members, indices 0 to 28. Every slot is assigned below,
                    // so no null entry reaches the union.
                    BType[] types = new BType[29];
                    // Each basic type name gets its own LinkedHashSet holding one literal and its
                    // own BFiniteType. The twelve finite members at indices 0 to 6, 15, 16, 18, 21
                    // and 26 therefore share no literal set.
                    Set literals = new LinkedHashSet<>();
                    literals.add("int");
                    types[0] = (new BFiniteType("$anonType$99", literals, 6));
                    Set literals1 = new LinkedHashSet<>();
                    literals1.add("boolean");
                    types[1] = (new BFiniteType("$anonType$102", literals1, 6));
                    Set literals2 = new LinkedHashSet<>();
                    literals2.add("any");
                    types[2] = (new BFiniteType("$anonType$95", literals2, 6));
                    Set literals3 = new LinkedHashSet<>();
                    literals3.add("()");
                    types[3] = (new BFiniteType("$anonType$98", literals3, 6));
                    Set literals4 = new LinkedHashSet<>();
                    literals4.add("byte");
                    types[4] = (new BFiniteType("$anonType$104", literals4, 6));
                    Set literals5 = new LinkedHashSet<>();
                    literals5.add("float");
                    types[5] = (new BFiniteType("$anonType$101", literals5, 6));
                    Set literals6 = new LinkedHashSet<>();
                    literals6.add("string");
                    types[6] = (new BFiniteType("$anonType$103", literals6, 6));
                    // Indices 7 to 14 reuse type descriptors kept in ___init rather than building
                    // new ones. BInvokableType itself appears at index 9, so the union refers back
                    // to its own descriptor.
                    types[7] = ___init.$type$BUnionType;
                    types[8] = ___init.$type$BTupleType;
                    types[9] = ___init.$type$BInvokableType;
                    types[10] = ___init.$type$BArrayType;
                    types[11] = ___init.$type$BRecordType;
                    types[12] = ___init.$type$BObjectType;
                    types[13] = ___init.$type$BMapType;
                    types[14] = ___init.$type$BErrorType;
                    Set literals7 = new LinkedHashSet<>();
                    literals7.add("anydata");
                    types[15] = (new BFiniteType("$anonType$96", literals7, 6));
                    Set literals8 = new LinkedHashSet<>();
                    literals8.add("none");
                    types[16] = (new BFiniteType("$anonType$97", literals8, 6));
                    // More ___init descriptors sit between the finite members, at 17, 19, 20, 22
                    // to 25 and 27, so the member order is not grouped by kind.
                    types[17] = ___init.$type$BFutureType;
                    Set literals9 = new LinkedHashSet<>();
                    literals9.add("json");
                    types[18] = (new BFiniteType("$anonType$105", literals9, 6));
                    types[19] = ___init.$type$Self;
                    types[20] = ___init.$type$BTypeDesc;
                    Set literals10 = new LinkedHashSet<>();
                    literals10.add("xml");
                    types[21] = (new BFiniteType("$anonType$106", literals10, 6));
                    types[22] = ___init.$type$BServiceType;
                    types[23] = ___init.$type$BFiniteType;
                    types[24] = ___init.$type$BTableType;
                    types[25] = ___init.$type$BStreamType;
                    Set literals11 = new LinkedHashSet<>();
                    literals11.add("decimal");
                    types[26] = (new BFiniteType("$anonType$100", literals11, 6));
                    types[27] = ___init.$type$BTypeHandle;
                    // The last member is BTypes.typeNull: 12 finite, 16 ___init and 1 null member
                    // total 29.
                    types[28] = BTypes.typeNull;
                    // The union is built with the constant 7 and wrapped in an array type whose
                    // size argument (int) 4294967295l narrows to -1 in Java, the same value as
                    // length.
                    MapUtils.handleMapStore(self, "paramTypes",
                            new ArrayValue(new BArrayType(new BUnionType(types, 7), (int) 4294967295l), length));
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    // From case 0 control falls into this block and breaks, so a fresh call stops
                    // right after the paramTypes store.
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
                    // States 4 and 5 leave the switch at once without touching self.
                    int step = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // unknown state: keep the locals on the strand for a later resume
                    BInvokableType__init_Frame frame = new BInvokableType__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = tmpArray;
                    frame._3 = tmpLong;
                    frame._4 = tmpMap;
                    frame._5 = tmpString;
                    frame._6 = tmpObject1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }
    
    /**
     * Only hands the type to MapValueImpl; paramTypes is absent until $init runs.
     */
    public $value$BInvokableType(BType type) {
        super(type);
    }
    /**
     * This is the single entry point and adds nothing beyond forwarding the strand and the map.
     */
    public static void $init(Strand strand, MapValue self){
        BInvokableType__init_(strand, self);
    }
}
