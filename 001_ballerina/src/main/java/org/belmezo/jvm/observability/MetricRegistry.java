package org.belmezo.jvm.observability;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The metrics that observations record, keyed by name and tags. A counter holds a count; a gauge
 * holds its last value and keeps its samples for the longest time window, so that each window can
 * be summarised.
 */
public final class MetricRegistry {

    /** The windows a gauge is summarised over, in milliseconds. */
    public static final long[] TIME_WINDOWS = {60000L, 600000L};
    /** The percentiles of each summary. */
    public static final double[] PERCENTILES = {0.5, 0.75, 0.95, 0.99};

    private static final Map<String, Metric> METRICS = new LinkedHashMap<>();

    private MetricRegistry() {
    }

    /**
     * Adds amount to the counter of that name and tags, creating it at zero first.
     */
    public static synchronized void increment(String name, String description, Map<String, String> tags,
                                              long amount) {
        getOrCreate(name, description, "COUNTER", tags).count += amount;
    }

    /**
     * Sets the gauge of that name and tags to value and records value as a sample.
     */
    public static synchronized void setGauge(String name, String description, Map<String, String> tags,
                                             double value) {
        Metric gauge = getOrCreate(name, description, "GAUGE", tags);
        long now = System.currentTimeMillis();
        gauge.value = value;
        gauge.samples.addLast(new double[]{now, value});
        while (gauge.samples.peekFirst()[0] < now - TIME_WINDOWS[TIME_WINDOWS.length - 1]) {
            gauge.samples.removeFirst();
        }
    }

    /**
     * A copy of every metric, in the order they were created; gauges with their summaries taken
     * now.
     */
    public static synchronized List<Metric> getAll() {
        List<Metric> all = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Metric metric : METRICS.values()) {
            Metric copy = new Metric(metric.name, metric.description, metric.type, metric.tags);
            copy.count = metric.count;
            copy.value = metric.value;
            if (metric.type.equals("GAUGE")) {
                for (long window : TIME_WINDOWS) {
                    copy.snapshots.add(new Snapshot(window, metric.samples, now - window));
                }
            }
            all.add(copy);
        }
        return all;
    }

    private static Metric getOrCreate(String name, String description, String type, Map<String, String> tags) {
        return METRICS.computeIfAbsent(name + tags, k -> new Metric(name, description, type, tags));
    }

    /**
     * A counter (value in count) or a gauge (value in value, summaries in snapshots).
     */
    public static final class Metric {
        public final String name;
        public final String description;
        /** "COUNTER" or "GAUGE". */
        public final String type;
        public final Map<String, String> tags;
        public long count;
        public double value;
        public final List<Snapshot> snapshots = new ArrayList<>();
        private final Deque<double[]> samples = new ArrayDeque<>();

        Metric(String name, String description, String type, Map<String, String> tags) {
            this.name = name;
            this.description = description;
            this.type = type;
            this.tags = tags;
        }
    }

    /**
     * The statistics of a gauge's samples within one time window; NaN where it had none.
     * percentileValues[i] belongs to PERCENTILES[i].
     */
    public static final class Snapshot {
        public final long timeWindow;
        public final double mean;
        public final double max;
        public final double min;
        public final double stdDev;
        public final double[] percentileValues = new double[PERCENTILES.length];

        Snapshot(long timeWindow, Deque<double[]> samples, long since) {
            this.timeWindow = timeWindow;
            double[] values = samples.stream().filter(s -> s[0] >= since).mapToDouble(s -> s[1]).sorted().toArray();
            int n = values.length;
            this.mean = Arrays.stream(values).sum() / n;
            this.max = n == 0 ? Double.NaN : values[n - 1];
            this.min = n == 0 ? Double.NaN : values[0];
            this.stdDev = Math.sqrt(Arrays.stream(values).map(v -> (v - mean) * (v - mean)).sum() / n);
            for (int i = 0; i < PERCENTILES.length; i++) {
                // the nearest-rank percentile
                percentileValues[i] = n == 0 ? Double.NaN : values[(int) Math.ceil(PERCENTILES[i] * n) - 1];
            }
        }
    }
}
