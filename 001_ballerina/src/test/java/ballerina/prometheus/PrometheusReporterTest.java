/*
 * Checks the metrics the prometheus module serves over HTTP. The module is configured with a
 * loopback host and a free port, then initialised and started through a scheduler. Each test
 * scrapes /metrics with the shared HttpClient and reads single values from the text format with
 * value(). The module and its metrics stay up until the class ends, so counters keep growing
 * across tests, and tests read a value before acting and assert the difference. Further tests
 * build extra http listeners whose single request filter is a test Filter, attach a reporter
 * service and start them, to see how a filter's outcome reaches the answer and the counters.
 */
package ballerina.prometheus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.observability.MetricRegistry;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the prometheus module on a free loopback port and scrapes it over HTTP; listeners with
 * request filters are built the same way the module builds its own.
 */
class PrometheusReporterTest {

    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();
    /**
     * These are the labels of the reporter's own resource, left open so callers can append
     * timeWindow or quantile labels before closing with a brace and a space.
     */
    private static final String SCRAPE_TAGS = "{service=\"PrometheusReporter_0\",resource=\"getMetrics\"";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Set once before the tests; every scrape of the module itself goes to this port.
     */
    private static int modulePort;

    @BeforeAll
    static void startModule() throws Exception {
        modulePort = freePort();
        // Configuration is set before init, so the module's listener serves on this host and port.
        LaunchUtils.initConfigurations(new String[]{"prometheus.host=" + HOST, "prometheus.port=" + modulePort});
        // Both lambdas must end without a panic and return nil.
        assertNull(run(___init::$lambda$$moduleInit$));
        assertNull(run(___init::$lambda$$moduleStart$));
    }

    @AfterAll
    static void stop() {
        // The module stays up across all tests and is stopped only here.
        ___init.ballerina_prometheus__stop_(new Strand(null));
    }

    @Test
    void scrapeAnswersWithEveryMetricOfTheObservedCalls() throws Exception {
        // The starting count comes from a scrape taken here, because the count also includes
        // scrapes made by other tests.
        double before = value(get(modulePort).body(), "requests_total_value" + SCRAPE_TAGS + "} ");
        HttpResponse<String> scrape = get(modulePort);
        String body = scrape.body();
        assertEquals(200, scrape.statusCode());
        // the earlier scrape was observed once
        assertEquals(before + 1, value(body, "requests_total_value" + SCRAPE_TAGS + "} "));
        assertTrue(body.contains("# HELP requests_total_value Total number of requests\n"
                + "# TYPE requests_total_value counter\n"), body);
        assertTrue(body.contains("# TYPE errors_total_value counter\n"), body);
        assertTrue(body.contains("# TYPE response_time_seconds_value gauge\n"), body);
        // A positive response time shows that the earlier scrape's duration was recorded.
        assertTrue(value(body, "response_time_seconds_value" + SCRAPE_TAGS + "} ") > 0);
        // A summary is published for each of the two time windows, each with mean, max, min and
        // stdDev lines and a 0.99 quantile.
        for (String window : new String[]{"60000", "600000"}) {
            assertTrue(body.contains("# HELP response_time_seconds A Summary of response_time_seconds for window of "
                    + window + "\n# TYPE response_time_seconds summary\n"), body);
            String tags = SCRAPE_TAGS + ",timeWindow=\"" + window + "\"";
            for (String statistic : new String[]{"mean", "max", "min", "stdDev"}) {
                assertTrue(body.contains("response_time_seconds_" + statistic + tags + "} "), statistic);
            }
            assertTrue(value(body, "response_time_seconds" + tags + ",quantile=\"0.99\"} ") > 0, body);
        }
        // Paths other than /metrics get 404.
        assertEquals(404, get(modulePort, "/other").statusCode());
    }

    @Test
    void gaugeSummaryAndNamesFollowTheTextFormat() throws Exception {
        Map<String, String> tags = new LinkedHashMap<>();
        tags.put("case", "say \"hi\"");
        // Samples go in as 3, 1, 4 and 2, and the gauge's value line holds the last one, 2.0.
        for (double sample : new double[]{3, 1, 4, 2}) {
            MetricRegistry.setGauge("test.gauge-1", "A test gauge", tags, sample);
        }
        String body = get(modulePort).body();
        // The name test.gauge-1 becomes test_gauge_1, and quotes inside a label value are escaped
        // with a backslash.
        String labels = "{case=\"say \\\"hi\\\"\",timeWindow=\"60000\"";
        assertTrue(body.contains("# TYPE test_gauge_1_value gauge\n"
                + "test_gauge_1_value{case=\"say \\\"hi\\\"\"} 2.0\n"), body);
        // Over 3, 1, 4 and 2 the mean is 2.5, the max 4 and the min 1; the deviations of 0.5 and
        // 1.5 either way square to 5 in all, and 5 / 4 = 1.25 under the root gives the stdDev; the
        // 0.5 quantile is 2 and the 0.99 quantile is 4.
        assertEquals(2.5, value(body, "test_gauge_1_mean" + labels + "} "));
        assertEquals(4.0, value(body, "test_gauge_1_max" + labels + "} "));
        assertEquals(1.0, value(body, "test_gauge_1_min" + labels + "} "));
        assertEquals(Math.sqrt(1.25), value(body, "test_gauge_1_stdDev" + labels + "} "));
        assertEquals(2.0, value(body, "test_gauge_1" + labels + ",quantile=\"0.5\"} "));
        assertEquals(4.0, value(body, "test_gauge_1" + labels + ",quantile=\"0.99\"} "));
    }

    @Test
    void refusingFilterAnswersTheScrapeItself() throws Exception {
        // The filter answers 403 itself and returns false, so the request never reaches the
        // reporter and the client gets the filter's answer.
        ObjectValue listener = startListener((strand, caller) -> {
            respond(strand, caller, 403, "forbidden");
            return false;
        });
        HttpResponse<String> refused = get(port(listener));
        // Each test stops its own listener, so only the module's listener keeps running between
        // tests.
        stop(listener);
        assertEquals(403, refused.statusCode());
        assertEquals("forbidden", refused.body());
    }

    @Test
    void failedRespondCountsAsError() throws Exception {
        // Returning true lets the request go on to the reporter after the filter has already
        // answered it.
        ObjectValue listener = startListener((strand, caller) -> {
            respond(strand, caller, 200, "filtered");
            return true;
        });
        String errors = "errors_total_value" + SCRAPE_TAGS + "} ";
        // The failure is counted under the same tags as the module's own scrapes and is read back
        // through the module's port.
        double before = value(get(modulePort).body(), errors);
        // the filter answered, so the reporter's own respond fails
        assertEquals("filtered", get(port(listener)).body());
        stop(listener);
        // This is read after stop, which waits for the listener's request, so its error is already
        // counted.
        assertEquals(before + 1, value(get(modulePort).body(), errors));
    }

    @Test
    void observationStaysOpenWhileFilterYields() throws Exception {
        // An array lets the lambda count its calls; only the first call yields the strand.
        int[] calls = new int[1];
        ObjectValue listener = startListener((strand, caller) -> {
            if (calls[0]++ == 0) {
                strand.yieldStrand();
            }
            return true;
        });
        String requests = "requests_total_value" + SCRAPE_TAGS + "} ";
        double before = value(get(modulePort).body(), requests);
        // The reporter still answers with metrics even though the filter yielded.
        assertTrue(get(port(listener)).body().contains("# TYPE requests_total_value counter"));
        stop(listener);
        assertEquals(2, calls[0]);
        // the module's scrape and the yielded one, each observed once
        assertEquals(before + 2, value(get(modulePort).body(), requests));
    }

    /**
     * A listener on a free port whose configuration holds one request filter, with a reporter
     * service attached and started.
     */
    @SuppressWarnings("unchecked")
    private static ObjectValue startListener(BiFunction<Strand, ObjectValue, Boolean> filter) throws Exception {
        // The listener config is the http module's record type, holding the host and a filters
        // array whose element type is the module's RequestFilter type.
        int port = freePort();
        ValueCreator http = ValueCreator.getValueCreator("ballerina", "http", "");
        MapValue<String, Object> config = http.createRecordValue("ListenerConfiguration");
        config.put("host", HOST);
        config.put("filters", new ArrayValue(new Object[]{new Filter(filter)},
                new BArrayType(ballerina.http.___init.$type$RequestFilter, -1)));
        // The constructor takes the port as a long and the config, each followed by a flag marking
        // it as given.
        ObjectValue listener = http.createObjectValue("Listener", null, null, null,
                new Object[]{(long) port, true, config, true});
        ObjectValue service = ValueCreator.getValueCreator("ballerina", "prometheus", "")
                .createObjectValue("PrometheusReporter__service_0", null, null, null, new Object[0]);
        Strand strand = new Strand(null);
        // __attach and __start return nil on success, which these asserts require.
        assertNull(listener.call(strand, "__attach", new Object[]{service, true, null, true}));
        assertNull(listener.call(strand, "__start", new Object[0]));
        return listener;
    }

    private static int port(ObjectValue listener) {
        // The port field holds a boxed Long; unboxing and then narrowing gives the int used in
        // URLs.
        return (int) (long) (Long) listener.get("port");
    }

    /**
     * Stops the listener; the server's stop waits for the request it is handling, so that
     * request's observation is recorded afterwards.
     */
    private static void stop(ObjectValue listener) {
        listener.call(new Strand(null), "__stop", new Object[0]);
    }

    /**
     * Builds a Response with the status and a text payload, sends it through the caller and
     * returns whatever respond returns, which callers here ignore.
     */
    private static Object respond(Strand strand, ObjectValue caller, long status, String text) {
        ObjectValue response = ValueCreator.getValueCreator("ballerina", "http", "")
                .createObjectValue("Response", null, null, null, new Object[0]);
        response.set("statusCode", status);
        response.call(strand, "setPayload", new Object[]{text, true});
        return caller.call(strand, "respond", new Object[]{response, true});
    }

    private static Object run(BFunction function) {
        // Each call gets a fresh scheduler; start runs the scheduled lambda before the future is
        // read, and any panic fails the test.
        Scheduler scheduler = new Scheduler(false);
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(function, null),
                null, BTypes.typeAny);
        scheduler.start();
        assertNull(future.panic);
        return future.result;
    }

    private static HttpResponse<String> get(int port) throws Exception {
        return get(port, "/metrics");
    }

    private static HttpResponse<String> get(int port, String path) throws Exception {
        // send blocks until the whole body has been read as a string.
        return CLIENT.send(HttpRequest.newBuilder(URI.create("http://" + HOST + ":" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The value of the line that starts with prefix, 0 when there is none.
     */
    private static double value(String body, String prefix) {
        // The prefix ends with the space before the number, so the rest of the line parses as a
        // double; for example, a line ending in "} 2.0" gives 2.0.
        for (String line : body.split("\n")) {
            if (line.startsWith(prefix)) {
                return Double.parseDouble(line.substring(prefix.length()));
            }
        }
        // When no line starts with the prefix, the text must not appear mid-line either; a metric
        // not yet recorded reads as 0.
        assertFalse(body.contains(prefix));
        return 0;
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free loopback port; the socket closes on return, so the
        // port can be bound again.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /**
     * A request filter whose filterRequest runs body with the strand and the caller.
     */
    private static final class Filter extends AbstractObjectValue {
        /**
         * The type declares one attached function, filterRequest, returning boolean, which the
         * listener invokes for each request it filters.
         */
        private static final BObjectType TYPE = new BObjectType("TestFilter", null, 0);
        private final BiFunction<Strand, ObjectValue, Boolean> body;

        static {
            TYPE.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("filterRequest", TYPE,
                    new BFunctionType(new BType[0], BTypes.typeBoolean), 1)});
        }

        Filter(BiFunction<Strand, ObjectValue, Boolean> body) {
            super(TYPE);
            this.body = body;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // The function name is not checked; args[0] is taken as the caller, and the lambda's
            // boolean is returned as the filter's answer.
            return body.apply(strand, (ObjectValue) args[0]);
        }

        @Override
        public Object get(String name) {
            // The filter has no fields, so any read or write fails.
            throw new UnsupportedOperationException(name);
        }

        @Override
        public void set(String name, Object value) {
            throw new UnsupportedOperationException(name);
        }
    }
}
