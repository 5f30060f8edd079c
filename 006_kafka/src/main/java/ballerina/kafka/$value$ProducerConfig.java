package ballerina.kafka;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Specified to represent the optional configurations for the Kafka Producer.
 *
 * @field bootstrapServers Initial list of brokers as a CSV list of broker host or IP
 * @field acks Number of acknowledgments for producer requests.
 * @field compressionType Compression type to be used for sending data to Kafka
 * @field clientId ID to be used for server side logging
 * @field metricsRecordingLevel Metrics recording level
 * @field metricReporterClasses Metrics reporter classes
 * @field partitionerClass Partitioner class for the producer
 * @field interceptorClasses Interceptor classes for the producer
 * @field transactionalId Transactional ID to be used in transactional delivery
 * @field bufferMemory Buffer memory for the producer in bytes
 * @field retryCount Number of retry attempts to be made
 * @field batchSize Number of messages to be batched
 * @field linger Linger time
 * @field sendBuffer TCP send buffer size
 * @field receiveBuffer TCP receive buffer size
 * @field maxRequestSize Maximum request size
 * @field reconnectBackoffTimeInMillis Reconnect backoff time in milliseconds
 * @field reconnectBackoffMaxTimeInMillis Reconnect backoff maximum time in milliseconds
 * @field retryBackoffTimeInMillis Retry backoff time in milliseconds
 * @field maxBlock Maximum block time
 * @field requestTimeoutInMillis Request timeout in milliseconds
 * @field metadataMaxAgeInMillis Metadata maximum age in milliseconds
 * @field metricsSampleWindowInMillis Metrics sample window in milliseconds
 * @field metricsNumSamples Number of samples per metric
 * @field maxInFlightRequestsPerConnection Maximum number of inflight requests
 * @field connectionsMaxIdleTimeInMillis Maximum idle duration for a connection
 * @field transactionTimeoutInMillis Maximum timeout allowed for transactions
 * @field enableIdempotence Idempotence enabled / disabled
 */
public class $value$ProducerConfig extends MapValueImpl implements MapValue {

    /**
     * Stores the default of every defaultable field into self. State 0 runs all the stores and
     * then falls through to the shared break. States 1 to 5 store nothing.
     */
    public static void ProducerConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any store, so a cancelled strand throws and leaves self
        // unchanged by this method.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restore the suspended frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            // Frames are used as a stack. The index is decremented before reading, so this takes
            // the frame at resumeIndex - 1, which the default branch below pushed.
            ProducerConfig__init_Frame frame = (ProducerConfig__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Assign default values to defaultable fields.
                MapUtils.handleMapStore(self, "bootstrapServers", null);

                // The default "1" is cast to a finite type whose only member is "1". If this
                // literal changes without changing acksSet, the cast fails when the record is
                // initialised.
                String acks = "1";
                Set<Object> acksSet = new LinkedHashSet<Object>();
                acksSet.add("1");
                MapUtils.handleMapStore(self, "acks",
                        TypeChecker.checkCast(acks, new BFiniteType("$anonType$4", acksSet, 6)));

                // The optional text and class-list fields that follow default to null.
                MapUtils.handleMapStore(self, "compressionType", null);

                MapUtils.handleMapStore(self, "clientId", null);

                MapUtils.handleMapStore(self, "metricsRecordingLevel", null);

                MapUtils.handleMapStore(self, "metricReporterClasses", null);

                MapUtils.handleMapStore(self, "partitionerClass", null);

                MapUtils.handleMapStore(self, "interceptorClasses", null);

                MapUtils.handleMapStore(self, "transactionalId", null);

                // The numeric fields from here through transactionTimeoutInMillis all default to
                // -1L rather than 0.
                MapUtils.handleMapStore(self, "bufferMemory", -1L);

                MapUtils.handleMapStore(self, "retryCount", -1L);

                MapUtils.handleMapStore(self, "batchSize", -1L);

                MapUtils.handleMapStore(self, "linger", -1L);

                MapUtils.handleMapStore(self, "sendBuffer", -1L);

                MapUtils.handleMapStore(self, "receiveBuffer", -1L);

                MapUtils.handleMapStore(self, "maxRequestSize", -1L);

                MapUtils.handleMapStore(self, "reconnectBackoffTimeInMillis", -1L);

                MapUtils.handleMapStore(self, "reconnectBackoffMaxTimeInMillis", -1L);

                MapUtils.handleMapStore(self, "retryBackoffTimeInMillis", -1L);

                MapUtils.handleMapStore(self, "maxBlock", -1L);

                MapUtils.handleMapStore(self, "requestTimeoutInMillis", -1L);

                MapUtils.handleMapStore(self, "metadataMaxAgeInMillis", -1L);

                MapUtils.handleMapStore(self, "metricsSampleWindowInMillis", -1L);

                MapUtils.handleMapStore(self, "metricsNumSamples", -1L);

                MapUtils.handleMapStore(self, "maxInFlightRequestsPerConnection", -1L);

                MapUtils.handleMapStore(self, "connectionsMaxIdleTimeInMillis", -1L);

                MapUtils.handleMapStore(self, "transactionTimeoutInMillis", -1L);

                // There is no break after the last store, so control falls into the case 1 to 5
                // break below.
                MapUtils.handleMapStore(self, "enableIdempotence", false);

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Any state outside 0 to 5 stores a fresh frame at resumeIndex and then increments it,
            // the inverse of the pop at entry. The state is kept unchanged and no fields are
            // stored.
            default: {
                // Unknown state: suspend again, keeping the current state.
                ProducerConfig__init_Frame frame = new ProducerConfig__init_Frame();
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$ProducerConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        ProducerConfig__init_(strand, self);
    }
}
