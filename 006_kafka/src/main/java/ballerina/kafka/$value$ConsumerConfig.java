package ballerina.kafka;

import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Configurations of the Kafka Consumer.
 */
public class $value$ConsumerConfig extends MapValueImpl implements MapValue {

    public $value$ConsumerConfig(BType type) {
        super(type);
    }

    /**
     * Stores the default of every defaultable field; secureSocket is optional and gets none.
     */
    public static void $init(Strand strand, MapValue self) {
        // The string options and the topics and properties arrays default to nil: the consumer
        // connects only when bootstrapServers is given and subscribes only when topics is given.
        MapUtils.handleMapStore(self, "bootstrapServers", null);
        MapUtils.handleMapStore(self, "groupId", null);
        MapUtils.handleMapStore(self, "offsetReset", null);
        MapUtils.handleMapStore(self, "partitionAssignmentStrategy", null);
        MapUtils.handleMapStore(self, "metricsRecordingLevel", null);
        MapUtils.handleMapStore(self, "metricsReporterClasses", null);
        MapUtils.handleMapStore(self, "clientId", null);
        MapUtils.handleMapStore(self, "interceptorClasses", null);
        MapUtils.handleMapStore(self, "isolationLevel", null);
        MapUtils.handleMapStore(self, "topics", null);
        MapUtils.handleMapStore(self, "properties", null);
        // -1 leaves the Kafka client's own default in force.
        MapUtils.handleMapStore(self, "sessionTimeoutInMillis", -1L);
        MapUtils.handleMapStore(self, "heartBeatIntervalInMillis", -1L);
        MapUtils.handleMapStore(self, "metadataMaxAgeInMillis", -1L);
        MapUtils.handleMapStore(self, "autoCommitIntervalInMillis", -1L);
        MapUtils.handleMapStore(self, "maxPartitionFetchBytes", -1L);
        MapUtils.handleMapStore(self, "sendBuffer", -1L);
        MapUtils.handleMapStore(self, "receiveBuffer", -1L);
        MapUtils.handleMapStore(self, "fetchMinBytes", -1L);
        MapUtils.handleMapStore(self, "fetchMaxBytes", -1L);
        MapUtils.handleMapStore(self, "fetchMaxWaitTimeInMillis", -1L);
        MapUtils.handleMapStore(self, "reconnectBackoffTimeMaxInMillis", -1L);
        MapUtils.handleMapStore(self, "retryBackoffInMillis", -1L);
        MapUtils.handleMapStore(self, "metricsSampleWindowInMillis", -1L);
        MapUtils.handleMapStore(self, "metricsNumSamples", -1L);
        MapUtils.handleMapStore(self, "requestTimeoutInMillis", -1L);
        MapUtils.handleMapStore(self, "connectionMaxIdleTimeInMillis", -1L);
        MapUtils.handleMapStore(self, "maxPollRecords", -1L);
        MapUtils.handleMapStore(self, "maxPollInterval", -1L);
        MapUtils.handleMapStore(self, "reconnectBackoffTimeInMillis", -1L);
        MapUtils.handleMapStore(self, "pollingTimeoutInMillis", -1L);
        MapUtils.handleMapStore(self, "pollingIntervalInMillis", -1L);
        MapUtils.handleMapStore(self, "concurrentConsumers", -1L);
        MapUtils.handleMapStore(self, "defaultApiTimeoutInMillis", -1L);
        // The Kafka client's defaults for the first three; decoupleProcessing is off.
        MapUtils.handleMapStore(self, "autoCommit", true);
        MapUtils.handleMapStore(self, "checkCRCS", true);
        MapUtils.handleMapStore(self, "excludeInternalTopics", true);
        MapUtils.handleMapStore(self, "decoupleProcessing", false);
    }
}
