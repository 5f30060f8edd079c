/*
 * Checks at run time that a value has one of the BIR shapes (variable declaration, record field,
 * type descriptor, type definition). Each method returns the value unchanged when it matches and
 * throws a type error when it does not. All four methods run on a Strand as resumable state
 * machines. When the strand's resumeIndex is above zero, a method pops its saved frame, restores
 * its locals and uses the restored state to skip steps already done. When a call it makes leaves
 * the strand yielded, it pushes a fresh frame and returns null. The error path builds a detail
 * record, freezes it and wraps it with a message in an ErrorValue of the standard error type.
 */
package ballerina.bir;

import ballerina.io.print;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class type_narrower {

    /**
     * Returns varDecl cast to MapValue when it passes the VariableDcl type check, and throws an
     * "Invalid type" error otherwise. It can also return null after saving a frame, if freezing
     * the error detail yields the strand.
     */
    public static MapValue getVariableDcl(Strand ___strand, Object varDecl, boolean varDeclSet) {
        // An empty channel array is passed, so this call registers no channels on the strand.
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any local state is built or restored, so a cancelled
        // strand never pops a frame here.
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean condition = false;
        Object candidate = null;
        Object ___res = null;
        ErrorValue ___resError = null;
        String message = null;
        Object detail = null;
        MapValue detailRecord = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        // State 0 means a fresh call. Other values come only from a frame saved by an earlier
        // suspended run of this same method.
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (___strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, matching the post-increment push at
            // suspension. A callee that yielded pushed its own frame first, so on resume this
            // method pops before calling back into that callee, which then finds its own frame on
            // top.
            getVariableDclFrame frame = (getVariableDclFrame) ___strand.frames[--___strand.resumeIndex];
            varDecl = frame._1;
            varDeclSet = frame._syn0;
            condition = frame._2;
            candidate = frame._3;
            ___res = frame._5;
            ___resError = frame._6;
            message = frame._8;
            detail = frame._9;
            detailRecord = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        // Result is never restored from the frame. It stays null on every path except a successful
        // type check, and that path never suspends.
        MapValue result = null;
        done: {
            suspend: {
                freeze: {
                    // The switch picks where to re-enter. Case 0 does the type check. Case 1
                    // reuses the restored condition. Cases 6 and 7 skip straight to freezing.
                    // Cases 8 and 9 rethrow. The listed others exit with null, and any unlisted
                    // value re-suspends.
                    switch (state) {
                        case 0:
                            candidate = varDecl;
                            // The candidate copy is tested rather than varDecl, so the checked
                            // value is also the one carried in the frame slot for it.
                            condition = TypeChecker.checkIsType(candidate, ___init.$type$VariableDcl);
                            break;
                        case 1:
                            break;
                        // State 7 is written just before the freeze call. A run suspended inside
                        // freeze resumes here and repeats the freeze without rebuilding message or
                        // detail, which were restored from the frame.
                        case 6:
                        case 7:
                            break freeze;
                        case 8:
                        // These states rethrow the restored error object rather than constructing
                        // a new one.
                        case 9:
                            throw error;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            // These states leave through done with result still null, returning
                            // without saving a frame.
                            break done;
                        default:
                            // An unrecognised state falls to suspend, which pushes a frame with
                            // the same state again and returns null.
                            break suspend;
                    }
                    if (condition) {
                        // The cast follows a successful checkIsType against a record type, so the
                        // value is expected to be a MapValue here.
                        result = (MapValue) varDecl;
                        break done;
                    }
                    message = "Invalid type";
                    $value$_anonType_builtin_0 detailValue = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    // The detail value is created with the built-in anonymous detail type and then
                    // initialised on this strand before it is used as the error detail.
                    $value$_anonType_builtin_0.$init(___strand, detailValue);
                    detailRecord = detailValue;
                    detail = detailRecord;
                }
                // The state is set before the call, so a suspension inside freeze is saved as
                // state 7 and re-enters at the freeze step.
                state = 7;
                frozenDetail = built_in_methods.freeze(___strand, detail, true);
                // If freeze yielded, frozenDetail is not yet usable. Control falls out of the
                // suspend block to save the frame instead of building the error.
                if (!___strand.isYielded()) {
                    // The error keeps the message and the frozen detail and is stored in a local
                    // before being thrown.
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                    throw error;
                }
            }
            // Suspended: save the locals so the call can be resumed
            getVariableDclFrame frame = new getVariableDclFrame();
            frame._0 = result;
            frame._1 = varDecl;
            frame._syn0 = varDeclSet;
            frame._2 = condition;
            frame._3 = candidate;
            frame._5 = ___res;
            frame._6 = ___resError;
            frame._8 = message;
            frame._9 = detail;
            frame._10 = detailRecord;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            // This push leaves resumeIndex one higher, so the next entry to this method on the
            // strand sees a positive index and restores this frame.
            ___strand.frames[___strand.resumeIndex++] = frame;
            // Result is null here because suspension happens only on the failure path. The caller
            // must check the strand's yield state rather than the return value.
            return result;
        }
        return result;
    }

    /**
     * Same state machine as getVariableDcl, but it checks against the BRecordField type and fails
     * with "Invalid record field".
     */
    public static MapValue getRecordField(Strand ___strand, Object recordField, boolean recordFieldSet) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean condition = false;
        Object candidate = null;
        Object ___res = null;
        ErrorValue ___resError = null;
        String message = null;
        Object detail = null;
        MapValue detailRecord = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (___strand.resumeIndex > 0) {
            getRecordFieldFrame frame = (getRecordFieldFrame) ___strand.frames[--___strand.resumeIndex];
            recordField = frame._1;
            recordFieldSet = frame._syn0;
            condition = frame._2;
            candidate = frame._3;
            ___res = frame._5;
            ___resError = frame._6;
            message = frame._8;
            detail = frame._9;
            detailRecord = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        MapValue result = null;
        done: {
            suspend: {
                freeze: {
                    switch (state) {
                        case 0:
                            candidate = recordField;
                            // The only shape test in this method is BRecordField. A value of any
                            // other record type takes the error path.
                            condition = TypeChecker.checkIsType(candidate, ___init.$type$BRecordField);
                            break;
                        case 1:
                            break;
                        case 6:
                        case 7:
                            break freeze;
                        case 8:
                        case 9:
                            throw error;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break done;
                        default:
                            break suspend;
                    }
                    if (condition) {
                        // Returned as the same object, only cast, so changes made through the
                        // result are visible through recordField.
                        result = (MapValue) recordField;
                        break done;
                    }
                    // The message is a fixed string with no reference to the rejected value,
                    // unlike getTypeDef.
                    message = "Invalid record field";
                    $value$_anonType_builtin_0 detailValue = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    $value$_anonType_builtin_0.$init(___strand, detailValue);
                    detailRecord = detailValue;
                    detail = detailRecord;
                }
                state = 7;
                // This method's only suspension point is the freeze of the error detail.
                frozenDetail = built_in_methods.freeze(___strand, detail, true);
                if (!___strand.isYielded()) {
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                    throw error;
                }
            }
            // Suspended: save the locals so the call can be resumed
            getRecordFieldFrame frame = new getRecordFieldFrame();
            frame._0 = result;
            frame._1 = recordField;
            frame._syn0 = recordFieldSet;
            frame._2 = condition;
            frame._3 = candidate;
            frame._5 = ___res;
            frame._6 = ___resError;
            frame._8 = message;
            frame._9 = detail;
            frame._10 = detailRecord;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            ___strand.frames[___strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }

    /**
     * Accepts bType when it matches a union of 28 members and returns it as an Object.
     * Non-matching values raise "Invalid type".
     */
    public static Object getType(Strand ___strand, Object bType, boolean bTypeSet) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean condition = false;
        Object candidate = null;
        Object ___res = null;
        ErrorValue ___resError = null;
        String message = null;
        Object detail = null;
        MapValue detailRecord = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (___strand.resumeIndex > 0) {
            getTypeFrame frame = (getTypeFrame) ___strand.frames[--___strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            condition = frame._2;
            candidate = frame._3;
            ___res = frame._5;
            ___resError = frame._6;
            message = frame._8;
            detail = frame._9;
            detailRecord = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        Object result = null;
        done: {
            suspend: {
                freeze: {
                    switch (state) {
                        case 0:
                            candidate = bType;
                            // The union is rebuilt on every fresh call (state 0). It is not
                            // rebuilt on resume, where only the saved condition is needed.
                            BType[] types = new BType[28];
                            Set<Object> intValues = new LinkedHashSet<>();
                            intValues.add("int");
                            // Each finite type holds a single string value, so a plain string such
                            // as "int" matches this member. A string not in any of these sets,
                            // such as "long", only passes if another member accepts it.
                            types[0] = new BFiniteType("$anonType$99", intValues, 6);
                            Set<Object> booleanValues = new LinkedHashSet<>();
                            booleanValues.add("boolean");
                            types[1] = new BFiniteType("$anonType$102", booleanValues, 6);
                            Set<Object> anyValues = new LinkedHashSet<>();
                            anyValues.add("any");
                            types[2] = new BFiniteType("$anonType$95", anyValues, 6);
                            Set<Object> nilValues = new LinkedHashSet<>();
                            nilValues.add("()");
                            types[3] = new BFiniteType("$anonType$98", nilValues, 6);
                            Set<Object> byteValues = new LinkedHashSet<>();
                            byteValues.add("byte");
                            types[4] = new BFiniteType("$anonType$104", byteValues, 6);
                            Set<Object> floatValues = new LinkedHashSet<>();
                            floatValues.add("float");
                            types[5] = new BFiniteType("$anonType$101", floatValues, 6);
                            Set<Object> stringValues = new LinkedHashSet<>();
                            stringValues.add("string");
                            types[6] = new BFiniteType("$anonType$103", stringValues, 6);
                            // Members 7 to 14, 17, 19, 20, 22 to 25 and 27 are shared type
                            // descriptors, letting record-shaped type values pass alongside the
                            // keyword strings.
                            types[7] = ___init.$type$BUnionType;
                            types[8] = ___init.$type$BTupleType;
                            types[9] = ___init.$type$BInvokableType;
                            types[10] = ___init.$type$BArrayType;
                            types[11] = ___init.$type$BRecordType;
                            types[12] = ___init.$type$BObjectType;
                            types[13] = ___init.$type$BMapType;
                            types[14] = ___init.$type$BErrorType;
                            Set<Object> anydataValues = new LinkedHashSet<>();
                            anydataValues.add("anydata");
                            types[15] = new BFiniteType("$anonType$96", anydataValues, 6);
                            Set<Object> noneValues = new LinkedHashSet<>();
                            noneValues.add("none");
                            types[16] = new BFiniteType("$anonType$97", noneValues, 6);
                            types[17] = ___init.$type$BFutureType;
                            Set<Object> jsonValues = new LinkedHashSet<>();
                            jsonValues.add("json");
                            types[18] = new BFiniteType("$anonType$105", jsonValues, 6);
                            types[19] = ___init.$type$Self;
                            types[20] = ___init.$type$BTypeDesc;
                            Set<Object> xmlValues = new LinkedHashSet<>();
                            xmlValues.add("xml");
                            types[21] = new BFiniteType("$anonType$106", xmlValues, 6);
                            types[22] = ___init.$type$BServiceType;
                            types[23] = ___init.$type$BFiniteType;
                            types[24] = ___init.$type$BTableType;
                            types[25] = ___init.$type$BStreamType;
                            Set<Object> decimalValues = new LinkedHashSet<>();
                            decimalValues.add("decimal");
                            types[26] = new BFiniteType("$anonType$100", decimalValues, 6);
                            types[27] = ___init.$type$BTypeHandle;
                            // One checkIsType call against the whole union decides the outcome.
                            // For example, "json" matches member 18 and a BArrayType record
                            // matches member 10, and either sets condition to true.
                            condition = TypeChecker.checkIsType(candidate, new BUnionType(types, 6));
                            break;
                        case 1:
                            break;
                        case 6:
                        case 7:
                            break freeze;
                        case 8:
                        case 9:
                            throw error;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break done;
                        default:
                            break suspend;
                    }
                    if (condition) {
                        // The value is passed through uncast because the union mixes string
                        // members with record members.
                        result = bType;
                        break done;
                    }
                    // The message has the same text as getVariableDcl, so the two failures can
                    // only be told apart by where they were thrown.
                    message = "Invalid type";
                    $value$_anonType_builtin_0 detailValue = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    $value$_anonType_builtin_0.$init(___strand, detailValue);
                    detailRecord = detailValue;
                    detail = detailRecord;
                }
                state = 7;
                // As in the other methods, state 7 makes a resumed run repeat only the freeze.
                frozenDetail = built_in_methods.freeze(___strand, detail, true);
                if (!___strand.isYielded()) {
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                    throw error;
                }
            }
            // Suspended: save the locals so the call can be resumed
            getTypeFrame frame = new getTypeFrame();
            frame._0 = result;
            frame._1 = bType;
            frame._syn0 = bTypeSet;
            frame._2 = condition;
            frame._3 = candidate;
            frame._5 = ___res;
            frame._6 = ___resError;
            frame._8 = message;
            frame._9 = detail;
            frame._10 = detailRecord;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            ___strand.frames[___strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }

    /**
     * Returns typeDef as a MapValue when it matches the TypeDef type. Otherwise it formats a
     * message that includes the rejected value and throws it. This method can suspend at two
     * points, sprintf and freeze.
     */
    public static MapValue getTypeDef(Strand ___strand, Object typeDef, boolean typeDefSet) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean condition = false;
        Object candidate = null;
        Object ___res = null;
        ErrorValue ___resError = null;
        // These extra locals hold the format string and its argument list. They are saved and
        // restored with the rest so a resume inside sprintf can repeat the call with the same
        // inputs.
        String format = null;
        ArrayValue formatArgs = null;
        long formatArgsLength = 0L;
        Object formatArg = null;
        long formatArgIndex = 0L;
        String message = null;
        Object detail = null;
        MapValue detailRecord = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (___strand.resumeIndex > 0) {
            getTypeDefFrame frame = (getTypeDefFrame) ___strand.frames[--___strand.resumeIndex];
            typeDef = frame._1;
            typeDefSet = frame._syn0;
            condition = frame._2;
            candidate = frame._3;
            ___res = frame._5;
            ___resError = frame._6;
            format = frame._8;
            formatArgs = frame._9;
            formatArgsLength = frame._10;
            formatArg = frame._11;
            formatArgIndex = frame._12;
            message = frame._13;
            detail = frame._14;
            detailRecord = frame._15;
            frozenDetail = frame._16;
            error = frame._17;
            state = frame.state;
        }
        MapValue result = null;
        done: {
            suspend: {
                freeze: {
                    // The extra formatMessage block gives sprintf its own re-entry point, so the
                    // state numbers shift by two compared with the other three methods.
                    formatMessage: {
                        switch (state) {
                            case 0:
                                candidate = typeDef;
                                condition = TypeChecker.checkIsType(candidate, ___init.$type$TypeDef);
                                break;
                            case 1:
                                break;
                            case 6:
                            case 7:
                                // States 6 and 7 re-enter just before sprintf, which is called
                                // again with the restored format and formatArgs.
                                break formatMessage;
                            case 8:
                            case 9:
                                // States 8 and 9 skip formatting and go straight to freezing,
                                // using the message restored from the frame.
                                break freeze;
                            case 10:
                            case 11:
                                // In this method the rethrow states are 10 and 11, not 8 and 9 as
                                // in the other methods.
                                throw error;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                break done;
                            default:
                                break suspend;
                        }
                        if (condition) {
                            result = (MapValue) typeDef;
                            break done;
                        }
                        // Its only %s is filled from formatArgs[0], which holds the rejected
                        // typeDef itself.
                        format = "Invalid type definition: %s";
                        formatArgsLength = -1L;
                        BType[] argTypes = new BType[2];
                        argTypes[0] = BTypes.typeAny;
                        argTypes[1] = BTypes.typeError;
                        // The argument array's element type is the union of any and error, so the
                        // rejected value can be stored whatever its type.
                        formatArgs = new ArrayValue(new BArrayType(new BUnionType(argTypes, 1), -1), formatArgsLength);
                        formatArg = typeDef;
                        formatArgIndex = 0L;
                        // typeDef is placed at index 0, so the array has exactly one argument for
                        // the single %s.
                        Lists.add(formatArgs, formatArgIndex, formatArg);
                    }
                    // State 7 is recorded before sprintf so that a suspension there resumes at the
                    // formatting step.
                    state = 7;
                    message = print.sprintf(___strand, format, true, formatArgs, true);
                    // A yielded sprintf leaves message incomplete. Breaking to suspend saves state
                    // 7, and the detail record is not built until the message is ready.
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    $value$_anonType_builtin_0 detailValue = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    $value$_anonType_builtin_0.$init(___strand, detailValue);
                    detailRecord = detailValue;
                    detail = detailRecord;
                }
                // State 9 marks the freeze step. A resume in state 8 or 9 keeps the already
                // formatted message and repeats only the freeze.
                state = 9;
                frozenDetail = built_in_methods.freeze(___strand, detail, true);
                // When freeze completes without yielding, the error combines the formatted message
                // with the frozen detail and is thrown. Otherwise the frame is saved with state 9.
                if (!___strand.isYielded()) {
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                    throw error;
                }
            }
            // Suspended: save the locals so the call can be resumed
            getTypeDefFrame frame = new getTypeDefFrame();
            frame._0 = result;
            frame._1 = typeDef;
            frame._syn0 = typeDefSet;
            frame._2 = condition;
            frame._3 = candidate;
            frame._5 = ___res;
            frame._6 = ___resError;
            frame._8 = format;
            frame._9 = formatArgs;
            frame._10 = formatArgsLength;
            frame._11 = formatArg;
            frame._12 = formatArgIndex;
            frame._13 = message;
            frame._14 = detail;
            frame._15 = detailRecord;
            frame._16 = frozenDetail;
            frame._17 = error;
            frame.state = state;
            // As in the other methods, this push is undone by the pre-decrement when the method is
            // next entered on this strand.
            ___strand.frames[___strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }
}
