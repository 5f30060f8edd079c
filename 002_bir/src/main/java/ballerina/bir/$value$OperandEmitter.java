/*
 * Prints one BIR operand for the emitter. emitOp reads the variable name at
 * op.variableDcl.name.value. If the name equals "%0" it passes a one-element list holding "%ret"
 * to bir_emitter.print; otherwise it passes a list holding that name. The method resumes through
 * strand frames. Every local is saved in an OperandEmitter_emitOpFrame when print yields or the
 * state is unrecognized, and restored when resumeIndex is positive, so the pending print is called
 * again with the same list. call, get and set give name-based access, and the object exposes no
 * fields.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Object that prints a BIR operand: either the return register or the declared variable name.
 */
public class $value$OperandEmitter extends AbstractObjectValue implements ObjectValue {

    /**
     * op must be a map nested as variableDcl, then name, then value, ending in a string. first and
     * tabs are carried in the frame, and hasLhs decides whether tabs is reset to an empty string.
     */
    public void emitOp( Strand _strand, MapValue op, boolean first, String tabs, boolean hasLhs ) {
            ChannelDetails[] channels = new ChannelDetails[0];
            _strand.updateChannelDetails(channels);

            if (_strand.cancel){
                throw BallerinaErrors.createCancelledFutureError();
            }
            String emptyTabs = null;
            String varName = null;
            MapValue nameMap = null;
            MapValue varDclMap = null;
            MapValue opMap = null;
            String varDclKey = null;
            String nameKey = null;
            String valueKey = null;
            String retRegName = null;
            boolean isRetReg = false;
            ArrayValue retArgs = null;
            long retArgsLength = 0L;
            Object retArg = null;
            String retReg = null;
            long retArgIndex = 0L;
            Object retAddResult = null;
            ArrayValue args = null;
            long argsLength = 0L;
            Object arg = null;
            String argName = null;
            MapValue argNameMap = null;
            MapValue argVarDclMap = null;
            MapValue argOpMap = null;
            String argVarDclKey = null;
            String argNameKey = null;
            String argValueKey = null;
            long argIndex = 0L;
            Object argAddResult = null;
            Object printResult = null;
            int state = 0;
            // Every local, including the flags, the built lists and the state, comes back from the
            // popped frame. This lets a resumed call skip the name lookup and reuse the list it
            // built before suspending.
            if (_strand.resumeIndex > 0) {
                OperandEmitter_emitOpFrame emitOp_emitOpFrame = ((OperandEmitter_emitOpFrame)_strand.frames[--_strand.resumeIndex]);
                op = emitOp_emitOpFrame._2;
                first = emitOp_emitOpFrame._syn0;
                tabs = emitOp_emitOpFrame._3;
                hasLhs = emitOp_emitOpFrame._syn1;
                emptyTabs = emitOp_emitOpFrame._4;
                varName = emitOp_emitOpFrame._5;
                nameMap = emitOp_emitOpFrame._6;
                varDclMap = emitOp_emitOpFrame._7;
                opMap = emitOp_emitOpFrame._8;
                varDclKey = emitOp_emitOpFrame._9;
                nameKey = emitOp_emitOpFrame._10;
                valueKey = emitOp_emitOpFrame._11;
                retRegName = emitOp_emitOpFrame._12;
                isRetReg = emitOp_emitOpFrame._13;
                retArgs = emitOp_emitOpFrame._14;
                retArgsLength = emitOp_emitOpFrame._15;
                retArg = emitOp_emitOpFrame._16;
                retReg = emitOp_emitOpFrame._17;
                retArgIndex = emitOp_emitOpFrame._18;
                retAddResult = emitOp_emitOpFrame._19;
                args = emitOp_emitOpFrame._20;
                argsLength = emitOp_emitOpFrame._21;
                arg = emitOp_emitOpFrame._22;
                argName = emitOp_emitOpFrame._23;
                argNameMap = emitOp_emitOpFrame._24;
                argVarDclMap = emitOp_emitOpFrame._25;
                argOpMap = emitOp_emitOpFrame._26;
                argVarDclKey = emitOp_emitOpFrame._27;
                argNameKey = emitOp_emitOpFrame._28;
                argValueKey = emitOp_emitOpFrame._29;
                argIndex = emitOp_emitOpFrame._30;
                argAddResult = emitOp_emitOpFrame._31;
                printResult = emitOp_emitOpFrame._32;
                state = emitOp_emitOpFrame.state;
            }

            // States 7 and 11 mean a print of the return-register list or of the
            // variable-name list is pending; the other known states are finished.
            switch (state) {
                case 0:
                    // The flag is inverted before it is tested, so tabs becomes "" only when the
                    // caller passed hasLhs as false. For example, false becomes true and tabs is
                    // set to "", while true becomes false and tabs keeps the caller's value. Case
                    // 0 then falls through into the lookup below.
                    hasLhs = !hasLhs;
                    if (hasLhs) {
                        emptyTabs = "";
                        tabs = emptyTabs;
                    }
                case 1:
                case 2:
                case 3:
                    // Each cast throws ClassCastException if a level holds a value of another
                    // type. The lookup path is fixed by the three key strings set here.
                    opMap = op;
                    varDclKey = "variableDcl";
                    varDclMap = (MapValue) opMap.get(varDclKey);
                    nameKey = "name";
                    nameMap = (MapValue) varDclMap.get(nameKey);
                    valueKey = "value";
                    varName = (String) nameMap.get(valueKey);
                    retRegName = "%0";
                    // For example, the name "%0" makes isRetReg true, and "x" makes it false.
                    isRetReg = TypeChecker.isEqual(varName, retRegName);
                // Entering at state 4 or 5 skips the lookup and relies on the isRetReg value
                // restored from the frame.
                case 4:
                case 5:
                    if (isRetReg) {
                        // Trace for varName "%0": the list gets "%ret" at index 0, so retArgs
                        // holds ["%ret"], and state 7 selects retArgs for the print below.
                        retArgsLength = -1L;
                        retArgs = new ArrayValue(new BArrayType(BTypes.typeAny, -1), retArgsLength);
                        retReg = "%ret";
                        retArg = retReg;
                        retArgIndex = 0L;
                        Lists.add(retArgs, retArgIndex, retArg);
                        retAddResult = null;
                        state = 7;
                    } else {
                        // This branch reads the same variableDcl, name and value path again, so
                        // the list holds the same string as varName. For example, "x" gives args
                        // ["x"] and state 11.
                        argsLength = -1L;
                        args = new ArrayValue(new BArrayType(BTypes.typeAny, -1), argsLength);
                        argOpMap = op;
                        argVarDclKey = "variableDcl";
                        argVarDclMap = (MapValue) argOpMap.get(argVarDclKey);
                        argNameKey = "name";
                        argNameMap = (MapValue) argVarDclMap.get(argNameKey);
                        argValueKey = "value";
                        argName = (String) argNameMap.get(argValueKey);
                        arg = argName;
                        argIndex = 0L;
                        Lists.add(args, argIndex, arg);
                        argAddResult = null;
                        state = 11;
                    }
                    break;
                // Resuming at 6 or 7, or at 10 or 11, skips building the list. The restored
                // retArgs or args is passed to print again, which lets print continue from its own
                // saved frame.
                case 6:
                case 7:
                    state = 7;
                    break;
                case 10:
                case 11:
                    state = 11;
                    break;
                // These states return at once, with no print and no frame pushed.
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    return ;
                // Any other state leaves the switch without printing and reaches the frame push at
                // the end with its state unchanged.
                default:
                    break;
            }

            if (state == 7 || state == 11) {
                // on resume the print is invoked again so it can continue from its own frame
                bir_emitter.print(_strand, state == 7 ? retArgs : args, true);
                // If print finished without yielding, the operand has been emitted and no frame is
                // left on the strand.
                if (!_strand.isYielded()) {
                    return ;
                }
            }

            // Reached only when print yielded or the state matched no known case. Saving every
            // local and the state lets the next call with a positive resumeIndex re-enter at state
            // 7 or 11.
            OperandEmitter_emitOpFrame emitOp_emitOpFrame = new OperandEmitter_emitOpFrame();
            emitOp_emitOpFrame._2 = op;
            emitOp_emitOpFrame._syn0 = first;
            emitOp_emitOpFrame._3 = tabs;
            emitOp_emitOpFrame._syn1 = hasLhs;
            emitOp_emitOpFrame._4 = emptyTabs;
            emitOp_emitOpFrame._5 = varName;
            emitOp_emitOpFrame._6 = nameMap;
            emitOp_emitOpFrame._7 = varDclMap;
            emitOp_emitOpFrame._8 = opMap;
            emitOp_emitOpFrame._9 = varDclKey;
            emitOp_emitOpFrame._10 = nameKey;
            emitOp_emitOpFrame._11 = valueKey;
            emitOp_emitOpFrame._12 = retRegName;
            emitOp_emitOpFrame._13 = isRetReg;
            emitOp_emitOpFrame._14 = retArgs;
            emitOp_emitOpFrame._15 = retArgsLength;
            emitOp_emitOpFrame._16 = retArg;
            emitOp_emitOpFrame._17 = retReg;
            emitOp_emitOpFrame._18 = retArgIndex;
            emitOp_emitOpFrame._19 = retAddResult;
            emitOp_emitOpFrame._20 = args;
            emitOp_emitOpFrame._21 = argsLength;
            emitOp_emitOpFrame._22 = arg;
            emitOp_emitOpFrame._23 = argName;
            emitOp_emitOpFrame._24 = argNameMap;
            emitOp_emitOpFrame._25 = argVarDclMap;
            emitOp_emitOpFrame._26 = argOpMap;
            emitOp_emitOpFrame._27 = argVarDclKey;
            emitOp_emitOpFrame._28 = argNameKey;
            emitOp_emitOpFrame._29 = argValueKey;
            emitOp_emitOpFrame._30 = argIndex;
            emitOp_emitOpFrame._31 = argAddResult;
            emitOp_emitOpFrame._32 = printResult;
            emitOp_emitOpFrame.state = state;
            _strand.frames[_strand.resumeIndex++] = emitOp_emitOpFrame;
    }


    @Override
    public Object call(Strand strand, java.lang.String functionName, java.lang.Object[] paramValues) {
        switch (functionName) {
            case "__init":
                this.__init(strand);
                return null;
            case "emitOp":
                this.emitOp(strand, ((MapValue) paramValues[0]), ((Boolean) paramValues[1]), ((String) paramValues[2]), ((Boolean) paramValues[3]));
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + functionName);
        }
    }

    @Override
    public Object get(java.lang.String fieldName) {
        switch (fieldName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(java.lang.String fieldName, java.lang.Object value) {
        // checkFieldUpdate runs before the lookup. After it, every name throws because there are
        // no fields to set.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public $value$OperandEmitter(BObjectType type) {
        super(type);
    }


    /**
     * The object initializer does no work on the object. It checks for cancellation and restores a
     * saved frame. Like the record initializers, it pushes a frame back only for a state outside 0
     * to 5.
     */
    public void __init(Strand _strand ) {
            ChannelDetails[] channels = new ChannelDetails[0];
            _strand.updateChannelDetails(channels);

            if (_strand.cancel){
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object _wrkr_self_1 = null;
            int state = 0;
            if (_strand.resumeIndex > 0) {
                OperandEmitter___initFrame _frame = ((OperandEmitter___initFrame)_strand.frames[--_strand.resumeIndex]);
                _wrkr_self_1 = _frame._2;
                state = _frame.state;
            }

            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default:
                    // unknown state: push the frame back so the strand can resume later
                    OperandEmitter___initFrame _frame = new OperandEmitter___initFrame();
                    _frame._2 = _wrkr_self_1;
                    _frame.state = state;
                    _strand.frames[_strand.resumeIndex++] = _frame;
                    return;
            }
    }
}
