/*
 * Initializes a map value describing a type definition: it stores a nested Name under "name", a
 * flags number, a type value checked against a 28-member union, and a null "attachedFuncs" entry.
 * Fifteen temp locals and the state are restored from the strand's frame stack when resumeIndex is
 * positive, and the default branch saves them back. State 0 alone does the stores and then falls
 * through to case 1's break. States 1 through 5 leave self unchanged, and any other state parks a
 * new frame and returns.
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
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$TypeDef extends MapValueImpl implements MapValue  {
    
    public static void TypeDef__init_(final Strand strand, MapValue self ){
        strand.updateChannelDetails(new ChannelDetails[]{

        });
        // This runs before the restore, so a cancelled strand keeps its saved frame and self gets
        // no entries.
        if ( strand.cancel )
        {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Case 0 never reads or writes these temps; their only uses are the frame restore here and
        // the save in the default branch.
        MapValue tempMap1 = null;
        MapValue tempMap2 = null;
        String tempString1 = null;
        long tempLong = 0L;
        MapValue tempMap3 = null;
        String tempString2 = null;
        Object tempObject1 = null;
        String tempString3 = null;
        MapValue tempMap4 = null;
        String tempString4 = null;
        Object tempObject2 = null;
        Object tempObject3 = null;
        MapValue tempMap5 = null;
        String tempString5 = null;
        Object tempObject4 = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            // Each local takes one frame slot, _2 through _16 in declaration order, and the
            // default branch writes them back in the same order.
            TypeDef__init_Frame savedFrame = (TypeDef__init_Frame) strand.frames[--strand.resumeIndex];
            self  = savedFrame.$_self;
            tempMap1 = savedFrame._2;
            tempMap2 = savedFrame._3;
            tempString1 = savedFrame._4;
            tempLong = savedFrame._5;
            tempMap3 = savedFrame._6;
            tempString2 = savedFrame._7;
            tempObject1 = savedFrame._8;
            tempString3 = savedFrame._9;
            tempMap4 = savedFrame._10;
            tempString4 = savedFrame._11;
            tempObject2 = savedFrame._12;
            tempObject3 = savedFrame._13;
            tempMap5 = savedFrame._14;
            tempString5 = savedFrame._15;
            tempObject4 = savedFrame._16;
            state = savedFrame.state;
        }
        Object result = null;
        // known states run to the end; any other state is parked back on the strand
        switch ( state ) 
        {
            case 0: {
                // Name is built with the type held in ___init.$type$Name, and its init runs on
                // this same strand before it is stored into self.
                $value$Name name = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, name);
                MapUtils.handleMapStore(self, "name", name);
                MapUtils.handleMapStore(self, "flags", 1024L);
                // This string is the value cast against the union built below.
                String typeValue = "()";
                // There are 28 slots, indices 0 to 27, each filled once below. Twelve hold
                // single-value finite types built here and sixteen come from ___init.
                BType[] types = new BType[28];
                // Each primitive name becomes a one-element finite type; LinkedHashSet keeps
                // insertion order, though every set here holds a single element.
                Set intSet = new LinkedHashSet<>();
                intSet.add("int");
                types[0] = new BFiniteType("$anonType$99", intSet, 6);
                Set booleanSet = new LinkedHashSet<>();
                booleanSet.add("boolean");
                types[1] = new BFiniteType("$anonType$102", booleanSet, 6);
                Set anySet = new LinkedHashSet<>();
                anySet.add("any");
                types[2] = new BFiniteType("$anonType$95", anySet, 6);
                Set nilSet = new LinkedHashSet<>();
                nilSet.add("()");
                // This member's value set holds "()", the same string as typeValue.
                types[3] = new BFiniteType("$anonType$98", nilSet, 6);
                Set byteSet = new LinkedHashSet<>();
                byteSet.add("byte");
                types[4] = new BFiniteType("$anonType$104", byteSet, 6);
                Set floatSet = new LinkedHashSet<>();
                floatSet.add("float");
                types[5] = new BFiniteType("$anonType$101", floatSet, 6);
                Set stringSet = new LinkedHashSet<>();
                stringSet.add("string");
                types[6] = new BFiniteType("$anonType$103", stringSet, 6);
                // Slots that are not built as finite types take type objects already held in
                // ___init fields.
                types[7] = ___init.$type$BUnionType;
                types[8] = ___init.$type$BTupleType;
                types[9] = ___init.$type$BInvokableType;
                types[10] = ___init.$type$BArrayType;
                types[11] = ___init.$type$BRecordType;
                types[12] = ___init.$type$BObjectType;
                types[13] = ___init.$type$BMapType;
                types[14] = ___init.$type$BErrorType;
                Set anydataSet = new LinkedHashSet<>();
                anydataSet.add("anydata");
                types[15] = new BFiniteType("$anonType$96", anydataSet, 6);
                Set noneSet = new LinkedHashSet<>();
                noneSet.add("none");
                types[16] = new BFiniteType("$anonType$97", noneSet, 6);
                types[17] = ___init.$type$BFutureType;
                Set jsonSet = new LinkedHashSet<>();
                jsonSet.add("json");
                types[18] = new BFiniteType("$anonType$105", jsonSet, 6);
                types[19] = ___init.$type$Self;
                types[20] = ___init.$type$BTypeDesc;
                Set xmlSet = new LinkedHashSet<>();
                xmlSet.add("xml");
                types[21] = new BFiniteType("$anonType$106", xmlSet, 6);
                types[22] = ___init.$type$BServiceType;
                types[23] = ___init.$type$BFiniteType;
                types[24] = ___init.$type$BTableType;
                types[25] = ___init.$type$BStreamType;
                Set decimalSet = new LinkedHashSet<>();
                decimalSet.add("decimal");
                types[26] = new BFiniteType("$anonType$100", decimalSet, 6);
                types[27] = ___init.$type$BTypeHandle;
                // checkCast tests typeValue against the union of all 28 members, and the store
                // runs only after checkCast returns.
                MapUtils.handleMapStore(self, "typeValue",
                        TypeChecker.checkCast(typeValue, new BUnionType(types, 6)));
                MapUtils.handleMapStore(self, "attachedFuncs", null);
            }
            // Case 0 has no break, so after its stores control reaches this break and leaves the
            // switch.
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default: {
                // Captures result, self, the fifteen temps and the state so a later call can pick
                // up where this one stopped.
                TypeDef__init_Frame newFrame = new TypeDef__init_Frame();
                newFrame._1 = result;
                newFrame.$_self = self;
                newFrame._2 = tempMap1;
                newFrame._3 = tempMap2;
                newFrame._4 = tempString1;
                newFrame._5 = tempLong;
                newFrame._6 = tempMap3;
                newFrame._7 = tempString2;
                newFrame._8 = tempObject1;
                newFrame._9 = tempString3;
                newFrame._10 = tempMap4;
                newFrame._11 = tempString4;
                newFrame._12 = tempObject2;
                newFrame._13 = tempObject3;
                newFrame._14 = tempMap5;
                newFrame._15 = tempString5;
                newFrame._16 = tempObject4;
                newFrame.state = state;
                strand.frames[strand.resumeIndex++] = newFrame;
                return ;
            }
        }
    }

    public $value$TypeDef(BType type) {
        super(type);
    }
public static void $init(final Strand strand , MapValue self){ TypeDef__init_(strand ,   self  ); }
}
