/*
 * Runtime object for a table iterator that keeps one table in its object field "m". call routes
 * "__init" and "next" to the methods below, and get and set map "m" onto the table field; __init
 * stores its table through set. next passes this object to the library's Next.next. If the strand
 * yields, next pushes a frame with its state so that the following call on the same strand resumes
 * there.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.langlib.table.Next;

public class $value$TableIterator extends AbstractObjectValue implements ObjectValue {
    public final BLock $lockm;
    /**
     * Backing field for "m"; null until __init or set assigns it.
     */
    TableValue table;



    public $value$TableIterator(BObjectType type) {
        super(type);
        this.$lockm = new BLock();
    }

    /**
     * Any name other than "__init" or "next" throws BLangRuntimeException. For "__init", args[0]
     * must be a TableValue and args[1] a non-null Boolean, since it is cast and then unboxed; call
     * then returns null.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        Object local;
        switch (name) {
            case "__init" : 

                __init(strand, (org.belmezo.jvm.values.TableValue)args[0], (java.lang.Boolean)args[1]);
                local = null;

                break;
            case "next" : 

                local = next(strand);

                break;
                default:
                throw new BLangRuntimeException("No such field or method: " + name);
              }
        return local;
    }

    /**
     * Only "m" is readable, and it may still be null before initialisation.
     */
    @Override
    public Object get(String name) {
        Object local;
        switch (name) {
            case "m" : 

                local = table;

                break;
                default:
                throw new BLangRuntimeException("No such field or method: " + name);
              }
        return local;
    }

    @Override
    public void set(String name, Object value) {
        // The check runs before the name switch, so if it throws, the table keeps its old value.
        checkFieldUpdate(name, value);
        switch (name) {
            case "m" : 

                table = (org.belmezo.jvm.values.TableValue)value;

                break;
                default:
                throw new BLangRuntimeException("No such field or method: " + name);
              }
    }

    public Object next(Strand strand) {
        // Every entry, fresh or resumed, first gives the strand an empty channel-details array,
        // then stops with a cancelled-future error if the strand is cancelled.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // Resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Pops the frame pushed at the end of a yielded call; for example resumeIndex 1
            // becomes 0 and that frame's state is used.
            state = ((TableIterator_nextFrame) strand.frames[--strand.resumeIndex]).state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                // On resume after an external call, the value already on the strand is taken and
                // the flag cleared, so Next.next is not run a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Next.next(strand, this);
                }
                // A finished call returns at once; a yielded one breaks out to save state 0, so
                // the resume re-enters this branch.
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int nextState = 1;
                    return result;
                }
            default:
                break;
        }
        TableIterator_nextFrame frame = new TableIterator_nextFrame();
        frame.state = state;
        // Post-increment push mirrors the pre-decrement pop above: index 0 stores the frame in
        // slot 0 and leaves 1.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * On resume the saved frame overwrites the table and flag arguments as well as the locals, so
     * the values passed in are replaced by the saved ones.
     */
    public void __init(Strand strand, TableValue table, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        TableValue firstTable = null;
        TableValue secondTable = null;
        ObjectValue iterator = null;
        String name = null;
        Object value = null;
        int state = 0;
        // Resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            TableIterator___initFrame frame = (TableIterator___initFrame) strand.frames[--strand.resumeIndex];
            table = frame._2;
            flag = frame._syn0;
            firstTable = frame._3;
            secondTable = frame._4;
            iterator = frame._5;
            name = frame._6;
            value = frame._7;
            state = frame.state;
        }
        Object pending = null;
        switch (state) {
            // Stores the table in "m" through set, then falls into case 1, whose break ends the
            // switch.
            case 0:
                {
                    set("m", table);
                    Object unusedValue = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                    int endState = 4;
                    break;
                }
            case 2:
                {
                    int nextState = 2;
                }
            case 3:
                {
                    int nextState = 3;
                    int endState = 4;
                    break;
                }
            case 4:
                {
                    int nextState = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Only a state outside 0 to 5 reaches here; arguments, locals and state are
                    // saved for a later call.
                    TableIterator___initFrame frame = new TableIterator___initFrame();
                    frame._2 = table;
                    frame._syn0 = flag;
                    frame._3 = firstTable;
                    frame._4 = secondTable;
                    frame._5 = iterator;
                    frame._6 = name;
                    frame._7 = value;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 5;
    }
}
