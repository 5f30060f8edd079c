package ballerina.nats;

import ballerina.nats.streaming.producer;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;
import org.belmezo.nats.streaming.producer.Publish;

/**
 * StreamingProducer class: publishes messages to a streaming cluster over a connection until it
 * is closed.
 */
public class $value$StreamingProducer extends AbstractObjectValue implements ObjectValue {

    Object conn;
    public final BLock $lockconn = new BLock();

    public $value$StreamingProducer(BObjectType type) {
        super(type);
    }

    /**
     * Stores the connection and connects to the cluster (by default "test-cluster") as clientId,
     * or a generated id when it is nil or not given.
     */
    public void __init(Strand strand, ObjectValue connection, boolean _connection_has_value, Object clientId,
                       boolean _clientId_has_value, String clusterId, boolean _clusterId_has_value,
                       Object streamingConfig, boolean _streamingConfig_has_value) {
        set("conn", connection);
        producer.createStreamingConnection(strand, this, true, connection, true,
                _clusterId_has_value ? clusterId : "test-cluster", true, _clientId_has_value ? clientId : null, true,
                _streamingConfig_has_value ? streamingConfig : null, true);
    }

    /**
     * Publishes data, converted to a string or byte array, and returns its GUID.
     */
    public Object publish(Strand strand, String subject, boolean _subject_has_value, Object data,
                          boolean _data_has_value) {
        return externPublish(strand, subject, true, Utils.convertData(data), true);
    }

    public Object externPublish(Strand strand, String subject, boolean _subject_has_value, Object data,
                                boolean _data_has_value) {
        return Publish.externPublish(strand, this, subject, data);
    }

    /**
     * Closes the streaming connection and drops the connection from the producer; the connection
     * itself stays open.
     */
    public Object close(Strand strand) {
        if (!TypeChecker.checkIsType(conn, ___init.$type$Connection)) {
            return null;
        }
        Object connection = conn;
        set("conn", null);
        return producer.detachFromNatsConnection(strand, this, true, connection, true);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
                return null;
            case "publish":
                return publish(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "externPublish":
                return externPublish(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "close":
                return close(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        if ("conn".equals(name)) {
            return conn;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        if ("conn".equals(name)) {
            conn = value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
