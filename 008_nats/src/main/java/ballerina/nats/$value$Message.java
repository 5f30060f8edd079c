/*
 * Object value with three fields, each paired with its own BLock. __init stores the fields through
 * set, so checkFieldUpdate runs for each of them. call dispatches methods by name, and get and set
 * look up fields by name. An unknown name throws BLangRuntimeException in all three.
 */
package ballerina.nats;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Message class: a message received from a subject, with its content and the subject to reply
 * to, if any.
 */
public class $value$Message extends AbstractObjectValue implements ObjectValue {

    ArrayValue content;
    public final BLock $lockcontent = new BLock();
    /**
     * Typed Object because it holds either a string or nil.
     */
    Object replyTo;
    public final BLock $lockreplyTo = new BLock();
    String subject;
    public final BLock $locksubject = new BLock();

    public $value$Message(BObjectType type) {
        super(type);
    }

    /**
     * Stores the subject, the content and the reply subject, which is nil when not given.
     */
    public void __init(Strand strand, String subject, boolean _subject_has_value, ArrayValue content,
                       boolean _content_has_value, Object replyTo, boolean _replyTo_has_value) {
        set("subject", subject);
        set("content", content);
        set("replyTo", _replyTo_has_value ? replyTo : null);
    }

    /**
     * Returns the content array itself, so any change to it shows in the message.
     */
    public ArrayValue getData(Strand strand) {
        return content;
    }

    public Object getReplyTo(Strand strand) {
        return replyTo;
    }

    public String getSubject(Strand strand) {
        return subject;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                // The arguments come in value/flag pairs: the values at 0, 2 and 4, the flags at
                // 1, 3 and 5. Only the replyTo flag changes what __init stores.
                __init(strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
                return null;
            case "getData":
                return getData(strand);
            case "getReplyTo":
                return getReplyTo(strand);
            case "getSubject":
                return getSubject(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "content":
                return content;
            case "replyTo":
                return replyTo;
            case "subject":
                return subject;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // The check runs before the switch, so it also sees names the switch rejects.
        checkFieldUpdate(name, value);
        switch (name) {
            case "content":
                // A value of the wrong type fails this cast with a ClassCastException.
                content = (ArrayValue) value;
                return;
            case "replyTo":
                replyTo = value;
                return;
            case "subject":
                subject = (String) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
