package ballerina.nats;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.streaming.consumer.Ack;

/**
 * StreamingMessage class: a message received from a streaming subscription, which the service
 * acknowledges with ack when its subscription uses manual acks.
 */
public class $value$StreamingMessage extends AbstractObjectValue implements ObjectValue {

    ArrayValue content;
    public final BLock $lockcontent = new BLock();
    String subject;
    public final BLock $locksubject = new BLock();

    public $value$StreamingMessage(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand, String subject, boolean _subject_has_value, ArrayValue content,
                       boolean _content_has_value) {
        set("subject", subject);
        set("content", content);
    }

    public ArrayValue getData(Strand strand) {
        return content;
    }

    public String getSubject(Strand strand) {
        return subject;
    }

    /**
     * Acknowledges the message through the native Ack and returns its result.
     */
    public Object ack(Strand strand) {
        return Ack.ack(strand, this);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                __init(strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3]);
                return null;
            case "getData":
                return getData(strand);
            case "getSubject":
                return getSubject(strand);
            case "ack":
                return ack(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "content":
                return content;
            case "subject":
                return subject;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "content":
                content = (ArrayValue) value;
                return;
            case "subject":
                subject = (String) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
