/*
 * Gives each lang.xml operation a static wrapper that calls the matching langlib class and can be
 * suspended and resumed on a strand. Every wrapper follows the same path: it reports no channels,
 * stops with an error if the strand was cancelled, pops its own frame when the strand is resuming,
 * runs from the saved state, and pushes a fresh frame if the strand yielded before it could
 * return. The strand's frames array and resumeIndex work as a shared stack. A wrapper that calls
 * another wrapper and then yields pushes its frame after the callee's, so on resume it pops first
 * and the callee pops next. createElement and slice fill in a missing argument by first calling
 * concat or length in this class.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.belmezo.langlib.xml.Concat;
import org.belmezo.langlib.xml.CreateComment;
import org.belmezo.langlib.xml.CreateElement;
import org.belmezo.langlib.xml.CreateProcessingInstruction;
import org.belmezo.langlib.xml.Elements;
import org.belmezo.langlib.xml.Filter;
import org.belmezo.langlib.xml.ForEach;
import org.belmezo.langlib.xml.FromString;
import org.belmezo.langlib.xml.GetAttributes;
import org.belmezo.langlib.xml.GetChildren;
import org.belmezo.langlib.xml.GetContent;
import org.belmezo.langlib.xml.GetName;
import org.belmezo.langlib.xml.GetTarget;
import org.belmezo.langlib.xml.IsComment;
import org.belmezo.langlib.xml.IsElement;
import org.belmezo.langlib.xml.IsProcessingInstruction;
import org.belmezo.langlib.xml.IsText;
import org.belmezo.langlib.xml.Length;
import org.belmezo.langlib.xml.Map;
import org.belmezo.langlib.xml.SetChildren;
import org.belmezo.langlib.xml.SetName;
import org.belmezo.langlib.xml.Slice;
import org.belmezo.langlib.xml.Strip;

// Wrappers for the lang.xml functions: when the strand yields, the locals are saved
// in a frame and restored from it when the strand resumes.
public class xml {
    /**
     * Returns the item count from Length.length as a long. If the strand yields inside that call,
     * the count is taken from strand.returnValue on the resumed run instead.
     */
    public static long length(Strand strand, XMLValue x, boolean xSet) {
        // An empty ChannelDetails array tells the strand that this call involves no channels,
        // before any other work runs.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand raises the cancelled-future error here, before any frame is popped or
        // the langlib call is made, so the frame stack is left as it was.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means frames are waiting to be restored. The pre-decrement pops
        // the top one, which must be the frame this method pushed when it yielded, because any
        // caller frames pushed after it have already been popped by those callers. A frame of
        // another type makes the cast throw ClassCastException.
        if (strand.resumeIndex > 0) {
            lengthFrame frame = (lengthFrame) strand.frames[--strand.resumeIndex];
            long result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        long result = 0L;
        switch (state) {
            case 0:
                state = 0;
                // On the resumed run the langlib call is not repeated. The flag is cleared so
                // later calls take the normal branch, and the Object in returnValue is converted
                // to a long by anyToInt.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = TypeChecker.anyToInt(strand.returnValue);
                } else {
                    result = Length.length(strand, x);
                }
                // Only a completed call returns straight away. A yielded strand falls through to
                // the frame push below, so the inputs survive until the strand resumes.
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        // After a yield in case 0 the saved state is 0, so the resumed run re-enters case 0, where
        // the blockedOnExtern branch can supply the result.
        lengthFrame frame = new lengthFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        // The post-increment makes this frame the new top of the stack, one slot above whatever
        // the callee pushed when it yielded.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds an XML iterator object for x in two steps: construction, then a call to its __init
     * method. The two steps sit in separate states, so a yield during __init does not construct
     * the object a second time.
     */
    public static ObjectValue iterator(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue iteratorLocal = null;
        ObjectValue newIterator = null;
        ObjectValue initTarget = null;
        XMLValue initArg = null;
        Object initResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            iteratorFrame frame = (iteratorFrame) strand.frames[--strand.resumeIndex];
            ObjectValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            iteratorLocal = frame._2;
            newIterator = frame._3;
            initTarget = frame._5;
            initArg = frame._6;
            initResult = frame._7;
            state = frame.state;
        }
        ObjectValue result = null;
        switch (state) {
            case 0:
                {
                    // Construction happens only in state 0. The new object is kept both as
                    // newIterator, the value finally returned, and as initTarget, the receiver of
                    // __init. With no break, control falls straight into case 1.
                    newIterator = new $value$XMLIterator((BObjectType) ___init.$type$XMLIterator);
                    initTarget = newIterator;
                    initArg = x;
                    initResult = null;
                    int reachedState = 0;
                }
            case 1:
                {
                    // state is set to 1 before the call, so if __init yields, the saved frame
                    // resumes here with the same initTarget and initArg rather than building a
                    // second object.
                    state = 1;
                    ObjectValue receiver = initTarget;
                    Object[] args = new Object[2];
                    args[0] = initArg;
                    // The second argument is true, the flag paired with initArg, in the same
                    // value-then-flag order as the boolean parameters of the wrappers in this
                    // class.
                    args[1] = true;
                    receiver.call(strand, "__init", args);
                    // A yield inside __init leaves result unset and breaks to the frame push, with
                    // state still 1.
                    if (strand.isYielded()) {
                        break;
                    }
                    // The object is handed back only after __init finishes. The fall-through then
                    // reaches case 3, which returns it.
                    ObjectValue xmlIterator = newIterator;
                    result = xmlIterator;
                }
            case 2:
                {
                    int reachedState = 2;
                }
            case 3:
                {
                    int reachedState = 3;
                    int exitState = 6;
                    int returnState = 7;
                    return result;
                }
            case 4:
                {
                    int reachedState = 4;
                }
            case 5:
                {
                    int reachedState = 5;
                    int exitState = 6;
                    int returnState = 7;
                    return result;
                }
            case 6:
                {
                    int reachedState = 6;
                    int exitState = 7;
                    return result;
                }
            case 7:
                {
                    int reachedState = 7;
                    return result;
                }
            default:
                break;
        }
        // Saves every local that the states above use, so all of them are back in place when case
        // 1 runs again after a resume.
        iteratorFrame frame = new iteratorFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame._2 = iteratorLocal;
        frame._3 = newIterator;
        frame._5 = initTarget;
        frame._6 = initArg;
        frame._7 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Concatenates the values in the list xs through Concat.concat. createElement calls this
     * wrapper with a fresh list to build its default children.
     */
    public static XMLValue concat(Strand strand, ArrayValue xs, boolean xsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            concatFrame frame = (concatFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            xs = frame._1;
            xsSet = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The resumed value is cast to XMLValue, so any other kind of object in
                    // returnValue throws ClassCastException.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Concat.concat(strand, xs);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        // When this call runs inside createElement, this frame is pushed first and createElement's
        // frame lands above it. createElement therefore pops its own frame before calling back in
        // here to pop this one.
        concatFrame frame = new concatFrame();
        frame._0 = result;
        frame._1 = xs;
        frame._syn0 = xsSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Asks IsElement whether x is an element and returns the answer as a primitive boolean.
     */
    public static boolean isElement(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            isElementFrame frame = (isElementFrame) strand.frames[--strand.resumeIndex];
            boolean result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // returnValue holds a boxed Boolean. The cast unboxes it, so a null there
                    // would throw NullPointerException.
                    result = (Boolean) strand.returnValue;
                } else {
                    result = IsElement.isElement(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        isElementFrame frame = new isElementFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Delegates the processing-instruction test to IsProcessingInstruction, with the same suspend
     * and resume handling as isElement.
     */
    public static boolean isProcessingInstruction(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            isProcessingInstructionFrame frame = (isProcessingInstructionFrame) strand.frames[--strand.resumeIndex];
            boolean result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // As in isElement, the resumed answer is unboxed from returnValue instead of
                    // asking IsProcessingInstruction again.
                    result = (Boolean) strand.returnValue;
                } else {
                    result = IsProcessingInstruction.isProcessingInstruction(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        isProcessingInstructionFrame frame = new isProcessingInstructionFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Delegates the comment test to IsComment. On resume the answer is unboxed from returnValue.
     */
    public static boolean isComment(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            isCommentFrame frame = (isCommentFrame) strand.frames[--strand.resumeIndex];
            boolean result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (Boolean) strand.returnValue;
                } else {
                    result = IsComment.isComment(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        isCommentFrame frame = new isCommentFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Delegates the text test to IsText, with the same suspend and resume handling as the other
     * boolean checks.
     */
    public static boolean isText(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            isTextFrame frame = (isTextFrame) strand.frames[--strand.resumeIndex];
            boolean result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (Boolean) strand.returnValue;
                } else {
                    result = IsText.isText(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        isTextFrame frame = new isTextFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the name String that GetName gives for elem. A resumed run takes it from returnValue
     * by cast instead of calling GetName again.
     */
    public static String getName(Strand strand, XMLValue elem, boolean elemSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getNameFrame frame = (getNameFrame) strand.frames[--strand.resumeIndex];
            String result = frame._0;
            elem = frame._1;
            elemSet = frame._syn0;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (String) strand.returnValue;
                } else {
                    result = GetName.getName(strand, elem);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        getNameFrame frame = new getNameFrame();
        frame._0 = result;
        frame._1 = elem;
        frame._syn0 = elemSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Renames elem to xName through SetName and returns nothing. The result local is never
     * assigned, so the frame's result slot holds null here.
     */
    public static void setName(Strand strand, XMLValue elem, boolean elemSet, String xName, boolean xNameSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            setNameFrame frame = (setNameFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            elem = frame._1;
            elemSet = frame._syn0;
            xName = frame._2;
            xNameSet = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                // With no return value to collect, the resumed branch only clears blockedOnExtern,
                // and SetName is not run a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    SetName.setName(strand, elem, xName);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return;
                }
            default:
                break;
        }
        // Both arguments and both flags are saved, so elem and xName are back in place if the
        // resumed run reaches SetName.
        setNameFrame frame = new setNameFrame();
        frame._0 = result;
        frame._1 = elem;
        frame._syn0 = elemSet;
        frame._2 = xName;
        frame._syn1 = xNameSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Returns the children of elem, as an XMLValue produced by GetChildren.
     */
    public static XMLValue getChildren(Strand strand, XMLValue elem, boolean elemSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getChildrenFrame frame = (getChildrenFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            elem = frame._1;
            elemSet = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = GetChildren.getChildren(strand, elem);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        getChildrenFrame frame = new getChildrenFrame();
        frame._0 = result;
        frame._1 = elem;
        frame._syn0 = elemSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Replaces the children of elem through SetChildren. children is typed Object, so SetChildren,
     * not this wrapper, decides which kinds of value it accepts.
     */
    public static void setChildren(Strand strand, XMLValue elem, boolean elemSet, Object children,
            boolean childrenSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            setChildrenFrame frame = (setChildrenFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            elem = frame._1;
            elemSet = frame._syn0;
            children = frame._2;
            childrenSet = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    // As in setName, a resumed call only clears the flag, because there is no
                    // value to read from returnValue.
                    strand.blockedOnExtern = false;
                } else {
                    SetChildren.setChildren(strand, elem, children);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return;
                }
            default:
                break;
        }
        setChildrenFrame frame = new setChildrenFrame();
        frame._0 = result;
        frame._1 = elem;
        frame._syn0 = elemSet;
        frame._2 = children;
        frame._syn1 = childrenSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Returns the attributes of x as a MapValue from GetAttributes, cast from returnValue when
     * resuming.
     */
    public static MapValue getAttributes(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAttributesFrame frame = (getAttributesFrame) strand.frames[--strand.resumeIndex];
            MapValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        MapValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (MapValue) strand.returnValue;
                } else {
                    result = GetAttributes.getAttributes(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        getAttributesFrame frame = new getAttributesFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the target String of x through GetTarget.
     */
    public static String getTarget(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getTargetFrame frame = (getTargetFrame) strand.frames[--strand.resumeIndex];
            String result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (String) strand.returnValue;
                } else {
                    result = GetTarget.getTarget(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        getTargetFrame frame = new getTargetFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * x is a plain Object here, not an XMLValue, and is handed unchanged to GetContent, which
     * returns the content String.
     */
    public static String getContent(Strand strand, Object x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getContentFrame frame = (getContentFrame) strand.frames[--strand.resumeIndex];
            String result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (String) strand.returnValue;
                } else {
                    result = GetContent.getContent(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        getContentFrame frame = new getContentFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds an element named name with the given children. When children was not supplied, it
     * first makes an xml-or-string list, takes concat of it as the default, and then calls
     * CreateElement. State 0 builds the list, state 2 runs concat and is where a concat yield
     * resumes, and state 6 runs CreateElement and is where a yield there resumes.
     */
    public static XMLValue createElement(Strand strand, String name, boolean nameSet, XMLValue children,
            boolean childrenSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue childList = null;
        long listLength = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            createElementFrame frame = (createElementFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            name = frame._1;
            nameSet = frame._syn0;
            children = frame._2;
            childrenSet = frame._syn1;
            childList = frame._3;
            listLength = frame._4;
            state = frame.state;
        }
        XMLValue result = null;
        suspend: {
            switch (state) {
                case 0:
                    {
                        // the flag now tells whether children is missing; given children skip the default
                        childrenSet = !childrenSet;
                        int reachedState = 0;
                        // When children was supplied, this plain break leaves the switch and goes
                        // straight to state 6 and CreateElement, skipping the default.
                        if (!childrenSet) {
                            int exitState = 5;
                            break;
                        }
                        // The list is given length -1 in both its array type and its constructor.
                        // No members are added before it goes to concat.
                        listLength = -1L;
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeXML;
                        types[1] = BTypes.typeString;
                        // The element type is the union of typeXML and typeString. The list is
                        // kept in childList, which the frame saves, so a resumed state 2 still has
                        // it.
                        childList = new ArrayValue(new BArrayType(new BUnionType(types, 6), -1), listLength);
                    }
                case 1:
                    {
                        int reachedState = 1;
                    }
                case 2:
                    // default children: concatenation of an empty list
                    state = 2;
                    // This calls the concat wrapper of this class, not Concat.concat directly. If
                    // concat yields, it pushes its frame first and this method pushes its own
                    // above it. On resume this method pops first, lands back in case 2, and calls
                    // concat again so that concat can pop its frame.
                    children = concat(strand, childList, true);
                    // A yield here breaks out of the whole labelled block, skipping CreateElement
                    // and going to the frame push with state 2.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 3:
                    {
                        int reachedState = 3;
                    }
                case 4:
                    {
                        int reachedState = 4;
                        int exitState = 5;
                        // With the default now in children, this break leaves the switch and
                        // continues to CreateElement using the computed value.
                        break;
                    }
                case 5:
                    {
                        int reachedState = 5;
                        break;
                    }
                case 6:
                    // A frame saved with state 6 comes back here. Breaking leads straight to the
                    // CreateElement step, where the blockedOnExtern branch can supply the result.
                    break;
                case 7:
                    {
                        int reachedState = 7;
                        return result;
                    }
                default:
                    break suspend;
            }
            // state is set to 6 before the call, so a yield inside CreateElement resumes at case 6
            // without recomputing the default children, which the frame keeps.
            state = 6;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = (XMLValue) strand.returnValue;
            } else {
                result = CreateElement.createElement(strand, name, children);
            }
            if (!strand.isYielded()) {
                int reachedState = 7;
                return result;
            }
        }
        // childList and listLength are saved alongside the arguments, so a resume at state 2
        // passes the same list to concat.
        createElementFrame frame = new createElementFrame();
        frame._0 = result;
        frame._1 = name;
        frame._syn0 = nameSet;
        frame._2 = children;
        frame._syn1 = childrenSet;
        frame._3 = childList;
        frame._4 = listLength;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Creates a processing instruction from target and content through
     * CreateProcessingInstruction. Neither argument gets a default, so both flags are only carried
     * through the frame.
     */
    public static XMLValue createProcessingInstruction(Strand strand, String target, boolean targetSet, String content,
            boolean contentSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            createProcessingInstructionFrame frame = (createProcessingInstructionFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            target = frame._1;
            targetSet = frame._syn0;
            content = frame._2;
            contentSet = frame._syn1;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The resumed value is cast to XMLValue, in the same way as in the other
                    // wrappers that return XML.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = CreateProcessingInstruction.createProcessingInstruction(strand, target, content);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        createProcessingInstructionFrame frame = new createProcessingInstructionFrame();
        frame._0 = result;
        frame._1 = target;
        frame._syn0 = targetSet;
        frame._2 = content;
        frame._syn1 = contentSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Creates a comment node holding content through CreateComment, with the single-state suspend
     * and resume handling.
     */
    public static XMLValue createComment(Strand strand, String content, boolean contentSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            createCommentFrame frame = (createCommentFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            content = frame._1;
            contentSet = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = CreateComment.createComment(strand, content);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        createCommentFrame frame = new createCommentFrame();
        frame._0 = result;
        frame._1 = content;
        frame._syn0 = contentSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the part of x from startIndex to endIndex through Slice.slice. When endIndex was not
     * given, it is first set to length(x). For example, with x holding 5 items, startIndex 1 and
     * no endIndex, length returns 5 and Slice.slice is called with 1 and 5. startIndex gets no
     * default, so startIndexSet is only carried through the frame.
     */
    public static XMLValue slice(Strand strand, XMLValue x, boolean xSet, long startIndex, boolean startIndexSet,
            long endIndex, boolean endIndexSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        XMLValue lengthArg = null;
        long xLength = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            sliceFrame frame = (sliceFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            startIndex = frame._2;
            startIndexSet = frame._syn1;
            endIndex = frame._3;
            endIndexSet = frame._syn2;
            lengthArg = frame._5;
            xLength = frame._6;
            state = frame.state;
        }
        XMLValue result = null;
        suspend: {
            switch (state) {
                case 0:
                    {
                        // the flag now tells whether endIndex is missing; a given endIndex skips the default
                        endIndexSet = !endIndexSet;
                        int reachedState = 0;
                        // A supplied endIndex leaves the switch here and goes straight to state 6
                        // and the Slice call.
                        if (!endIndexSet) {
                            int exitState = 5;
                            break;
                        }
                        // x is stored in lengthArg, which the frame saves, so a resumed state 2
                        // measures the same value.
                        lengthArg = x;
                    }
                case 1:
                    {
                        int reachedState = 1;
                    }
                case 2:
                    // default endIndex: length of x
                    state = 2;
                    // This calls the length wrapper above, so a yield inside it pushes length's
                    // frame under this one. The resumed run reaches case 2 again, and the nested
                    // call pops its own frame.
                    xLength = length(strand, lengthArg, true);
                    // A yield while measuring breaks out of the labelled block before endIndex is
                    // assigned, and the frame keeps state 2.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The measured length becomes the end bound only after length has returned
                    // without yielding.
                    endIndex = xLength;
                case 3:
                    {
                        int reachedState = 3;
                    }
                case 4:
                    {
                        int reachedState = 4;
                        int exitState = 5;
                        // With endIndex now filled in, this break passes control to the Slice
                        // step.
                        break;
                    }
                case 5:
                    {
                        int reachedState = 5;
                        break;
                    }
                case 6:
                    // A frame saved at state 6 resumes here and goes straight to the Slice step,
                    // using the startIndex and endIndex restored from the frame.
                    break;
                case 7:
                    {
                        int reachedState = 7;
                        return result;
                    }
                default:
                    break suspend;
            }
            // Setting state 6 before Slice.slice means a yield there does not recompute the
            // default endIndex.
            state = 6;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = (XMLValue) strand.returnValue;
            } else {
                result = Slice.slice(strand, x, startIndex, endIndex);
            }
            if (!strand.isYielded()) {
                int reachedState = 7;
                return result;
            }
        }
        // xLength and lengthArg are saved as well, because a yield at state 2 resumes before
        // endIndex has been assigned.
        sliceFrame frame = new sliceFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame._2 = startIndex;
        frame._syn1 = startIndexSet;
        frame._3 = endIndex;
        frame._syn2 = endIndexSet;
        frame._5 = lengthArg;
        frame._6 = xLength;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the XMLValue that Strip.strip produces from x, cast from returnValue when resumed.
     */
    public static XMLValue strip(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            stripFrame frame = (stripFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Strip.strip(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        stripFrame frame = new stripFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the XMLValue that Elements.elements computes from x.
     */
    public static XMLValue elements(Strand strand, XMLValue x, boolean xSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            elementsFrame frame = (elementsFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Elements.elements(strand, x);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        elementsFrame frame = new elementsFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Passes x and func to Map.map and returns the XMLValue it builds. func is saved in the frame
     * along with x, so both are available if Map.map is reached again on resume.
     */
    public static XMLValue map(Strand strand, XMLValue x, boolean xSet, FPValue func, boolean funcSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            mapFrame frame = (mapFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            func = frame._2;
            funcSet = frame._syn1;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Map.map(strand, x, func);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        mapFrame frame = new mapFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame._2 = func;
        frame._syn1 = funcSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Runs func over x through ForEach.forEach and returns nothing. As in setName, the result slot
     * saved in the frame holds null, and a resume only clears blockedOnExtern.
     */
    public static void forEach(Strand strand, XMLValue x, boolean xSet, FPValue func, boolean funcSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            forEachFrame frame = (forEachFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            func = frame._2;
            funcSet = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    ForEach.forEach(strand, x, func);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return;
                }
            default:
                break;
        }
        forEachFrame frame = new forEachFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame._2 = func;
        frame._syn1 = funcSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Passes x and func to Filter.filter and returns the XMLValue it produces, with func carried
     * through the frame like x.
     */
    public static XMLValue filter(Strand strand, XMLValue x, boolean xSet, FPValue func, boolean funcSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            filterFrame frame = (filterFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            xSet = frame._syn0;
            func = frame._2;
            funcSet = frame._syn1;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Filter.filter(strand, x, func);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        filterFrame frame = new filterFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = xSet;
        frame._2 = func;
        frame._syn1 = funcSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Parses s through FromString.fromString and returns the result as a plain Object, so whatever
     * type FromString returns reaches the caller without a cast.
     */
    public static Object fromString(Strand strand, String s, boolean sSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            fromStringFrame frame = (fromStringFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            s = frame._1;
            sSet = frame._syn0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // No cast is applied here, unlike in the other wrappers, so a resumed run
                    // cannot fail with ClassCastException at this step.
                    result = strand.returnValue;
                } else {
                    result = FromString.fromString(strand, s);
                }
                if (!strand.isYielded()) {
                    int reachedState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    int reachedState = 1;
                    return result;
                }
            default:
                break;
        }
        fromStringFrame frame = new fromStringFrame();
        frame._0 = result;
        frame._1 = s;
        frame._syn0 = sSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
