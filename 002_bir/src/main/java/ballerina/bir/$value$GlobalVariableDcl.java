/*
 * Fills a record-like map with the defaults of a global variable declaration: a fixed kind and
 * scope, a freshly built name and meta record, a nil default for its type, and a flags number.
 * GlobalVariableDcl__init_ follows the strand's resumable-call protocol. It attaches no channels
 * and stops if the strand is cancelled. When resuming, it restores its locals from the top strand
 * frame, then dispatches on the saved state. $init is the entry point and only delegates to it,
 * while the constructor hands the runtime type to the map base class.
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

public class $value$GlobalVariableDcl extends MapValueImpl implements MapValue {
    
    /**
     * Only state 0 writes to self, and states 1 to 5 return with self untouched. Any other state
     * pushes a frame holding self, every temporary and the state, then returns. Example: a fresh
     * call with resumeIndex 0 runs state 0 and stores six fields, kind, varScope, name, meta,
     * typeValue and flags.
     */
    public static void GlobalVariableDcl__init_(Strand strand, MapValue self) {
        // An empty ChannelDetails array is passed, so no worker channels are registered with the
        // strand for this call.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel flag is checked before any frame is popped or any field stored, so a
        // cancelled strand gets an error and self is left as it was.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object temp2 = null;
        Object temp3 = null;
        String temp4 = null;
        MapValue temp5 = null;
        String temp6 = null;
        Object temp7 = null;
        Object temp8 = null;
        String temp9 = null;
        MapValue temp10 = null;
        String temp11 = null;
        MapValue temp12 = null;
        MapValue temp13 = null;
        String temp14 = null;
        MapValue temp15 = null;
        MapValue temp16 = null;
        String temp17 = null;
        Object temp18 = null;
        String temp19 = null;
        MapValue temp20 = null;
        String temp21 = null;
        long temp22 = 0L;
        MapValue temp23 = null;
        String temp24 = null;
        Object temp25 = null;
        int _state = 0;
        // A positive resumeIndex means a saved frame sits on top of the strand. The pre-decrement
        // pops it, so with resumeIndex 1 the frame at index 0 is read and resumeIndex becomes 0.
        // The cast requires that frame to be a GlobalVariableDcl__init_Frame.
        if (strand.resumeIndex > 0) {
            GlobalVariableDcl__init_Frame frame = (GlobalVariableDcl__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp4 = frame._4;
            temp5 = frame._5;
            temp6 = frame._6;
            temp7 = frame._7;
            temp8 = frame._8;
            temp9 = frame._9;
            temp10 = frame._10;
            temp11 = frame._11;
            temp12 = frame._12;
            temp13 = frame._13;
            temp14 = frame._14;
            temp15 = frame._15;
            temp16 = frame._16;
            temp17 = frame._17;
            temp18 = frame._18;
            temp19 = frame._19;
            temp20 = frame._20;
            temp21 = frame._21;
            temp22 = frame._22;
            temp23 = frame._23;
            temp24 = frame._24;
            temp25 = frame._25;
            _state = frame.state;
        }
        // Only the initial state stores the field defaults; an unknown state is saved back to the strand.
        switch (_state) {
            case 0:
                // The value is checked against a new finite type whose value set holds only
                // "GLOBAL", so exactly that string passes the cast before it is stored under kind.
                // varScope below is handled the same way.
                Set<Object> kindValues = new LinkedHashSet<>();
                kindValues.add("GLOBAL");
                MapUtils.handleMapStore(self, "kind", TypeChecker.checkCast("GLOBAL", new BFiniteType("$anonType$87", kindValues, 6)));
                
                Set<Object> varScopeValues = new LinkedHashSet<>();
                varScopeValues.add("GLOBAL_SCOPE");
                MapUtils.handleMapStore(self, "varScope", TypeChecker.checkCast("GLOBAL_SCOPE", new BFiniteType("$anonType$90", varScopeValues, 6)));
                
                // The nested Name record is built from the type held by ___init and initialized on
                // the same strand before it is stored, so self never holds an uninitialized name.
                // meta below follows the same order.
                $value$Name nm = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, nm);
                MapUtils.handleMapStore(self, "name", nm);
                
                $value$VariableDclMeta meta = new $value$VariableDclMeta(___init.$type$VariableDclMeta);
                $value$VariableDclMeta.$init(strand, meta);
                MapUtils.handleMapStore(self, "meta", meta);
                
                // Each set below holds one type-name string and becomes a one-value finite member
                // of the union built next. The union mixes these members with the type descriptors
                // held by ___init.
                Set<Object> intValues = new LinkedHashSet<>();
                intValues.add("int");
                Set<Object> booleanValues = new LinkedHashSet<>();
                booleanValues.add("boolean");
                Set<Object> anyValues = new LinkedHashSet<>();
                anyValues.add("any");
                Set<Object> nilValues = new LinkedHashSet<>();
                nilValues.add("()");
                Set<Object> byteValues = new LinkedHashSet<>();
                byteValues.add("byte");
                Set<Object> floatValues = new LinkedHashSet<>();
                floatValues.add("float");
                Set<Object> stringValues = new LinkedHashSet<>();
                stringValues.add("string");
                Set<Object> anydataValues = new LinkedHashSet<>();
                anydataValues.add("anydata");
                Set<Object> noneValues = new LinkedHashSet<>();
                noneValues.add("none");
                Set<Object> jsonValues = new LinkedHashSet<>();
                jsonValues.add("json");
                Set<Object> xmlValues = new LinkedHashSet<>();
                xmlValues.add("xml");
                Set<Object> decimalValues = new LinkedHashSet<>();
                decimalValues.add("decimal");
                BType[] memberTypes = new BType[]{
                        new BFiniteType("$anonType$99", intValues, 6),
                        new BFiniteType("$anonType$102", booleanValues, 6),
                        new BFiniteType("$anonType$95", anyValues, 6),
                        new BFiniteType("$anonType$98", nilValues, 6),
                        new BFiniteType("$anonType$104", byteValues, 6),
                        new BFiniteType("$anonType$101", floatValues, 6),
                        new BFiniteType("$anonType$103", stringValues, 6),
                        ___init.$type$BUnionType,
                        ___init.$type$BTupleType,
                        ___init.$type$BInvokableType,
                        ___init.$type$BArrayType,
                        ___init.$type$BRecordType,
                        ___init.$type$BObjectType,
                        ___init.$type$BMapType,
                        ___init.$type$BErrorType,
                        new BFiniteType("$anonType$96", anydataValues, 6),
                        new BFiniteType("$anonType$97", noneValues, 6),
                        ___init.$type$BFutureType,
                        new BFiniteType("$anonType$105", jsonValues, 6),
                        ___init.$type$Self,
                        ___init.$type$BTypeDesc,
                        new BFiniteType("$anonType$106", xmlValues, 6),
                        ___init.$type$BServiceType,
                        ___init.$type$BFiniteType,
                        ___init.$type$BTableType,
                        ___init.$type$BStreamType,
                        new BFiniteType("$anonType$100", decimalValues, 6),
                        ___init.$type$BTypeHandle
                };
                // The string "()" is the stored default. It is in the value set of the finite
                // member built from nilValues, so the cast against the union accepts it.
                MapUtils.handleMapStore(self, "typeValue", TypeChecker.checkCast("()", new BUnionType(memberTypes, 6)));
                
                // The flags default is stored as a long literal, so readers of this field get a
                // Long rather than an Integer.
                MapUtils.handleMapStore(self, "flags", 1024L);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // The frame is written at resumeIndex and the index is then raised, mirroring the
                // pop above. A later call on the same strand reads this frame back first.
                GlobalVariableDcl__init_Frame frame = new GlobalVariableDcl__init_Frame();
                frame._1 = returnValue;
                frame.$_self = self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._4 = temp4;
                frame._5 = temp5;
                frame._6 = temp6;
                frame._7 = temp7;
                frame._8 = temp8;
                frame._9 = temp9;
                frame._10 = temp10;
                frame._11 = temp11;
                frame._12 = temp12;
                frame._13 = temp13;
                frame._14 = temp14;
                frame._15 = temp15;
                frame._16 = temp16;
                frame._17 = temp17;
                frame._18 = temp18;
                frame._19 = temp19;
                frame._20 = temp20;
                frame._21 = temp21;
                frame._22 = temp22;
                frame._23 = temp23;
                frame._24 = temp24;
                frame._25 = temp25;
                frame.state = _state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    
    /**
     * The given type becomes this map's runtime type through MapValueImpl.
     */
    public $value$GlobalVariableDcl(BType bType) {
        super(bType);
    }
    
    
    /**
     * Entry point for initializing a GlobalVariableDcl map; it runs GlobalVariableDcl__init_ with
     * the same strand and self and adds nothing.
     */
    public static void $init(Strand strand, MapValue self) {
        GlobalVariableDcl__init_(strand, self);
    }
    
    
}
