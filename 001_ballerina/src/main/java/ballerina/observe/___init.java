/*
 * Declares the Metric, Snapshot and PercentileValue record types of the observe module and hands
 * out empty instances of them by name. The module init builds the three types, then registers an
 * instance of this class as the value creator for ballerina/observe. createRecordValue reads the
 * type fields, so it depends on init having run. The types are built bottom up: Snapshot's field
 * list refers to PercentileValue, and Metric's refers to Snapshot.
 */
package ballerina.observe;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The types of the observe module and its value creator. A Metric is {name, desc, metricType,
 * tags, value, summary}; its summary holds one Snapshot {timeWindow, mean, max, min, stdDev,
 * percentileValues} per time window, each percentile a PercentileValue {percentile, value}. The
 * records have no defaults, so the creator makes them empty.
 */
public class ___init extends ValueCreator {

    /**
     * Each of these three fields is null until $createTypes assigns it.
     */
    public static BType $type$Metric;

    public static BType $type$Snapshot;

    public static BType $type$PercentileValue;

    @Override
    public MapValue createRecordValue(String recordName) {
        // A name must match a record type name exactly, with the same case; any other name panics.
        switch (recordName) {
            case "Metric":
                return new MapValueImpl<>($type$Metric);
            case "Snapshot":
                return new MapValueImpl<>($type$Snapshot);
            case "PercentileValue":
                return new MapValueImpl<>($type$PercentileValue);
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] args) {
        // The module declares no object types, so every object name is rejected.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    public static void $createTypes() {
        BPackage pkg = new BPackage("ballerina", "observe", "");
        // PercentileValue comes first because Snapshot's percentileValues field is an array of it.
        BRecordType percentile = new BRecordType("PercentileValue", pkg, 0, true, 0);
        percentile.setFields(fields(BTypes.typeFloat, "percentile", BTypes.typeFloat, "value"));
        BRecordType snapshot = new BRecordType("Snapshot", pkg, 0, true, 0);
        // With size -1 the array type has no fixed length, because TypeChecker.isArrayOf only
        // checks a length when the size is zero or more.
        snapshot.setFields(fields(BTypes.typeInt, "timeWindow", BTypes.typeFloat, "mean", BTypes.typeFloat, "max",
                BTypes.typeFloat, "min", BTypes.typeFloat, "stdDev", new BArrayType(percentile, -1),
                "percentileValues"));
        BRecordType metric = new BRecordType("Metric", pkg, 0, true, 0);
        // value takes an int or a float (a counter's count or a gauge's value in getAllMetrics),
        // and summary takes an array of Snapshot or nil.
        metric.setFields(fields(BTypes.typeString, "name", BTypes.typeString, "desc", BTypes.typeString,
                "metricType", new BMapType(BTypes.typeString), "tags",
                new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 0), "value",
                new BUnionType(new BType[]{new BArrayType(snapshot, -1), BTypes.typeNull}, 0), "summary"));
        // The static fields are assigned only after all three types have their fields.
        $type$PercentileValue = percentile;
        $type$Snapshot = snapshot;
        $type$Metric = metric;
    }

    /**
     * Required fields from (type, name) pairs, in order.
     */
    private static Map<String, BField> fields(Object... typesAndNames) {
        // A LinkedHashMap keeps the fields in argument order. A repeated name would replace the
        // earlier field but keep its first position.
        Map<String, BField> fields = new LinkedHashMap<>();
        // Arguments come in (type, name) pairs. For example, (typeFloat, "percentile", typeFloat,
        // "value") gives {percentile, value}. An odd count overruns the array on the last pair.
        for (int i = 0; i < typesAndNames.length; i += 2) {
            String name = (String) typesAndNames[i + 1];
            fields.put(name, new BField((BType) typesAndNames[i], name, 257));
        }
        return fields;
    }

    public static Object ballerina_observe__init_(Strand strand) {
        // The types must exist before the creator is registered, because createRecordValue builds
        // records from them.
        $createTypes();
        // Registers under org ballerina, module observe and an empty version, the same three
        // strings that natives.getAllMetrics uses for its lookup.
        ValueCreator.addValueCreator("ballerina", "observe", "", new ___init());
        return null;
    }

    public static Object ballerina_observe__start_(Strand strand) {
        return null;
    }

    public static void ballerina_observe__stop_(Strand strand) {
    }
}
