/*
 * Serves a resource that runs the caller's request filters, then renders every metric returned by
 * natives.getAllMetrics as text and sends it back through caller.respond. call dispatches by name
 * to __init or getMetrics. getMetrics is a resumable state machine on a Strand: when a callee
 * yields, it saves every local and its state into a frame pushed on strand.frames and returns, and
 * the next invocation pops that frame and jumps back to the saved call. Output is built by
 * appending text from reporter helpers for each metric and, for gauges with summaries, for each
 * summary and percentile, with extra entries added to and removed from the metric's tags map.
 * Observation starts once in state 0 and is stopped on every exit except the frame-saving path.
 */
package ballerina.prometheus;

import ballerina.http.$value$FilterContext;
import ballerina.http.$value$Response;
import ballerina.lang_array.array;
import ballerina.lang_map.map;
import ballerina.lang_string.string;
import ballerina.lang_value.value;
import ballerina.observe.natives;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.observability.ObserveUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * A value object with no fields; its behaviour is reached only through call, which routes by
 * method name.
 */
public class $value$PrometheusReporter__service_0 extends AbstractObjectValue implements ObjectValue {
    public $value$PrometheusReporter__service_0(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Each known name runs its method and returns null; any other name falls out of the switch
        // and reaches the runtime exception below.
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "getMetrics":
                // The argument array holds each parameter followed by a Boolean flag, so args[0]
                // and args[2] are the caller and request objects and args[1] and args[3] are their
                // flags.
                getMetrics(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2],
                        (Boolean) args[3]);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        // The switch has only a default branch, so every field name, including an empty one,
        // throws.
        switch (name.hashCode()) {
            default:
                throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException(
                        "No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the lookup, so its own checks apply first; if it returns
        // normally, the default branch still throws because the object has no fields.
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {
            default:
                throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException(
                        "No such field or method: " + name);
        }
    }

    public void __init(Strand strand) {
        // Channel details are reset before any work, and a cancelled strand stops here with a
        // cancelled-future error instead of running the body.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object frameValue = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting; the pre-decrement pops the top
        // frame and makes that slot free for reuse.
        if (strand.resumeIndex > 0) {
            PrometheusReporter__service_0___initFrame frame =
                    (PrometheusReporter__service_0___initFrame) strand.frames[--strand.resumeIndex];
            frameValue = frame._2;
            state = frame.state;
        }
        // The service has nothing to initialize; an unknown resume state is pushed back onto the strand.
        if (state < 0 || state > 5) {
            PrometheusReporter__service_0___initFrame frame = new PrometheusReporter__service_0___initFrame();
            frame._2 = frameValue;
            frame.state = state;
            // The post-increment pushes the frame into the current top slot, so the strand sees
            // the same state on the next call.
            strand.frames[strand.resumeIndex++] = frame;
        }
    }

    /**
     * Builds a fresh union of the iterator entry type and nil on every call; each loop below
     * treats a next result that is not the entry type as the end of iteration.
     */
    private static BUnionType nextResultType() {
        return new BUnionType(new BType[]{ballerina.lang_array.___init.$type$$anonType$0, BTypes.typeNull}, 1);
    }

    /**
     * Each parameter is paired with a presence flag; both are overwritten from the saved frame
     * when the strand resumes, so the values passed on a resumed call are ignored.
     */
    public void getMetrics(Strand strand, ObjectValue caller, boolean callerPresent,
                           ObjectValue req, boolean reqPresent) {
        // Holds an error caught from the body so observation can be stopped before it is rethrown
        // at the end.
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                // Every local is declared here, outside the switch, so the frame-saving code after
                // the loop can copy all of them whatever state was reached.
                ObjectValue filterContext = null;
                ArrayValue filters = null;
                ObjectValue filterIterator = null;
                Object filterEntry = null;
                ObjectValue filter = null;
                ObjectValue requestFilter = null;
                ArrayValue metrics = null;
                String output = null;
                ObjectValue metricIterator = null;
                Object metricEntry = null;
                Object metricValue = null;
                MapValue metric = null;
                String rawName = null;
                String qualifiedName = null;
                String metricName = null;
                String desc = null;
                String metricType = null;
                MapValue metricTags = null;
                Object metricValueField = null;
                MapValue tags = null;
                ArrayValue summaries = null;
                ObjectValue summaryIterator = null;
                Object summaryEntry = null;
                MapValue summary = null;
                Object timeWindowTag = null;
                String helpPrefix = null;
                Object timeWindowHelp = null;
                String help = null;
                String meanName = null;
                Object meanValue = null;
                String maxName = null;
                Object maxValue = null;
                String minName = null;
                Object minValue = null;
                String stdDevName = null;
                Object stdDevValue = null;
                ArrayValue percentileValues = null;
                ObjectValue percentileIterator = null;
                Object percentileEntry = null;
                MapValue percentile = null;
                Object quantile = null;
                Object percentileValue = null;
                ObjectValue response = null;
                Object payload = null;
                Object next = null;
                String text = null;
                ObjectValue iterator = null;
                String removedValue = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    PrometheusReporter__service_0_getMetricsFrame frame =
                            (PrometheusReporter__service_0_getMetricsFrame) strand.frames[--strand.resumeIndex];
                    // Parameters come back from the frame together with all intermediate values,
                    // so a resumed call continues with exactly the objects it had before yielding.
                    caller = frame._2;
                    callerPresent = frame._syn0;
                    req = frame._3;
                    reqPresent = frame._syn1;
                    filterContext = frame._4;
                    filterIterator = frame._23;
                    filters = frame._25;
                    filterEntry = frame._27;
                    filter = (ObjectValue) frame._34;
                    requestFilter = frame._48;
                    metrics = frame._58;
                    output = frame._61;
                    metricIterator = frame._65;
                    metricEntry = frame._69;
                    metricValue = frame._76;
                    metric = frame._85;
                    qualifiedName = frame._88;
                    rawName = frame._89;
                    metricName = frame._93;
                    desc = frame._99;
                    metricType = frame._106;
                    metricTags = frame._113;
                    metricValueField = frame._116;
                    tags = frame._135;
                    summaryIterator = frame._151;
                    summaries = frame._153;
                    summaryEntry = frame._155;
                    summary = frame._162;
                    timeWindowTag = frame._172;
                    helpPrefix = frame._185;
                    timeWindowHelp = frame._187;
                    help = frame._192;
                    meanName = frame._203;
                    meanValue = frame._205;
                    maxName = frame._214;
                    maxValue = frame._216;
                    minName = frame._225;
                    minValue = frame._227;
                    stdDevName = frame._236;
                    stdDevValue = frame._238;
                    percentileIterator = frame._248;
                    percentileValues = frame._250;
                    percentileEntry = frame._252;
                    percentile = frame._259;
                    quantile = frame._269;
                    percentileValue = frame._279;
                    response = frame._296;
                    payload = frame._302;
                    state = frame.state;
                }
                // Resumable state machine: each call that may yield records its state so the strand can
                // resume at the same call later.
                resumable:
                while (true) {
                    // Case labels are only resume points; without break, execution falls through
                    // in source order, which is why labels such as 81 and 79 or 87 and 85 appear
                    // out of numeric order, and continue re-enters the switch at the state just
                    // set.
                    switch (state) {
                        case 0:
                            // Observation starts only in state 0, so a resumed call, which always
                            // has a saved non-zero state, does not start it a second time.
                            ObserveUtils.startResourceObservation(strand, "PrometheusReporter_0", "getMetrics");
                            filterContext = new $value$FilterContext(
                                    (BObjectType) ballerina.http.___init.$type$FilterContext);
                        case 1:
                            // The state is recorded before the call, so if the call yields, the
                            // saved frame re-enters at this same call rather than skipping it.
                            state = 1;
                            filterContext.call(strand, "__init",
                                    new Object[]{this, true, "PrometheusReporter", true, "getMetrics", true});
                            // A yielded strand leaves the loop for the frame-saving code; the same
                            // check follows every call below that may yield.
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The initialised filter context is stored on the caller before the
                            // filters run, so each filter and the caller share it.
                            caller.set("filterContext", filterContext);
                            // The filter list is read from the caller's config map; a missing
                            // config or filters entry would make these casts or lookups fail.
                            filters = (ArrayValue) ((MapValue) caller.get("config")).get("filters");
                        case 3:
                            state = 3;
                            iterator = array.iterator(strand, filters, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            filterIterator = (ObjectValue) TypeChecker.checkCast(iterator,
                                    ballerina.lang_array.___init.$type$$anonType$1);
                        case 5:
                            state = 5;
                            next = filterIterator.call(strand, "next", new Object[]{filterIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The first entry is fetched before testing, so state 7 always
                            // examines an entry that was already read.
                            filterEntry = TypeChecker.checkCast(next, nextResultType());
                        case 7:
                            // Run every request filter; a rejecting filter ends the request.
                            if (!TypeChecker.checkIsType(filterEntry, ballerina.lang_array.___init.$type$$anonType$0)) {
                                // Once the filter iterator is exhausted, control moves to
                                // collecting metrics at state 29.
                                state = 29;
                                continue;
                            }
                            filter = (ObjectValue) ((MapValue) filterEntry).get("value");
                        case 11:
                            state = 11;
                            // The next entry is fetched before the current filter runs, so
                            // returning to state 7 tests the entry after this one; for filters [a,
                            // b], a runs with b already held in filterEntry.
                            next = filterIterator.call(strand, "next", new Object[]{filterIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            filterEntry = TypeChecker.checkCast(next, nextResultType());
                            // Filters that are not request filters are skipped by returning to the
                            // test at state 7 without calling them.
                            if (!TypeChecker.checkIsType(filter, ballerina.http.___init.$type$RequestFilter)) {
                                state = 7;
                                continue;
                            }
                            requestFilter = filter;
                        case 15:
                            state = 15;
                            boolean accepted = (Boolean) requestFilter.call(strand, "filterRequest",
                                    new Object[]{caller, true, req, true, filterContext, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // A false result ends the resource with no response sent; observation
                            // is stopped here because this return bypasses the stop at the end of
                            // the method.
                            if (!accepted) {
                                ObserveUtils.stopObservation(strand);
                                return;
                            }
                            // Back to state 7, which tests the entry prefetched in state 11.
                            state = 7;
                            continue;
                        case 29:
                            state = 29;
                            // Metrics are fetched only after every filter accepted, and output
                            // starts empty so each metric's text is appended in iteration order.
                            metrics = natives.getAllMetrics(strand);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = "";
                        case 31:
                            state = 31;
                            iterator = array.iterator(strand, metrics, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            metricIterator = (ObjectValue) TypeChecker.checkCast(iterator,
                                    ballerina.lang_array.___init.$type$$anonType$1);
                        case 33:
                            state = 33;
                            next = metricIterator.call(strand, "next", new Object[]{metricIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            metricEntry = TypeChecker.checkCast(next, nextResultType());
                        case 35:
                            if (!TypeChecker.checkIsType(metricEntry, ballerina.lang_array.___init.$type$$anonType$0)) {
                                // The response object is created before jumping to state 127, so
                                // if its initialisation yields, the frame already holds it for the
                                // resumed call.
                                response = new $value$Response((BObjectType) ballerina.http.___init.$type$Response);
                                state = 127;
                                continue;
                            }
                            metricValue = ((MapValue) metricEntry).get("value");
                        case 39:
                            state = 39;
                            // As in the filter loop, the next metric entry is read before the
                            // current metric is processed; the loop test at state 35 uses it after
                            // this metric finishes.
                            next = metricIterator.call(strand, "next", new Object[]{metricIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            metricEntry = TypeChecker.checkCast(next, nextResultType());
                            // The value must match the Metric type; a mismatched value makes the
                            // cast fail before any of its text is appended.
                            metric = (MapValue) TypeChecker.checkCast(metricValue,
                                    ballerina.observe.___init.$type$Metric);
                            rawName = (String) metric.get("name");
                        case 41:
                            state = 41;
                            // The qualified name feeds both the main metric lines and every
                            // summary line below.
                            text = reporter.getQualifiedMetricName(strand, rawName, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            qualifiedName = text;
                        case 43:
                            state = 43;
                            // The main series name is derived with the suffix value, while the
                            // summary statistics below use their own suffixes.
                            text = reporter.getMetricName(strand, qualifiedName, true, "value", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            metricName = text;
                            desc = (String) metric.get("desc");
                        case 45:
                            state = 45;
                            // For each metric, help text, type info and the metric line are
                            // appended in that order.
                            text = reporter.generateMetricHelp(strand, metricName, true, desc, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                            metricType = (String) metric.get("metricType");
                        case 47:
                            state = 47;
                            text = reporter.generateMetricInfo(strand, metricName, true, metricType, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                            metricTags = (MapValue) metric.get("tags");
                            metricValueField = metric.get("value");
                        case 49:
                            state = 49;
                            text = reporter.generateMetric(strand, metricName, true, metricTags, true,
                                    metricValueField, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                            // The type is read again here and lower-cased below, so the gauge test
                            // is not sensitive to case, for example GAUGE also matches.
                            metricType = (String) metric.get("metricType");
                        case 51:
                            state = 51;
                            text = string.toLowerAscii(strand, metricType, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // Only gauges carrying summaries get the summary section.
                            if (!(TypeChecker.isEqual(text, "gauge")
                                    && !TypeChecker.isReferenceEqual(metric.get("summary"), null))) {
                                state = 35;
                                continue;
                            }
                            // Tags come from the same metric field as metricTags; the timeWindow
                            // and quantile entries written into them below are removed again at
                            // states 115 and 117.
                            tags = (MapValue) metric.get("tags");
                            Object summaryField = metric.get("summary");
                            // A null summary field appends a newline and moves to the next metric
                            // without emitting summary lines.
                            if (TypeChecker.checkIsType(summaryField, BTypes.typeNull)) {
                                output = output.concat("\n");
                                state = 35;
                                continue;
                            }
                            summaries = (ArrayValue) summaryField;
                        case 65:
                            state = 65;
                            iterator = array.iterator(strand, summaries, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            summaryIterator = (ObjectValue) TypeChecker.checkCast(iterator,
                                    ballerina.lang_array.___init.$type$$anonType$1);
                        case 67:
                            state = 67;
                            next = summaryIterator.call(strand, "next", new Object[]{summaryIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The first summary entry is fetched before the test at state 69.
                            summaryEntry = TypeChecker.checkCast(next, nextResultType());
                        case 69:
                            if (!TypeChecker.checkIsType(summaryEntry, ballerina.lang_array.___init.$type$$anonType$0)) {
                                // When the summaries run out, control returns to state 35 to test
                                // the prefetched next metric.
                                state = 35;
                                continue;
                            }
                            summary = (MapValue) ((MapValue) summaryEntry).get("value");
                        case 73:
                            state = 73;
                            next = summaryIterator.call(strand, "next", new Object[]{summaryIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The following summary entry is prefetched here, so state 69 tests it
                            // after all of this summary's lines are written.
                            summaryEntry = TypeChecker.checkCast(next, nextResultType());
                            // The window is converted to an int, boxed as a Long and cast to the
                            // any-or-error union that value.toString accepts.
                            timeWindowTag = TypeChecker.checkCast(
                                    Long.valueOf(TypeChecker.anyToInt(summary.get("timeWindow"))),
                                    new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1));
                        case 75:
                            state = 75;
                            text = value.toString(strand, timeWindowTag, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The window is stored as a string tag, so the statistic and
                            // percentile lines for this summary all carry it.
                            MapUtils.handleMapStore(tags, "timeWindow", text);
                            // With qualified name x and a window of 60000, the help text becomes
                            // "A Summary of x for window of 60000" once the string from state 77
                            // is appended.
                            helpPrefix = "A Summary of ".concat(qualifiedName).concat(" for window of ");
                            timeWindowHelp = TypeChecker.checkCast(
                                    Long.valueOf(TypeChecker.anyToInt(summary.get("timeWindow"))),
                                    new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1));
                        case 77:
                            state = 77;
                            text = value.toString(strand, timeWindowHelp, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            help = helpPrefix.concat(text);
                        case 81:
                            state = 81;
                            // Summary help and type info use the qualified name directly, with the
                            // type string summary, rather than the suffixed metric name.
                            text = reporter.generateMetricHelp(strand, qualifiedName, true, help, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                        case 79:
                            state = 79;
                            text = reporter.generateMetricInfo(strand, qualifiedName, true, "summary", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                        case 83:
                            state = 83;
                            // The mean, max, min and standard deviation each follow the same
                            // pattern: a suffixed name, the field converted to float, then one
                            // metric line using the current tags.
                            text = reporter.getMetricName(strand, qualifiedName, true, "mean", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            meanName = text;
                            // anyToFloat turns the stored value into a double, which is cast to
                            // the int-or-float union that generateMetric takes.
                            meanValue = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(summary.get("mean"))),
                                    new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 6));
                        case 87:
                            state = 87;
                            text = reporter.generateMetric(strand, meanName, true, tags, true, meanValue, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                        case 85:
                            state = 85;
                            text = reporter.getMetricName(strand, qualifiedName, true, "max", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            maxName = text;
                            maxValue = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(summary.get("max"))),
                                    new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 6));
                        case 91:
                            state = 91;
                            text = reporter.generateMetric(strand, maxName, true, tags, true, maxValue, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                        case 89:
                            state = 89;
                            text = reporter.getMetricName(strand, qualifiedName, true, "min", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            minName = text;
                            minValue = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(summary.get("min"))),
                                    new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 6));
                        case 95:
                            state = 95;
                            text = reporter.generateMetric(strand, minName, true, tags, true, minValue, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                        case 93:
                            state = 93;
                            text = reporter.getMetricName(strand, qualifiedName, true, "stdDev", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            stdDevName = text;
                            stdDevValue = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(summary.get("stdDev"))),
                                    new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 6));
                        case 99:
                            state = 99;
                            text = reporter.generateMetric(strand, stdDevName, true, tags, true, stdDevValue, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                            // Percentile lines for this summary come after its four statistic
                            // lines.
                            percentileValues = (ArrayValue) summary.get("percentileValues");
                        case 97:
                            state = 97;
                            iterator = array.iterator(strand, percentileValues, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            percentileIterator = (ObjectValue) TypeChecker.checkCast(iterator,
                                    ballerina.lang_array.___init.$type$$anonType$1);
                        case 101:
                            state = 101;
                            next = percentileIterator.call(strand, "next", new Object[]{percentileIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The first percentile entry is fetched before the test at state 103.
                            percentileEntry = TypeChecker.checkCast(next, nextResultType());
                        case 103:
                            if (!TypeChecker.checkIsType(percentileEntry,
                                    ballerina.lang_array.___init.$type$$anonType$0)) {
                                // When the percentiles run out, the per-summary tags are cleared
                                // at state 115 before the next summary.
                                state = 115;
                                continue;
                            }
                            percentile = (MapValue) ((MapValue) percentileEntry).get("value");
                        case 107:
                            state = 107;
                            next = percentileIterator.call(strand, "next", new Object[]{percentileIterator, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The next percentile entry is prefetched before this one is written,
                            // as in the outer loops.
                            percentileEntry = TypeChecker.checkCast(next, nextResultType());
                            // The percentile is converted to a float and then to a string so it
                            // can be stored as a tag value.
                            quantile = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(percentile.get("percentile"))),
                                    new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1));
                        case 109:
                            state = 109;
                            text = value.toString(strand, quantile, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The quantile tag is overwritten for each percentile, so each line
                            // carries only its own quantile, for example 0.5 and then 0.99.
                            MapUtils.handleMapStore(tags, "quantile", text);
                            percentileValue = TypeChecker.checkCast(
                                    Double.valueOf(TypeChecker.anyToFloat(percentile.get("value"))),
                                    new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat}, 6));
                        case 111:
                            state = 111;
                            // Percentile lines use the qualified name with no suffix; only the
                            // quantile tag tells them apart.
                            text = reporter.generateMetric(strand, qualifiedName, true, tags, true,
                                    percentileValue, true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            output = output.concat(text);
                            // Back to state 103 to test the prefetched percentile entry.
                            state = 103;
                            continue;
                        case 115:
                            // The summary tags are shared, so drop the per-summary entries again.
                            state = 115;
                            // Removing timeWindow and quantile means the next summary's mean, max,
                            // min and stdDev lines do not carry the previous summary's quantile.
                            removedValue = (String) map.remove(strand, tags, true, "timeWindow", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                        case 117:
                            state = 117;
                            removedValue = (String) map.remove(strand, tags, true, "quantile", true);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // Back to state 69, which tests the summary entry prefetched in state
                            // 73.
                            state = 69;
                            continue;
                        case 127:
                            state = 127;
                            // The response is initialised with no arguments; it was created when
                            // the metric loop ended.
                            response.call(strand, "__init", new Object[0]);
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            // The accumulated string is cast to the union of payload types that
                            // setPayload takes; a string satisfies its string member.
                            payload = TypeChecker.checkCast(output, new BUnionType(new BType[]{
                                    BTypes.typeString,
                                    BTypes.typeXML,
                                    BTypes.typeJSON,
                                    new BArrayType(BTypes.typeByte, -1),
                                    ballerina.io.___init.$type$ReadableByteChannel,
                                    new BArrayType(ballerina.mime.___init.$type$Entity, -1)}, 1));
                        case 129:
                            state = 129;
                            response.call(strand, "setPayload", new Object[]{payload, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                        case 131:
                            state = 131;
                            // An error returned by respond is thrown below and handled by the
                            // ErrorValue catch, which reports it before observation is stopped.
                            Object result = caller.call(strand, "respond", new Object[]{response, true});
                            if (strand.isYielded()) {
                                break resumable;
                            }
                            if (!TypeChecker.isEqual(result, null) && TypeChecker.checkIsType(result, BTypes.typeError)) {
                                throw (ErrorValue) result;
                            }
                            // The success path stops observation itself, because this return
                            // bypasses the stop at the end of the method.
                            ObserveUtils.stopObservation(strand);
                            return;
                        default:
                            // An unknown state leaves the loop without running anything and is
                            // saved unchanged into the frame below.
                            break resumable;
                    }
                }
                // Every local and the current state are copied into a new frame so the next call
                // to getMetrics can restore them and re-enter the same case.
                PrometheusReporter__service_0_getMetricsFrame frame = new PrometheusReporter__service_0_getMetricsFrame();
                frame._2 = caller;
                frame._syn0 = callerPresent;
                frame._3 = req;
                frame._syn1 = reqPresent;
                frame._4 = filterContext;
                frame._23 = filterIterator;
                frame._25 = filters;
                frame._27 = filterEntry;
                frame._34 = filter;
                frame._48 = requestFilter;
                frame._58 = metrics;
                frame._61 = output;
                frame._65 = metricIterator;
                frame._69 = metricEntry;
                frame._76 = metricValue;
                frame._85 = metric;
                frame._88 = qualifiedName;
                frame._89 = rawName;
                frame._93 = metricName;
                frame._99 = desc;
                frame._106 = metricType;
                frame._113 = metricTags;
                frame._116 = metricValueField;
                frame._135 = tags;
                frame._151 = summaryIterator;
                frame._153 = summaries;
                frame._155 = summaryEntry;
                frame._162 = summary;
                frame._172 = timeWindowTag;
                frame._185 = helpPrefix;
                frame._187 = timeWindowHelp;
                frame._192 = help;
                frame._203 = meanName;
                frame._205 = meanValue;
                frame._214 = maxName;
                frame._216 = maxValue;
                frame._225 = minName;
                frame._227 = minValue;
                frame._236 = stdDevName;
                frame._238 = stdDevValue;
                frame._248 = percentileIterator;
                frame._250 = percentileValues;
                frame._252 = percentileEntry;
                frame._259 = percentile;
                frame._269 = quantile;
                frame._279 = percentileValue;
                frame._296 = response;
                frame._302 = payload;
                frame.state = state;
                // The frame is pushed at the current index, which the resume branch pops with a
                // pre-decrement on the next call.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            } catch (ErrorValue caught) {
                error = caught;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        // Reached only after an ErrorValue was caught, so observation ends before the saved error
        // is rethrown.
        ObserveUtils.stopObservation(strand);
        throw error;
    }
}
