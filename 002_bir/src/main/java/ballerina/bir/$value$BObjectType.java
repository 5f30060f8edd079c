/*
 * Initialises a map-backed object type descriptor by writing six keys in order. They are a checked
 * "object" string as typeName, freshly initialised ModuleID and Name values, isAbstract set to
 * false, and two arrays, fields and attachedFunctions. Each array is typed as an array of a
 * two-member union with BTypes.typeNull. The init routine can resume from a strand frame holding
 * twenty-three locals plus self and the state, and in its default branch it pushes such a frame
 * and returns. $init forwards to the routine after the constructor has passed the type to
 * MapValueImpl.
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

public class $value$BObjectType extends MapValueImpl implements MapValue {
    public static void BObjectType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[] { });
        // The throw comes before any nested value is built, so a cancelled strand creates no
        // ModuleID or Name.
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
        MapValue tmpMap3 = null;
        MapValue tmpMap4 = null;
        String tmpString3 = null;
        boolean tmpBoolean = false;
        MapValue tmpMap5 = null;
        String tmpString4 = null;
        ArrayValue tmpArray = null;
        long tmpLong = 0l;
        MapValue tmpMap6 = null;
        String tmpString5 = null;
        ArrayValue tmpArray1 = null;
        long tmpLong1 = 0l;
        MapValue tmpMap7 = null;
        String tmpString6 = null;
        Object tmpObject1 = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            // get the temp local variables and resume positions
            BObjectType__init_Frame frame = (BObjectType__init_Frame)strand.frames[--strand.resumeIndex];
            Object previousResult = frame._1;
            self = frame.$_self;
            tmpObject = frame._2;
            tmpString = frame._3;
            tmpMap = frame._4;
            tmpString1 = frame._5;
            tmpMap1 = frame._6;
            tmpMap2 = frame._7;
            tmpString2 = frame._8;
            tmpMap3 = frame._9;
            tmpMap4 = frame._10;
            tmpString3 = frame._11;
            tmpBoolean = frame._12;
            tmpMap5 = frame._13;
            tmpString4 = frame._14;
            tmpArray = frame._15;
            tmpLong = frame._16;
            tmpMap6 = frame._17;
            tmpString5 = frame._18;
            tmpArray1 = frame._19;
            tmpLong1 = frame._20;
            tmpMap7 = frame._21;
            tmpString6 = frame._22;
            tmpObject1 = frame._23;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    String kind = "object";
                    Set literals = new LinkedHashSet<>();
                    literals.add("object");
                    // Stores run in this order, so an exception at any point leaves every later
                    // key unwritten.
                    MapUtils.handleMapStore(self, "typeName", (TypeChecker.checkCast(kind, (new BFiniteType("$anonType$115", literals, 6))
)));
                    // Both nested values are built with their type from ___init and run their own
                    // $init on this strand before being stored, so each key receives an
                    // initialised value.
                    $value$ModuleID moduleId = new $value$ModuleID(___init.$type$ModuleID);
                    $value$ModuleID.$init(strand, moduleId);
                    MapUtils.handleMapStore(self, "moduleId", moduleId);
                    $value$Name name = new $value$Name(___init.$type$Name);
                    $value$Name.$init(strand, name);
                    MapUtils.handleMapStore(self, "name", name);
                    // isAbstract starts false, and nothing in this routine changes it.
                    MapUtils.handleMapStore(self, "isAbstract", false);
                    // length and length1 are both -1 and are passed unchanged as the lengths of
                    // the two arrays.
                    long length = -1l;
                    // Each array gets its own two-slot member list, element descriptor first and
                    // BTypes.typeNull second, so the two unions are separate objects.
                    BType[] types = new BType[2];
                    types[0] = ___init.$type$BObjectField;
                    types[1] = BTypes.typeNull;
                    // The array size uses (int) 4294967295l, which Java narrows to -1, and the
                    // union gets the constant 7, the same for both arrays.
                    MapUtils.handleMapStore(self, "fields",
                            new ArrayValue(new BArrayType(new BUnionType(types, 7), (int) 4294967295l), length));
                    long length1 = -1l;
                    BType[] types1 = new BType[2];
                    types1[0] = ___init.$type$BAttachedFunction;
                    types1[1] = BTypes.typeNull;
                    MapUtils.handleMapStore(self, "attachedFunctions",
                            new ArrayValue(new BArrayType(new BUnionType(types1, 7), (int) 4294967295l), length1));
                    Object callResult = null;
                    int step = 0;
                }
                // falls through
            case 1:
                {
                    // A fresh call falls into this block after the six stores and leaves the
                    // switch.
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
                    BObjectType__init_Frame frame = new BObjectType__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = tmpObject;
                    frame._3 = tmpString;
                    frame._4 = tmpMap;
                    frame._5 = tmpString1;
                    frame._6 = tmpMap1;
                    frame._7 = tmpMap2;
                    frame._8 = tmpString2;
                    frame._9 = tmpMap3;
                    frame._10 = tmpMap4;
                    frame._11 = tmpString3;
                    frame._12 = tmpBoolean;
                    frame._13 = tmpMap5;
                    frame._14 = tmpString4;
                    frame._15 = tmpArray;
                    frame._16 = tmpLong;
                    frame._17 = tmpMap6;
                    frame._18 = tmpString5;
                    frame._19 = tmpArray1;
                    frame._20 = tmpLong1;
                    frame._21 = tmpMap7;
                    frame._22 = tmpString6;
                    frame._23 = tmpObject1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }
    
    public $value$BObjectType(BType type) {
        super(type);
    }
    /**
     * The constructor must have run first; this fills the six keys on the given map.
     */
    public static void $init(Strand strand, MapValue self){
        BObjectType__init_(strand, self);
    }
}
