/*
 * Sets up the lang.table module's runtime types and its startup and shutdown sequence. The types
 * are a TableIterator object, an anonymous object whose next yields a record, and fourteen
 * anonymous record types. Types are built in two phases, bare instances first and then fields and
 * functions, so any type can refer to another; only then is an instance of this class registered
 * as the module's value creator, which builds records and TableIterator objects by name. main runs
 * the init chain (lang.annotations, then lang.table) and then the start chain on one scheduler,
 * stopping at the first panic; $moduleStop runs the stop functions in the opposite order. The
 * init, start and stop functions are resumable: when a strand yields they push a frame holding
 * their state, and they pop it on re-entry.
 */
package ballerina.lang_table;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * ValueCreator that builds this module's records and objects from their type names; it keeps no
 * instance state, so the single registered instance serves every lookup.
 */
public class ___init extends ValueCreator {

    /**
     * Type slots are assigned by $createTypeInstances and completed by the $populate methods; each
     * stays null until $createTypes runs, so neither create method should be used before then.
     */
    public static BType $type$$anonType$0;
    public static BType $type$TableIterator;
    public static BType $type$$anonType$1;
    public static BType $type$$anonType$2;

    public static BType $type$$anonType$3;

    public static BType $type$$anonType$4;

    public static BType $type$$anonType$5;

    public static BType $type$$anonType$6;

    public static BType $type$$anonType$7;

    public static BType $type$$anonType$8;

    public static BType $type$$anonType$9;

    public static BType $type$$anonType$10;

    public static BType $type$$anonType$11;

    public static BType $type$$anonType$12;

    public static BType $type$$anonType$13;

    public static BType $type$$anonType$14;


    /**
     * Module annotation map; it is assigned a fresh map of any in state 1 of
     * ballerina_lang_table__init_ and then passed to AnnotationUtils.processAnnotations for each
     * module type.
     */
    public static MapValue $annotation_data;

    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Nothing to set up, since all types live in static fields.
     */
    public ___init() {
        // Do nothing.
    }

    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "$anonType$0":
                {
                    $value$_anonType_0 record = new $value$_anonType_0($type$$anonType$0);
                    $value$_anonType_0.$init(new Strand(null), record);
                    return record;
                }
            case "$anonType$1":
                {
                    $value$_anonType_1 record = new $value$_anonType_1($type$$anonType$1);
                    $value$_anonType_1.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$3":
                {
                    $value$_anonType_3 record = new $value$_anonType_3($type$$anonType$3);
                    $value$_anonType_3.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$4":
                {
                    $value$_anonType_4 record = new $value$_anonType_4($type$$anonType$4);
                    $value$_anonType_4.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$5":
                {
                    $value$_anonType_5 record = new $value$_anonType_5($type$$anonType$5);
                    $value$_anonType_5.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$6":
                {
                    $value$_anonType_6 record = new $value$_anonType_6($type$$anonType$6);
                    $value$_anonType_6.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$7":
                {
                    $value$_anonType_7 record = new $value$_anonType_7($type$$anonType$7);
                    $value$_anonType_7.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$8":
                {
                    $value$_anonType_8 record = new $value$_anonType_8($type$$anonType$8);
                    $value$_anonType_8.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$9":
                {
                    $value$_anonType_9 record = new $value$_anonType_9($type$$anonType$9);
                    $value$_anonType_9.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$10":
                {
                    $value$_anonType_10 record = new $value$_anonType_10($type$$anonType$10);
                    $value$_anonType_10.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$11":
                {
                    $value$_anonType_11 record = new $value$_anonType_11($type$$anonType$11);
                    $value$_anonType_11.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$12":
                {
                    $value$_anonType_12 record = new $value$_anonType_12($type$$anonType$12);
                    $value$_anonType_12.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$13":
                {
                    $value$_anonType_13 record = new $value$_anonType_13($type$$anonType$13);
                    $value$_anonType_13.$init(new Strand(null), record);
                    return record;
                }

            case "$anonType$14":
                {
                    $value$_anonType_14 record = new $value$_anonType_14($type$$anonType$14);
                    $value$_anonType_14.$init(new Strand(null), record);
                    return record;
                }

            default:
                break;
        }
        // Reached from the default branch for every name not listed above.
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler sch, Strand parentStrand, Map properties, Object[] initArgs) {
        switch (typeName) {
            case "TableIterator":
                {
                    ObjectValue tableIterator = new $value$TableIterator((BObjectType) $type$TableIterator);
                    Strand strand = new Strand(sch, parentStrand, properties);
                    // __init reports failure by returning an ErrorValue rather than throwing, so
                    // the result is checked and rethrown; on success the return value is dropped
                    // and the object itself is returned.
                    Object result = tableIterator.call(strand, "__init", initArgs);
                    if (result instanceof ErrorValue) {
                        throw (ErrorValue) result;
                    }
                    return tableIterator;
                }
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Configures the launch, runs module init and then module start on one scheduler, and stops
     * the listeners only if both finish without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);

        // The shutdown hook is registered before any module code runs, so it is in place even if
        // init panics.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        FutureValue futureValue = null;
// invoke the init function of the module and it's dependencies
        futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$,
                                                null), null, BTypes.typeAny);
        // Gives the strand room for 100 saved frames; each resumable function pushes one frame at
        // strand.resumeIndex when it yields, so this caps how many nested calls can be suspended
        // at once.
        futureValue.strand.frames = new Object[100];
        // The code reads the panic and the result from futureValue right after start returns.
        futureValue.strand.scheduler.start();
        // A panic in init ends main here, so the start chain and stopListeners are skipped.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        Object value = futureValue.result;
        // A result that is not a panic, which may be an error value returned by $moduleInit, goes
        // to handleRuntimeReturnValues.
        RuntimeUtils.handleRuntimeReturnValues(value);
// invoke the start function of the module
        futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$,
                                                null), null, BTypes.typeAny);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // Start is handled like init: a panic is reported and main returns before stopListeners.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        value = futureValue.result;
        RuntimeUtils.handleRuntimeReturnValues(value);

        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters for FPValue: arguments arrive as an Object array whose first slot is cast to the
     * Strand, which is why main schedules them with a one-element array.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Consumer adapters used by $moduleStop; they return nothing, matching scheduleConsumer.
     */
    public static void $lambda$ballerina_lang_table__stop_(Object[] args) {
        ballerina_lang_table__stop_((Strand) args[0]);
    }

    /**
     * Delegates to the lang.annotations stop function, so $moduleStop can schedule it the same way
     * as this module's stop.
     */
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    /**
     * First phase of type setup: creates every type object with its name and the lang.table
     * package but no fields or functions, so the populate methods can refer to any of them.
     * TableIterator and $anonType$2 are object types and the rest are record types; among the
     * records, only $anonType$0 and $anonType$1 pass true where the others pass false.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.table", ""), 2049, true, 6);
        $type$TableIterator = new BObjectType("TableIterator", new BPackage("ballerina", "lang.table", ""), 0);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "lang.table", ""), 2049, true, 6);
        $type$$anonType$2 = new BObjectType("$anonType$2", new BPackage("ballerina", "lang.table", ""), 6145);

        $type$$anonType$3 = new BRecordType("$anonType$3", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$4 = new BRecordType("$anonType$4", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$5 = new BRecordType("$anonType$5", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$6 = new BRecordType("$anonType$6", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$7 = new BRecordType("$anonType$7", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$8 = new BRecordType("$anonType$8", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$9 = new BRecordType("$anonType$9", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$10 = new BRecordType("$anonType$10", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$11 = new BRecordType("$anonType$11", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$12 = new BRecordType("$anonType$12", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$13 = new BRecordType("$anonType$13", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);

        $type$$anonType$14 = new BRecordType("$anonType$14", new BPackage("ballerina", "lang.table", ""), 2049, false, 6);
    }

    /**
     * $anonType$0 is the record returned by TableIterator.next: one field, value, holding a map
     * whose members are anydata or error. Its rest field type is null, unlike the empty records
     * below, which take anydata.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType $anonType$0 = (BRecordType) $type$$anonType$0;
        Map<String, BField> $anonType$0Fields = new LinkedHashMap<>();
        $anonType$0Fields.put("value", new BField(new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5)), "value", 257));
        $anonType$0.setFields($anonType$0Fields);
        $anonType$0.restFieldType = null;
    }

    /**
     * Gives TableIterator a field m holding a table of anydata or error, an __init that takes such
     * a table and returns nil, and one method, next, returning $anonType$0 or nil. Using
     * $type$$anonType$0 here relies on $createTypeInstances having run first.
     */
    public static void $populate$type$TableIterator() {
        BObjectType tableIterator = (BObjectType) $type$TableIterator;
        Map<String, BField> tableIteratorFields = new LinkedHashMap<>();
        tableIteratorFields.put("m", new BField(new BTableType(new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5)), "m", 1024));
        tableIterator.setFields(tableIteratorFields);
        BObjectType tableIteratorType = (BObjectType) $type$TableIterator;
        tableIterator.setInitializer(new AttachedFunction("__init", tableIteratorType,
                new BFunctionType(new BType[]{new BTableType(new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5))}, BTypes.typeNull), 8388617));
        // The attached-function array is sized for next alone, because __init is set separately as
        // the initializer.
        AttachedFunction[] tableIteratorAttachedFunctions = new AttachedFunction[1];
        tableIteratorType = (BObjectType) $type$TableIterator;
        tableIteratorAttachedFunctions[0] = new AttachedFunction("next", tableIteratorType,
                new BFunctionType(new BType[]{}, new BUnionType(new BType[]{$type$$anonType$0, BTypes.typeNull}, 7)), 8388619);
        tableIterator.setAttachedFunctions(tableIteratorAttachedFunctions);
    }

    /**
     * Same shape as $anonType$0: a single value field holding a map of anydata or error, and no
     * rest field type; it is the record returned by $anonType$2.next.
     */
    public static void $populate$type$$anonType$1() {
        BRecordType $anonType$1 = (BRecordType) $type$$anonType$1;
        Map<String, BField> $anonType$1Fields = new LinkedHashMap<>();
        $anonType$1Fields.put("value", new BField(new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5)), "value", 257));
        $anonType$1.setFields($anonType$1Fields);
        $anonType$1.restFieldType = null;
    }

    /**
     * An object type with no fields whose only method, next, returns $anonType$1 or nil; an empty
     * field map is set rather than none.
     */
    public static void $populate$type$$anonType$2() {
        BObjectType $anonType$2 = (BObjectType) $type$$anonType$2;
        Map<String, BField> $anonType$2Fields = new LinkedHashMap<>();
        $anonType$2.setFields($anonType$2Fields);
        AttachedFunction[] $anonType$2AttachedFunctions = new AttachedFunction[1];
        BObjectType $anonType$2Type = (BObjectType) $type$$anonType$2;
        $anonType$2AttachedFunctions[0] = new AttachedFunction("next", $anonType$2Type,
                new BFunctionType(new BType[]{}, new BUnionType(new BType[]{$type$$anonType$1, BTypes.typeNull}, 7)), 8388745);
        $anonType$2.setAttachedFunctions($anonType$2AttachedFunctions);
    }

    /**
     * Records $anonType$3 through $anonType$14 all take this form: no declared fields and anydata
     * as the rest field type, so all of their contents are typed by that rest type.
     */
    public static void $populate$type$$anonType$3() {
        BRecordType $anonType$3 = (BRecordType) $type$$anonType$3;
        Map<String, BField> $anonType$3Fields = new LinkedHashMap<>();
        $anonType$3.setFields($anonType$3Fields);
        $anonType$3.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$4() {
        BRecordType $anonType$4 = (BRecordType) $type$$anonType$4;
        Map<String, BField> $anonType$4Fields = new LinkedHashMap<>();
        $anonType$4.setFields($anonType$4Fields);
        $anonType$4.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$5() {
        BRecordType $anonType$5 = (BRecordType) $type$$anonType$5;
        Map<String, BField> $anonType$5Fields = new LinkedHashMap<>();
        $anonType$5.setFields($anonType$5Fields);
        $anonType$5.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$6() {
        BRecordType $anonType$6 = (BRecordType) $type$$anonType$6;
        Map<String, BField> $anonType$6Fields = new LinkedHashMap<>();
        $anonType$6.setFields($anonType$6Fields);
        $anonType$6.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$7() {
        BRecordType $anonType$7 = (BRecordType) $type$$anonType$7;
        Map<String, BField> $anonType$7Fields = new LinkedHashMap<>();
        $anonType$7.setFields($anonType$7Fields);
        $anonType$7.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$8() {
        BRecordType $anonType$8 = (BRecordType) $type$$anonType$8;
        Map<String, BField> $anonType$8Fields = new LinkedHashMap<>();
        $anonType$8.setFields($anonType$8Fields);
        $anonType$8.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$9() {
        BRecordType $anonType$9 = (BRecordType) $type$$anonType$9;
        Map<String, BField> $anonType$9Fields = new LinkedHashMap<>();
        $anonType$9.setFields($anonType$9Fields);
        $anonType$9.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$10() {
        BRecordType $anonType$10 = (BRecordType) $type$$anonType$10;
        Map<String, BField> $anonType$10Fields = new LinkedHashMap<>();
        $anonType$10.setFields($anonType$10Fields);
        $anonType$10.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$11() {
        BRecordType $anonType$11 = (BRecordType) $type$$anonType$11;
        Map<String, BField> $anonType$11Fields = new LinkedHashMap<>();
        $anonType$11.setFields($anonType$11Fields);
        $anonType$11.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$12() {
        BRecordType $anonType$12 = (BRecordType) $type$$anonType$12;
        Map<String, BField> $anonType$12Fields = new LinkedHashMap<>();
        $anonType$12.setFields($anonType$12Fields);
        $anonType$12.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$13() {
        BRecordType $anonType$13 = (BRecordType) $type$$anonType$13;
        Map<String, BField> $anonType$13Fields = new LinkedHashMap<>();
        $anonType$13.setFields($anonType$13Fields);
        $anonType$13.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$14() {
        BRecordType $anonType$14 = (BRecordType) $type$$anonType$14;
        Map<String, BField> $anonType$14Fields = new LinkedHashMap<>();
        $anonType$14.setFields($anonType$14Fields);
        $anonType$14.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Runs the first phase and then the second; calling a populate method before
     * $createTypeInstances would dereference a null static slot.
     */
    public static void $createTypes() {
        // Create type instances
        $createTypeInstances();
        // Init types
        $populate$type$$anonType$0();
        $populate$type$TableIterator();
        $populate$type$$anonType$1();
        $populate$type$$anonType$2();

        $populate$type$$anonType$3();

        $populate$type$$anonType$4();

        $populate$type$$anonType$5();

        $populate$type$$anonType$6();

        $populate$type$$anonType$7();

        $populate$type$$anonType$8();

        $populate$type$$anonType$9();

        $populate$type$$anonType$10();

        $populate$type$$anonType$11();

        $populate$type$$anonType$12();

        $populate$type$$anonType$13();

        $populate$type$$anonType$14();
    }

// Module init functions
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.table", "", new ___init());
    }

    /**
     * Runs this module's stop and then the lang.annotations stop, the reverse of the init order in
     * $moduleInit, each on its own scheduled strand. A panic is passed to silentlyLogBadSad and
     * ends the sequence, so any later stop function is skipped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        // Invoke stop() of this module and its imports.
        FutureValue value;

        value = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_table__stop_,
                                                    null), null);
        // Gives the strand the same frame capacity as in main.
        value.strand.frames = new Object[100];
        value.strand.scheduler.start();
        if (value.panic != null) {
            RuntimeUtils.silentlyLogBadSad(value.panic);
            return;
        }

        value = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_,
                                                    null), null);
        value.strand.frames = new Object[100];
        value.strand.scheduler.start();
        if (value.panic != null) {
            RuntimeUtils.silentlyLogBadSad(value.panic);
            return;
        }
    }

    /**
     * Resumable body of this module's init; it returns null. State 0 builds and registers the
     * types and, unless the strand yields, falls into state 1, which creates $annotation_data.
     * States 2 to 7 skip both steps and go straight to annotation processing. Any other state
     * saves a frame and returns.
     */
    public static Object ballerina_lang_table__init_(Strand strand) {
        // Records an empty set of channel details for this call.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error before any work is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means this function was suspended earlier, so its frame is popped
        // by pre-decrementing the index, mirroring the post-increment push at the end.
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__init_Frame currentFrame = (ballerina_lang_table__init_Frame)
                                                                            strand.frames[--strand.resumeIndex];
            Object res_0 = currentFrame._0;
            state = currentFrame.state;
        }
        Object res = null;
        // The suspend label lets a yield skip the rest of the body and jump to the frame save
        // below.
        suspend: {
            switch (state) {
                case 0:
                    $currentModuleInit(strand);
                    // If type setup yielded, state is still 0, so resuming reruns case 0 from the
                    // start.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    res = null;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    break;
                default:
                    break suspend;
            }
            // Runs after state 1 or after states 2 to 7; each call processes annotations for one
            // type against $annotation_data. The map type in the third call is built anew rather
            // than taken from a static field.
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
            AnnotationUtils.processAnnotations($annotation_data, $type$TableIterator);
            AnnotationUtils.processAnnotations($annotation_data, new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5)));
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$2);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$3);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$4);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$5);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$6);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$7);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$8);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$9);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$10);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$11);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$12);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$13);

            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$14);
            return res;
        }
        // Save the state so the strand can resume here
        ballerina_lang_table__init_Frame frame = new ballerina_lang_table__init_Frame();
        frame._0 = res;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return res;
    }

    /**
     * Start has no work: states 0 to 5 return null at once, and any other state pushes a frame
     * with that state and returns null.
     */
    public static Object ballerina_lang_table__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__start_Frame currentFrame = (ballerina_lang_table__start_Frame)
                                                                            strand.frames[--strand.resumeIndex];
            Object res_0 = currentFrame._0;
            state = currentFrame.state;
        }
        Object res = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    ballerina_lang_table__start_Frame frame = new ballerina_lang_table__start_Frame();
                    frame._0 = res;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return res;
                }
        }
        return res;
    }

    /**
     * Stop follows the same pattern as start but returns nothing.
     */
    public static void ballerina_lang_table__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__stop_Frame currentFrame = (ballerina_lang_table__stop_Frame)
                                                                            strand.frames[--strand.resumeIndex];
            Object res_0 = currentFrame._0;
            state = currentFrame.state;
        }
        Object res = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    ballerina_lang_table__stop_Frame frame = new ballerina_lang_table__stop_Frame();
                    frame._0 = res;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        return;
    }

    /**
     * Runs the init chain on one strand: lang.annotations init first, then this module's init.
     * isError is computed from the result, but the result is returned whether or not it is an
     * error, and main passes it to handleRuntimeReturnValues.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame currentFrame = ($moduleInitFrame)
                                                                            strand.frames[--strand.resumeIndex];
            Object res_0 = currentFrame._ret;
            boolean isError_0 = currentFrame._0;
            isError = isError_0;
            state = currentFrame.state;
        }
        Object res = null;
        suspend: {
            switch (state) {
                case 0:
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    // State is set to 1 before the call, so a frame saved on a yield records that
                    // the dependency has already finished, and resuming does not repeat it.
                    state = 1;
                    res = ballerina_lang_table__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(res, BTypes.typeError);
                    return res;
                // States 2 to 5 return at once with a null result.
                case 2:
                case 3:
                case 4:
                case 5:
                    return res;
                default:
                    break suspend;
            }
        }
        // Save the state so the strand can resume here
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = res;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return res;
    }

    /**
     * Same structure as $moduleInit, applied to start: lang.annotations start runs first, then
     * this module's start, with state 1 marking that the dependency has run.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame currentFrame = ($moduleStartFrame)
                                                                            strand.frames[--strand.resumeIndex];
            Object res_0 = currentFrame._ret;
            boolean isError_0 = currentFrame._0;
            isError = isError_0;
            state = currentFrame.state;
        }
        Object res = null;
        suspend: {
            switch (state) {
                case 0:
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    // As in $moduleInit, setting state first keeps a resumed strand from rerunning
                    // the lang.annotations start.
                    state = 1;
                    res = ballerina_lang_table__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(res, BTypes.typeError);
                    return res;
                case 2:
                case 3:
                case 4:
                case 5:
                    return res;
                default:
                    break suspend;
            }
        }
        // Save the state so the strand can resume here
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = res;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return res;
    }
}
