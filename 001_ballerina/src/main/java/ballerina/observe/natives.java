/*
 * Turns the contents of the runtime MetricRegistry into the observe module's record values.
 * getAllMetrics walks each registered metric and builds a Metric record with its own tags map. For
 * gauges it hands each time window to snapshot, which builds a Snapshot and its list of
 * PercentileValue records. The records come from the value creator that the observe module init
 * registers, so that init has to run first.
 */
package ballerina.observe;

import java.util.Map;

import org.belmezo.jvm.observability.MetricRegistry;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The natives of the observe module.
 */
public class natives {

    /**
     * Every metric of the MetricRegistry as a Metric record: a counter's value is an int and it
     * has no summary; a gauge's value is a float and its summary has one Snapshot per time window.
     * Each record gets its own tags map, which the caller may change.
     */
    @SuppressWarnings("unchecked")
    public static ArrayValue getAllMetrics(Strand strand) {
        // Fetches the creator that ___init.ballerina_observe__init_ registered under the same
        // three strings.
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "observe", "");
        ArrayValue metrics = new ArrayValue(new BArrayType(___init.$type$Metric, -1), -1L);
        for (MetricRegistry.Metric entry : MetricRegistry.getAll()) {
            MapValue<String, Object> metric = creator.createRecordValue("Metric");
            // A new map for each metric, so a change to one record's tags does not touch the
            // registry's tags map or another record's.
            MapValue<String, Object> tags = new MapValueImpl<>(new BMapType(BTypes.typeString));
            for (Map.Entry<String, String> tag : entry.tags.entrySet()) {
                tags.put(tag.getKey(), tag.getValue());
            }
            // Only the exact string GAUGE counts as a gauge. Any other type takes the count and
            // gets a nil summary.
            boolean gauge = entry.type.equals("GAUGE");
            metric.put("name", entry.name);
            metric.put("desc", entry.description);
            metric.put("metricType", entry.type);
            metric.put("tags", tags);
            // Each branch is cast to Object so it keeps its own boxed type. Without the casts, two
            // numeric primitives of different types would be promoted to one type, and a counter's
            // count could turn into a float.
            metric.put("value", gauge ? (Object) entry.value : (Object) entry.count);
            ArrayValue summary = null;
            if (gauge) {
                summary = new ArrayValue(new BArrayType(___init.$type$Snapshot, -1), -1L);
                for (MetricRegistry.Snapshot window : entry.snapshots) {
                    summary.append(snapshot(creator, window));
                }
            }
            // Counters store nil here, which the summary type, an array of Snapshot or nil,
            // allows.
            metric.put("summary", summary);
            metrics.append(metric);
        }
        return metrics;
    }

    /**
     * Builds one Snapshot from a registry window. Percentile i of PERCENTILES pairs with
     * percentileValues[i], so the two arrays must share an order, and percentileValues must be at
     * least as long as PERCENTILES, or indexing fails.
     */
    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> snapshot(ValueCreator creator, MetricRegistry.Snapshot window) {
        MapValue<String, Object> snapshot = creator.createRecordValue("Snapshot");
        snapshot.put("timeWindow", window.timeWindow);
        snapshot.put("mean", window.mean);
        snapshot.put("max", window.max);
        snapshot.put("min", window.min);
        snapshot.put("stdDev", window.stdDev);
        ArrayValue percentiles = new ArrayValue(new BArrayType(___init.$type$PercentileValue, -1), -1L);
        // For example, if PERCENTILES held {0.5, 0.99}, the list would be {percentile 0.5, value
        // percentileValues[0]} and then {0.99, percentileValues[1]}.
        for (int i = 0; i < MetricRegistry.PERCENTILES.length; i++) {
            MapValue<String, Object> percentile = creator.createRecordValue("PercentileValue");
            percentile.put("percentile", MetricRegistry.PERCENTILES[i]);
            percentile.put("value", window.percentileValues[i]);
            percentiles.append(percentile);
        }
        snapshot.put("percentileValues", percentiles);
        return snapshot;
    }
}
