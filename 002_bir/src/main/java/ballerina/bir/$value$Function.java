/*
 * Fills a map value with the default entries of a function record: a zero count, six typed empty
 * arrays, two separately built names, an invokable type value and a flags number. The constructor
 * only sets the runtime type, so $init must be called with the strand before the entries exist.
 * The nested values are created and initialised through their own $init calls on the same strand.
 * If the strand is resumed, the locals and state come from a saved frame instead.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Function extends MapValueImpl implements MapValue {

    public $value$Function(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Function__init_(strand, self);
    }

    public static void Function__init_(Strand strand, MapValue self) {
        // This runs before the cancel check, so a cancelled strand still has its channel details
        // cleared and then throws before any entry is stored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each group of locals below (value, size, map, key) starts at a default. They move only
        // between these variables and the frame fields _2 to _41.
        long argsCount = 0L;
        MapValue argsCountMap = null;
        String argsCountKey = null;
        ArrayValue basicBlocks = null;
        long basicBlocksSize = 0L;
        MapValue basicBlocksMap = null;
        String basicBlocksKey = null;
        ArrayValue params = null;
        long paramsSize = 0L;
        MapValue paramsMap = null;
        String paramsKey = null;
        ArrayValue paramDefaultBBs = null;
        long paramDefaultBBsSize = 0L;
        MapValue paramDefaultBBsMap = null;
        String paramDefaultBBsKey = null;
        ArrayValue errorEntries = null;
        long errorEntriesSize = 0L;
        MapValue errorEntriesMap = null;
        String errorEntriesKey = null;
        ArrayValue localVars = null;
        long localVarsSize = 0L;
        MapValue localVarsMap = null;
        String localVarsKey = null;
        MapValue name = null;
        MapValue nameMap = null;
        String nameKey = null;
        MapValue workerName = null;
        MapValue workerNameMap = null;
        String workerNameKey = null;
        MapValue typeValue = null;
        MapValue typeValueMap = null;
        String typeValueKey = null;
        long flags = 0L;
        MapValue flagsMap = null;
        String flagsKey = null;
        ArrayValue annotAttachments = null;
        long annotAttachmentsSize = 0L;
        MapValue annotAttachmentsMap = null;
        String annotAttachmentsKey = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex pops the top frame, which must be a Function__init_Frame.
        // Restoring then copies frame fields _2 to _41 into the locals in a fixed order.
        if (strand.resumeIndex > 0) {
            Function__init_Frame frame = (Function__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            argsCount = frame._2;
            argsCountMap = frame._3;
            argsCountKey = frame._4;
            basicBlocks = frame._5;
            basicBlocksSize = frame._6;
            basicBlocksMap = frame._7;
            basicBlocksKey = frame._8;
            params = frame._9;
            paramsSize = frame._10;
            paramsMap = frame._11;
            paramsKey = frame._12;
            paramDefaultBBs = frame._13;
            paramDefaultBBsSize = frame._14;
            paramDefaultBBsMap = frame._15;
            paramDefaultBBsKey = frame._16;
            errorEntries = frame._17;
            errorEntriesSize = frame._18;
            errorEntriesMap = frame._19;
            errorEntriesKey = frame._20;
            localVars = frame._21;
            localVarsSize = frame._22;
            localVarsMap = frame._23;
            localVarsKey = frame._24;
            name = frame._25;
            nameMap = frame._26;
            nameKey = frame._27;
            workerName = frame._28;
            workerNameMap = frame._29;
            workerNameKey = frame._30;
            typeValue = frame._31;
            typeValueMap = frame._32;
            typeValueKey = frame._33;
            flags = frame._34;
            flagsMap = frame._35;
            flagsKey = frame._36;
            annotAttachments = frame._37;
            annotAttachmentsSize = frame._38;
            annotAttachmentsMap = frame._39;
            annotAttachmentsKey = frame._40;
            result = frame._41;
            // The restore order here and the save order in the default branch pair each local with
            // the same frame field. A change to one list must be made in the other.
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 builds the defaults. Later stores come after this one, so an
                // exception from a nested $init leaves the map with only the entries stored so
                // far.
                MapUtils.handleMapStore(self, "argsCount", 0L);
                // Each array gets its own BArrayType, whose element type is a BUnionType of the
                // named record type held in ___init and BTypes.typeNull. The array elements may
                // therefore be null.
                MapUtils.handleMapStore(self, "basicBlocks", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), -1L));
                MapUtils.handleMapStore(self, "params", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$FunctionParam, BTypes.typeNull }, 7), -1), -1L));
                // This entry is an array of arrays. The outer BArrayType wraps an inner one with
                // the same element union as basicBlocks.
                MapUtils.handleMapStore(self, "paramDefaultBBs", new ArrayValue(new BArrayType(new BArrayType(new BUnionType(new BType[] { ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), -1), -1L));
                MapUtils.handleMapStore(self, "errorEntries", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$ErrorEntry, BTypes.typeNull }, 7), -1), -1L));
                MapUtils.handleMapStore(self, "localVars", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$VariableDcl, BTypes.typeNull }, 7), -1), -1L));
                // A fresh $value$Name is built and initialised on this strand before it is stored.
                // The entry is never left holding an uninitialised object.
                $value$Name newName = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, newName);
                MapUtils.handleMapStore(self, "name", newName);
                // A second instance, not the one stored under "name", so changes to one name entry
                // do not show through the other.
                $value$Name newWorkerName = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, newWorkerName);
                MapUtils.handleMapStore(self, "workerName", newWorkerName);
                // The type value is built from the BInvokableType type object held in ___init,
                // then initialised before the store, like the names.
                $value$BInvokableType newTypeValue = new $value$BInvokableType(___init.$type$BInvokableType);
                $value$BInvokableType.$init(strand, newTypeValue);
                MapUtils.handleMapStore(self, "typeValue", newTypeValue);
                MapUtils.handleMapStore(self, "flags", 1024L);
                // The last array repeats the same pattern for annotation attachments. This is the
                // sixth typed array written in state 0.
                MapUtils.handleMapStore(self, "annotAttachments", new ArrayValue(new BArrayType(new BUnionType(new BType[] { ___init.$type$AnnotationAttachment, BTypes.typeNull }, 7), -1), -1L));
                break;
            // States 1 to 5 leave the map untouched and fall straight to the end.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: keep the frame on the strand so it can be resumed later
                Function__init_Frame frame = new Function__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                frame._2 = argsCount;
                frame._3 = argsCountMap;
                frame._4 = argsCountKey;
                frame._5 = basicBlocks;
                frame._6 = basicBlocksSize;
                frame._7 = basicBlocksMap;
                frame._8 = basicBlocksKey;
                frame._9 = params;
                frame._10 = paramsSize;
                frame._11 = paramsMap;
                frame._12 = paramsKey;
                frame._13 = paramDefaultBBs;
                frame._14 = paramDefaultBBsSize;
                frame._15 = paramDefaultBBsMap;
                frame._16 = paramDefaultBBsKey;
                frame._17 = errorEntries;
                frame._18 = errorEntriesSize;
                frame._19 = errorEntriesMap;
                frame._20 = errorEntriesKey;
                frame._21 = localVars;
                frame._22 = localVarsSize;
                frame._23 = localVarsMap;
                frame._24 = localVarsKey;
                frame._25 = name;
                frame._26 = nameMap;
                frame._27 = nameKey;
                frame._28 = workerName;
                frame._29 = workerNameMap;
                frame._30 = workerNameKey;
                frame._31 = typeValue;
                frame._32 = typeValueMap;
                frame._33 = typeValueKey;
                frame._34 = flags;
                frame._35 = flagsMap;
                frame._36 = flagsKey;
                frame._37 = annotAttachments;
                frame._38 = annotAttachmentsSize;
                frame._39 = annotAttachmentsMap;
                frame._40 = annotAttachmentsKey;
                frame._41 = result;
                frame.state = state;
                // A fresh call starts at state 0, so only a resumed frame reaches this branch. The
                // write at resumeIndex followed by the increment puts it back in the slot it was
                // popped from.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
