/*
 * Backs an XML iterator object that holds one XML value in field m, which can be read and written
 * by name through get and set, while call routes method names to next and __init. Both methods run
 * on a strand and can pause: each may push a frame holding its state onto strand.frames, and when
 * resumeIndex is above zero on entry they pop that frame and continue from the saved state. The
 * actual iteration step is handed to Next.next, which receives this object.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.belmezo.langlib.xml.Next;

public class $value$XMLIterator extends AbstractObjectValue implements ObjectValue {
    XMLValue m;
    public final BLock $lockm = new BLock();
    public $value$XMLIterator(BObjectType type) {
        super(type);
    }
    /**
     * Dispatches by method name; the __init arguments are cast unchecked to the XML value and its
     * supplied flag, so wrongly typed arguments raise ClassCastException.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "__init":
            __init(strand, (XMLValue) args[0], (boolean) args[1]);
            return null;
        case "next":
            return next(strand);
        default:
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    /**
     * Only the name m is recognised; any other name raises BLangRuntimeException.
     */
    public Object get(String name) {
        switch (name) {
            case "m":
                return m;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    public void set(String name, Object value) {
        // The inherited update check runs before the name is matched, so it also sees names that
        // are then rejected.
        checkFieldUpdate(name, value);
        switch (name) {
            case "m":
                m = (XMLValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    public Object next(Strand strand) {
        // Channel details are reset to an empty array first, and a cancelled strand stops here
        // with a cancelled-future error before any state is read.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object retVal = null;
        int state = 0;

        // A positive resumeIndex means an earlier call saved a frame; the pre-decrement pops it
        // from the top of strand.frames.
        if (strand.resumeIndex > 0) {
            state = ((XMLIterator_nextFrame) strand.frames[--strand.resumeIndex]).state;
        }

        // Continue from the saved state.
        switch (state) {
            case 0:
                state = 0;
                // When the strand was blocked on an external call, its result is already in
                // strand.returnValue, so the flag is cleared and that value is used instead of
                // calling Next.next again.
                if(strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    retVal = strand.returnValue;
                } else {
                    retVal = Next.next(strand, this);
                }
                // A delegate that finished without yielding returns its result directly; otherwise
                // control falls through to save state 0, so a resume repeats this branch.
                if (!strand.isYielded()) {
                    return retVal;
                }
                break;
            case 1:
                return retVal;
            default:
                break;
        }
        // Save the frame so the call can be resumed.
        XMLIterator_nextFrame frame = new XMLIterator_nextFrame();
        frame.state = state;
        // The post-increment pushes at the current index, the reverse of the pre-decrement pop
        // above.
        strand.frames[strand.resumeIndex ++] = frame;
        return retVal;
    }
    public void __init(Strand strand, XMLValue m, boolean mGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        XMLValue temp0 = null;
        ObjectValue temp1 = null;
        String temp2 = null;
        Object temp3 = null;

        int state = 0;

        // On resume the saved frame overrides both passed arguments and restores every temporary
        // before the state is examined.
        if (strand.resumeIndex > 0) {
            XMLIterator___initFrame frame = (XMLIterator___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
            m = frame._2;
            mGiven = frame._syn0;
            temp0 = frame._3;
            temp1 = frame._4;
            temp2 = frame._5;
            temp3 = frame._6;
        }

        // Continue from the saved state.
        switch (state) {
            // State 0 is a fresh run: the argument is stored through set, so the update check
            // applies, and mGiven is not consulted.
            case 0:
                set("m", m);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Any other state: push the frame back onto the strand.
                XMLIterator___initFrame frame = new XMLIterator___initFrame();
                frame.state = state;
                frame._2 = m;
                frame._syn0 = mGiven;
                frame._3 = temp0;
                frame._4 = temp1;
                frame._5 = temp2;
                frame._6 = temp3;
                strand.frames[strand.resumeIndex ++] = frame;
                return;
        }
    }


}
