/*
 * Wraps a gRPC headers object so the runtime can run its operations by name on a Strand. Each
 * operation hands the work to a static native helper, passing this object as the target. Every
 * method uses the same resumable pattern: check for cancellation, pop a saved frame to restore
 * arguments and state, run the native call or collect its result, and push a new frame if the
 * strand yielded. Frames are stored at strand.resumeIndex and popped with a pre-decrement, so
 * saved frames form a stack that is unwound in reverse push order. call routes by method name,
 * while field access by name always fails.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.headers.AddEntry;
import org.belmezo.net.grpc.nativeimpl.headers.Exists;
import org.belmezo.net.grpc.nativeimpl.headers.Get;
import org.belmezo.net.grpc.nativeimpl.headers.GetAll;
import org.belmezo.net.grpc.nativeimpl.headers.Remove;
import org.belmezo.net.grpc.nativeimpl.headers.RemoveAll;
import org.belmezo.net.grpc.nativeimpl.headers.SetEntry;

public class $value$Headers extends AbstractObjectValue implements ObjectValue {
    
    /**
     * Delegates to Exists.exists. The given flag is saved and restored with the frame but
     * never passed to the native call.
     */
    public boolean exists(Strand strand, String headerName, boolean headerNameProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        // Cancellation is checked before any frame is popped, so a cancelled strand throws with
        // its saved frames still on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        // A positive resumeIndex means this call is resuming. The top frame is popped (index
        // decremented before the read) and its saved values replace the arguments just passed in.
        // The cast requires that frame to belong to this method, or a ClassCastException follows.
        if (strand.resumeIndex > 0) {
            Headers_existsFrame frame = (Headers_existsFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            state = frame.state;
        }
        boolean funcRetVal = false;

        switch (state) {
            case 0: 
                state = 0;
                // When the strand is flagged as blocked on the native call, that call already ran.
                // The flag is cleared and its result is read from strand.returnValue, so Exists is
                // not invoked a second time on resume.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    funcRetVal = (Boolean) strand.returnValue;
                } else {
                    funcRetVal = Exists.exists(strand, this, headerName);
                }
                // A yield inside the native call breaks out to the frame-saving code below with
                // state still 0, so the next resume repeats this case.
                if (strand.isYielded()) {
                    break;
                }
                
                return funcRetVal;
            // State 1 returns at once with the initial false, without calling the native code.
            case 1: 
                return funcRetVal;
            // Any state other than 0 or 1 falls through and is saved back unchanged.
            default:
                break;
        }

        // Save the state so the call can be resumed after yielding.
        Headers_existsFrame frame = new Headers_existsFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame.state = state;
        // The slot is written before resumeIndex is incremented, which mirrors the pre-decrement
        // on restore. With resumeIndex 0, the frame lands in slot 0 and resumeIndex becomes 1.
        strand.frames[strand.resumeIndex++] = frame;
        // While yielded, the caller gets whatever funcRetVal held at this point, not a final
        // answer.
        return funcRetVal;
    }

    public Object get(Strand strand, String headerName, boolean headerNameProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // Same restore as exists; the top frame must be a Headers_getFrame.
            Headers_getFrame frame = (Headers_getFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            state = frame.state;
        }
        Object funcRetVal = null;

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // No cast here because get returns Object, so any stored result passes through
                    // as is.
                    funcRetVal = strand.returnValue;
                } else {
                    funcRetVal = Get.get(strand, this, headerName);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return funcRetVal;
            case 1: 
                // State 1 returns the initial null.
                return funcRetVal;
            default:
                break;
        }

        Headers_getFrame frame = new Headers_getFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame.state = state;
        // Pushed on yield with state 0, so resuming reruns the get step.
        strand.frames[strand.resumeIndex++] = frame;
        return funcRetVal;
    }

    public ArrayValue getAll(Strand strand, String headerName, boolean headerNameProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // The top frame must be a Headers_getAllFrame for the cast to succeed.
            Headers_getAllFrame frame = (Headers_getAllFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            state = frame.state;
        }
        ArrayValue funcRetVal = null;

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The stored result is cast to ArrayValue, so anything else in returnValue
                    // throws here.
                    funcRetVal = (ArrayValue) strand.returnValue;
                } else {
                    funcRetVal = GetAll.getAll(strand, this, headerName);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return funcRetVal;
            case 1: 
                // State 1 yields the initial null array.
                return funcRetVal;
            default:
                break;
        }

        Headers_getAllFrame frame = new Headers_getAllFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return funcRetVal;
    }

    /**
     * Both given flags are saved and restored with the frame but never passed to SetEntry.
     */
    public void setEntry(Strand strand, String headerName, boolean headerNameProvided, String headerValue, boolean headerValueProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // Four values are restored, two strings and two flags, matching what is saved below.
            Headers_setEntryFrame frame = (Headers_setEntryFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            headerValue = frame._3;
            headerValueProvided = frame._syn1;
            state = frame.state;
        }

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    // There is no result to collect for a void call, so resuming only clears the
                    // flag.
                    strand.blockedOnExtern = false;
                } else {
                    // Header name and value go to SetEntry in that order.
                    SetEntry.setEntry(strand, this, headerName, headerValue);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return;
            case 1: 
                return;
            default:
                break;
        }

        Headers_setEntryFrame frame = new Headers_setEntryFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame._3 = headerValue;
        frame._syn1 = headerValueProvided;
        frame.state = state;
        // Saved with state 0, so resuming after a yield reaches the blocked-on-extern branch
        // instead of setting the entry again, as long as the flag is still set.
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    public void addEntry(Strand strand, String headerName, boolean headerNameProvided, String headerValue, boolean headerValueProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the same four fields as setEntry, from a Headers_addEntryFrame.
            Headers_addEntryFrame frame = (Headers_addEntryFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            headerValue = frame._3;
            headerValueProvided = frame._syn1;
            state = frame.state;
        }

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // The name and value are passed as given. Whether an existing entry is kept is
                    // up to AddEntry.
                    AddEntry.addEntry(strand, this, headerName, headerValue);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return;
            case 1: 
                return;
            default:
                break;
        }

        Headers_addEntryFrame frame = new Headers_addEntryFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame._3 = headerValue;
        frame._syn1 = headerValueProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    public void remove(Strand strand, String headerName, boolean headerNameProvided) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // Only the name, its flag and the state are restored.
            Headers_removeFrame frame = (Headers_removeFrame) strand.frames[--strand.resumeIndex];
            headerName = frame._2;
            headerNameProvided = frame._syn0;
            state = frame.state;
        }

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Remove receives just the header name.
                    Remove.remove(strand, this, headerName);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return;
            case 1: 
                return;
            default:
                break;
        }

        Headers_removeFrame frame = new Headers_removeFrame();
        frame._2 = headerName;
        frame._syn0 = headerNameProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    public void removeAll(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;
        if (strand.resumeIndex > 0) {
            // There are no arguments to restore, so only the state is read from the popped frame.
            state = ((Headers_removeAllFrame) strand.frames[--strand.resumeIndex]).state;
        }

        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Receives only the strand and this object.
                    RemoveAll.removeAll(strand, this);
                }
                if (strand.isYielded()) {
                    break;
                }
                
                return;
            case 1: 
                return;
            default:
                break;
        }

        Headers_removeAllFrame frame = new Headers_removeAllFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    public void __init(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[]{  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Holds the single saved local so it can be carried through a resume unchanged.
        Object savedLocal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Headers___initFrame frame = (Headers___initFrame) strand.frames[--strand.resumeIndex];
            savedLocal = frame._2;
            state = frame.state;
        }

        // The known states have nothing to do; any other state is saved back unchanged.
        switch (state) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
                // States 0 to 5 return with no work done.
                return;
            default:
                break;
        }

        Headers___initFrame frame = new Headers___initFrame();
        // The restored local is written back, so an unknown state keeps its frame contents across
        // resumes.
        frame._2 = savedLocal;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        
    }

    /**
     * Passes the object type to the superclass.
     */
    public $value$Headers(BObjectType type) {
        super(type);
        
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments are positional. For two-argument methods, args[0] is the name and args[1] its
        // flag. setEntry and addEntry add the value and its flag at args[2] and args[3].
        switch (name) {
            case "__init":
                __init(strand);

                return null;
            case "exists":
                // The cast on args[1] unboxes a Boolean, so a null or non-Boolean element throws
                // before exists runs.
                return exists(strand, (String) args[0], (Boolean) args[1]);

            case "addEntry":
                addEntry(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);

                return null;
            case "getAll":
                return getAll(strand, (String) args[0], (Boolean) args[1]);

            case "remove":
                remove(strand, (String) args[0], (Boolean) args[1]);

                return null;
            case "get":
                // The primitive (boolean) cast on an Object still goes through Boolean, so it
                // behaves like the (Boolean) casts elsewhere.
                return get(strand, (String) args[0], (boolean) args[1]);

            case "removeAll":
                removeAll(strand);

                return null;
            case "setEntry":
                setEntry(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);

                return null;

            default:
                // Any name not listed above, including a misspelling, ends here.
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // The switch has only a default, so every name throws.
        switch (name.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {

        // checkFieldUpdate runs before the switch, so its checks still apply even though every
        // name then reaches the throw.
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
