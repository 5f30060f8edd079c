/*
 * Wraps a NATS connection object for publishing and request-reply, with the single field conn that
 * its operations work through. __init stores the connection and then runs Init.init. publish and
 * request go through their extern counterparts to the Publish and Request natives, each passing
 * this producer. close hands the producer to CloseConnection and then clears conn. Runtime calls
 * arrive through call, which dispatches by method name, while get and set expose only conn.
 */
package ballerina.nats;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;
import org.belmezo.nats.basic.producer.CloseConnection;
import org.belmezo.nats.basic.producer.Init;
import org.belmezo.nats.basic.producer.Publish;
import org.belmezo.nats.basic.producer.Request;

/**
 * Producer class: publishes messages and sends requests over a connection until it is closed.
 */
public class $value$Producer extends AbstractObjectValue implements ObjectValue {

    /**
     * The connection given to __init, or nil after close; it is assigned only inside set, so every
     * change passes the runtime's field update check.
     */
    Object conn;
    public final BLock $lockconn = new BLock();

    public $value$Producer(BObjectType type) {
        super(type);
    }

    /**
     * Stores the connection and readies the producer over it.
     */
    public void __init(Strand strand, ObjectValue connection, boolean _connection_has_value) {
        set("conn", connection);
        // conn is already stored when Init.init runs, and the connection goes on with its flag
        // fixed at true.
        init(strand, connection, true);
    }

    public void init(Strand strand, ObjectValue connection, boolean _connection_has_value) {
        Init.init(strand, this, connection);
    }

    /**
     * Publishes data, converted to a string or byte array, without a reply subject.
     */
    public Object publish(Strand strand, String subject, boolean _subject_has_value, Object data,
                          boolean _data_has_value) {
        // Data is converted first; publish has no reply subject, so replyTo is null with its flag
        // false and externPublish passes null on.
        return externPublish(strand, subject, true, Utils.convertData(data), true, null, false);
    }

    public Object externPublish(Strand strand, String subject, boolean _subject_has_value, Object data,
                                boolean _data_has_value, Object replyTo, boolean _replyTo_has_value) {
        // A reply subject is forwarded only when its flag is true; otherwise Publish gets null,
        // whatever replyTo holds.
        return Publish.externPublish(strand, this, subject, data, _replyTo_has_value ? replyTo : null);
    }

    /**
     * Sends data and returns the reply as a Message, or an error when none comes within duration.
     */
    public Object request(Strand strand, String subject, boolean _subject_has_value, Object data,
                          boolean _data_has_value, Object duration, boolean _duration_has_value) {
        // Unlike publish, data goes on unconverted; a duration without its flag becomes null here
        // and is forwarded as it is.
        return externRequest(strand, subject, true, data, true, _duration_has_value ? duration : null, true);
    }

    public Object externRequest(Strand strand, String subject, boolean _subject_has_value, Object data,
                                boolean _data_has_value, Object duration, boolean _duration_has_value) {
        return Request.externRequest(strand, this, subject, data, _duration_has_value ? duration : null);
    }

    /**
     * Stops using the connection, which stays open, and drops it from the producer.
     */
    public Object close(Strand strand) {
        // Only a conn that is a Connection is closed and cleared; once conn is nil, a later close
        // does nothing and still returns nil.
        if (TypeChecker.checkIsType(conn, ___init.$type$Connection)) {
            closeConnection(strand);
            set("conn", null);
        }
        return null;
    }

    public void closeConnection(Strand strand) {
        CloseConnection.closeConnection(strand, this);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        // Each value arrives followed by its has-value flag, so publish gets (subject, true, data,
        // true); every flag is cast to Boolean and unboxed, so a null flag throws.
        switch (name) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "init":
                init(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "publish":
                return publish(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "externPublish":
                return externPublish(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
            case "request":
                return request(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4],
                        (Boolean) args[5]);
            case "externRequest":
                return externRequest(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
            case "close":
                return close(strand);
            case "closeConnection":
                closeConnection(strand);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // conn is the only readable field; any other name throws.
        if ("conn".equals(name)) {
            return conn;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update check runs before the name is matched, so a rejected value fails before conn
        // changes.
        checkFieldUpdate(name, value);
        if ("conn".equals(name)) {
            conn = value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
