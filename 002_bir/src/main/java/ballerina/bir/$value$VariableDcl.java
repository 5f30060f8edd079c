/*
 * Defines the map-backed record value for a variable declaration and the initializer that fills in
 * its default fields. On a fresh call, state 0 stores five fields: "kind" and "varScope" as labels
 * checked against finite or union types, then "name" and "meta" as nested records, then
 * "typeValue" as a label checked against a wide union. The nested records are built and
 * initialized on the same strand before they are stored. The temp locals only move between the
 * stack frame and the method, using the same resume and suspend protocol as the other record
 * initializers.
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

public class $value$VariableDcl extends MapValueImpl implements MapValue {
    /**
     * The strand is shared with the nested $init calls below, so they see the same cancel flag and
     * the same frame stack.
     */
    public static void VariableDcl__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp2 = null;
        String temp3 = null;
        MapValue temp4 = null;
        String temp5 = null;
        Object temp6 = null;
        Object temp7 = null;
        String temp8 = null;
        MapValue temp9 = null;
        String temp10 = null;
        MapValue temp11 = null;
        MapValue temp12 = null;
        String temp13 = null;
        MapValue temp14 = null;
        MapValue temp15 = null;
        String temp16 = null;
        Object temp17 = null;
        String temp18 = null;
        MapValue temp19 = null;
        String temp20 = null;
        Object temp21 = null;
        int state = 0;
        // Every saved local is restored, along with $_self and state, so this frame class must
        // carry a field for each of the twenty temps.
        if (strand.resumeIndex > 0) {
            --strand.resumeIndex;
            VariableDcl__init_Frame frame = ((VariableDcl__init_Frame)strand.frames[strand.resumeIndex]);
            $_self = frame.$_self;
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
            state = frame.state;
        }
        Object returnValue = null;
        // states 0 and 2 fall through to the next state
        switch (state) {
            // All default values are written only on the state-0 path, and each field is written
            // once before the switch exits through case 1.
            case 0: {
                String kindDefault = "LOCAL";
                // Each allowed label gets its own one-element LinkedHashSet, which becomes a
                // finite type holding just that string.
                Set localSet = new LinkedHashSet<>();
                localSet.add("LOCAL");
                Set tempSet = new LinkedHashSet<>();
                tempSet.add("TEMP");
                Set returnSet = new LinkedHashSet<>();
                returnSet.add("RETURN");
                Set argSet = new LinkedHashSet<>();
                argSet.add("ARG");
                Set globalSet = new LinkedHashSet<>();
                globalSet.add("GLOBAL");
                Set selfSet = new LinkedHashSet<>();
                selfSet.add("SELF");
                Set constantSet = new LinkedHashSet<>();
                constantSet.add("CONSTANT");
                // There are seven single-label types, one per kind. The default "LOCAL" is the
                // only member of the first of them, the one built from localSet.
                BType[] kindTypes = new BType[]{new BFiniteType("$anonType$83", localSet, 6), new BFiniteType("$anonType$84", tempSet, 6), new BFiniteType("$anonType$85", returnSet, 6), new BFiniteType("$anonType$86", argSet, 6), new BFiniteType("$anonType$87", globalSet, 6), new BFiniteType("$anonType$88", selfSet, 6), new BFiniteType("$anonType$89", constantSet, 6)};
                // The default goes through TypeChecker.checkCast against the union of the seven
                // kinds before handleMapStore writes it under "kind".
                MapUtils.handleMapStore($_self, "kind", TypeChecker.checkCast(kindDefault, new BUnionType(kindTypes, 6)));
                String varScopeDefault = "FUNCTION_SCOPE";
                Set functionScopeSet = new LinkedHashSet<>();
                functionScopeSet.add("FUNCTION_SCOPE");
                // Only one scope label is allowed, so varScope is checked against a single finite
                // type rather than a union.
                MapUtils.handleMapStore($_self, "varScope", TypeChecker.checkCast(varScopeDefault, new BFiniteType("$anonType$91", functionScopeSet, 6)));
                // The nested record is constructed with its type and has $init run on it before it
                // is stored, so "name" holds an already-initialized value.
                $value$Name name = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, name);
                MapUtils.handleMapStore($_self, "name", name);
                // Initializing meta runs the VariableDclMeta initializer, which fills in its four
                // default fields before meta is stored under "meta".
                $value$VariableDclMeta meta = new $value$VariableDclMeta(___init.$type$VariableDclMeta);
                $value$VariableDclMeta.$init(strand, meta);
                MapUtils.handleMapStore($_self, "meta", meta);
                String typeValueDefault = "()";
                Set intSet = new LinkedHashSet<>();
                intSet.add("int");
                Set booleanSet = new LinkedHashSet<>();
                booleanSet.add("boolean");
                Set anySet = new LinkedHashSet<>();
                anySet.add("any");
                Set nilSet = new LinkedHashSet<>();
                nilSet.add("()");
                Set byteSet = new LinkedHashSet<>();
                byteSet.add("byte");
                Set floatSet = new LinkedHashSet<>();
                floatSet.add("float");
                Set stringSet = new LinkedHashSet<>();
                stringSet.add("string");
                Set anydataSet = new LinkedHashSet<>();
                anydataSet.add("anydata");
                Set noneSet = new LinkedHashSet<>();
                noneSet.add("none");
                Set jsonSet = new LinkedHashSet<>();
                jsonSet.add("json");
                Set xmlSet = new LinkedHashSet<>();
                xmlSet.add("xml");
                Set decimalSet = new LinkedHashSet<>();
                decimalSet.add("decimal");
                // The union has 28 members: twelve new single-label finite types (int, boolean,
                // any, (), byte, float, string, anydata, none, json, xml, decimal) and sixteen
                // types taken from ___init. The default "()" is the only member of the type built
                // from nilSet.
                BType[] typeValueTypes = new BType[]{new BFiniteType("$anonType$99", intSet, 6), new BFiniteType("$anonType$102", booleanSet, 6), new BFiniteType("$anonType$95", anySet, 6), new BFiniteType("$anonType$98", nilSet, 6), new BFiniteType("$anonType$104", byteSet, 6), new BFiniteType("$anonType$101", floatSet, 6), new BFiniteType("$anonType$103", stringSet, 6), ___init.$type$BUnionType, ___init.$type$BTupleType, ___init.$type$BInvokableType, ___init.$type$BArrayType, ___init.$type$BRecordType, ___init.$type$BObjectType, ___init.$type$BMapType, ___init.$type$BErrorType, new BFiniteType("$anonType$96", anydataSet, 6), new BFiniteType("$anonType$97", noneSet, 6), ___init.$type$BFutureType, new BFiniteType("$anonType$105", jsonSet, 6), ___init.$type$Self, ___init.$type$BTypeDesc, new BFiniteType("$anonType$106", xmlSet, 6), ___init.$type$BServiceType, ___init.$type$BFiniteType, ___init.$type$BTableType, ___init.$type$BStreamType, new BFiniteType("$anonType$100", decimalSet, 6), ___init.$type$BTypeHandle};
                MapUtils.handleMapStore($_self, "typeValue", TypeChecker.checkCast(typeValueDefault, new BUnionType(typeValueTypes, 6)));
            }
            case 1: {
                break;
            }
            case 2: {
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            default: {
                // The suspend path copies returnValue, $_self, all twenty temps and state into a
                // new frame, which the resume block above reads back field by field.
                VariableDcl__init_Frame frame = new VariableDcl__init_Frame();
                frame._1 = returnValue;
                frame.$_self = $_self;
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
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Passes the record type straight to MapValueImpl, and sets no fields; those are written by
     * $init.
     */
    public $value$VariableDcl(BType type) {
        super(type);
    }

    /**
     * VariableDcl's fields are populated only through this entry point, which delegates to the
     * initializer above on the caller's strand.
     */
    public static void $init(Strand strand, MapValue $_self) {
        VariableDcl__init_(strand, $_self);
    }
}
