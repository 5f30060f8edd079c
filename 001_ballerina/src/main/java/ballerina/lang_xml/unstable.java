/*
 * Exposes XML operations as static entry points that run on a Strand and forward to the matching
 * langlib routines, while letting the strand suspend and resume around each call. Every method
 * follows the same path: refresh channel details, stop on cancellation, restore a saved frame if
 * one is waiting, then either take the value the strand already holds or call the langlib routine.
 * If the strand has yielded afterwards, the arguments and state go into a new frame pushed onto
 * strand.frames; otherwise the method returns at once. All methods share the strand's frames array
 * and resumeIndex, so pops and pushes must pair up in stack order.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.XMLValue;
import org.belmezo.langlib.xml.AppendChildren;
import org.belmezo.langlib.xml.Copy;
import org.belmezo.langlib.xml.GetElementName;
import org.belmezo.langlib.xml.GetItemType;
import org.belmezo.langlib.xml.GetTextValue;
import org.belmezo.langlib.xml.IsEmpty;
import org.belmezo.langlib.xml.IsSingleton;
import org.belmezo.langlib.xml.RemoveAttribute;
import org.belmezo.langlib.xml.RemoveChildren;
import org.belmezo.langlib.xml.Select;
import org.belmezo.langlib.xml.SelectDescendants;
import org.belmezo.langlib.xml.SetAttributes;

/**
 * The class keeps no fields of its own; everything kept between a suspension and its resume lives
 * in the Strand passed as the first argument.
 */
public class unstable {
    /**
     * Returns whether x is a singleton as IsSingleton reports it; syn0 is only saved and restored
     * with the frame and never read otherwise. On a yield the boolean returned is whatever result
     * holds at that moment, and on the resumed call the value is read from strand.returnValue
     * instead of being computed.
     */
    public static boolean isSingleton (Strand strand, XMLValue x, boolean syn0) {
        // An empty ChannelDetails array is passed because this method itself uses no channels.
        strand.updateChannelDetails(new ChannelDetails[]{});
        // Cancellation is checked before anything else, so a cancelled strand throws here and
        // neither pops its saved frame nor calls IsSingleton.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // A positive resumeIndex means saved frames are waiting; the pop uses --resumeIndex, so
        // with resumeIndex 2 this reads frames[1] and leaves resumeIndex at 1 for the frame below
        // it.
        if (strand.resumeIndex > 0) {
            // The cast requires the top frame to be an isSingletonFrame; a frame of any other type
            // here throws ClassCastException.
            isSingletonFrame frame = (isSingletonFrame) strand.frames[--strand.resumeIndex];
            // This result is scoped to the if block, so the saved value is not carried into the
            // switch, where result starts again at false.
            boolean result = frame._0;
            // Restoring from the frame replaces the arguments of the resumed call with those saved
            // when the strand yielded.
            x = frame._1;
            syn0 = frame._syn0;
            // Restoring state chooses which case of the switch runs on resume.
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                // When the strand is marked blocked on an external call, the value comes from
                // strand.returnValue instead of calling IsSingleton again; clearing the flag first
                // means a later method on this strand will not take the same value.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The cast unboxes returnValue, so it must hold a Boolean; a null there throws
                    // NullPointerException.
                    result = (boolean) strand.returnValue;
                } else {
                    result = IsSingleton.isSingleton(strand, x);
                }
                // If the strand did not yield, the call is complete and no frame is pushed, so
                // resumeIndex stays where the pop left it.
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return result;
                }
                // Leaving the switch falls through to the frame save below.
                break;
            // State 1 returns without calling IsSingleton; here result still holds its initial
            // false.
            case 1:
                {
                    int nextState = 1;
                    return result;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        isSingletonFrame frame = new isSingletonFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        // state is saved as 0, so the resumed call runs case 0 again and either reads
        // strand.returnValue or repeats the call.
        frame.state = state;
        // The push stores at resumeIndex and then increments, the mirror of the pop above: with
        // resumeIndex 0 this fills frames[0] and leaves 1.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same suspend-and-resume steps as isSingleton, but the value comes from IsEmpty for x; syn0
     * is only carried through the frame.
     */
    public static boolean isEmpty (Strand strand, XMLValue x, boolean syn0) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Expects an isEmptyFrame on top; any other frame type there makes this cast throw.
            isEmptyFrame frame = (isEmptyFrame) strand.frames[--strand.resumeIndex];
            boolean result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The unboxing cast needs a non-null Boolean in returnValue.
                    result = (boolean) strand.returnValue;
                } else {
                    result = IsEmpty.isEmpty(strand, x);
                }
                // Only a yield leaves the switch and reaches the frame save.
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
        // The strand yielded: save the frame so the call can be resumed.
        isEmptyFrame frame = new isEmptyFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame.state = state;
        // Pushing increments resumeIndex, so the next call that resumes on this strand pops this
        // frame first.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Forwards x and qname to Select and returns its XMLValue; syn0 and syn1 are not read apart
     * from being saved and restored. The frame keeps five values plus state, so the restore and
     * the save must list the same fields.
     */
    public static XMLValue select (Strand strand, XMLValue x, boolean syn0, String qname, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            selectFrame frame = (selectFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            // qname sits in slot _2 of the frame, matching the save below; changing one side alone
            // would hand the wrong value back as qname.
            qname = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // A null returnValue passes this cast and becomes a null result.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Select.select(strand, x, qname);
                }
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
        // The strand yielded: save the frame so the call can be resumed.
        selectFrame frame = new selectFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = qname;
        frame._syn1 = syn1;
        // Saving state 0 makes the resumed call enter case 0 and read the value from the strand.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns Object, so whatever GetItemType yields for x is passed on without conversion.
     */
    public static Object getItemType (Strand strand, XMLValue x, boolean syn0) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            getItemTypeFrame frame = (getItemTypeFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // No cast is needed here, so any value held in returnValue, including null, is
                    // returned as is.
                    result = strand.returnValue;
                } else {
                    result = GetItemType.getItemType(strand, x);
                }
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return result;
                }
                break;
            case 1:
                {
                    // Reached only with state 1, where result is still its initial null.
                    int nextState = 1;
                    return result;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        getItemTypeFrame frame = new getItemTypeFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame.state = state;
        // The frame holds x, syn0, the current result and state 0.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the String that GetElementName reports for x, using the same frame handling as the
     * methods above.
     */
    public static String getElementName (Strand strand, XMLValue x, boolean syn0) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            getElementNameFrame frame = (getElementNameFrame) strand.frames[--strand.resumeIndex];
            String result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // A String cast lets null through, so an empty returnValue becomes a null
                    // result rather than an error.
                    result = (String) strand.returnValue;
                } else {
                    result = GetElementName.getElementName(strand, x);
                }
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
        // The strand yielded: save the frame so the call can be resumed.
        getElementNameFrame frame = new getElementNameFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame.state = state;
        // Stores at resumeIndex, then advances it by one.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the String that GetTextValue produces for x; syn0 is only carried through the frame.
     */
    public static String getTextValue (Strand strand, XMLValue x, boolean syn0) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            getTextValueFrame frame = (getTextValueFrame) strand.frames[--strand.resumeIndex];
            String result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            state = frame.state;
        }
        String result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // A resumed call takes the text from returnValue instead of calling
                    // GetTextValue again.
                    result = (String) strand.returnValue;
                } else {
                    result = GetTextValue.getTextValue(strand, x);
                }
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
        // The strand yielded: save the frame so the call can be resumed.
        getTextValueFrame frame = new getTextValueFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame.state = state;
        // Each push here is matched by the pop at the top of this method when the strand resumes.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the XMLValue that Copy produces for x, suspending and resuming with the same frame
     * steps.
     */
    public static XMLValue copy (Strand strand, XMLValue x, boolean syn0) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            copyFrame frame = (copyFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // On resume the value comes from the strand, so Copy is not run a second time
                    // for the same call.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Copy.copy(strand, x);
                }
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
        // The strand yielded: save the frame so the call can be resumed.
        copyFrame frame = new copyFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame.state = state;
        // With resumeIndex 3 this fills frames[3] and leaves 4.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Void form of the pattern: calls SetAttributes with x and the attributes map and returns
     * nothing. When resumed while blocked on an external call it only clears the flag, as there is
     * no value to read.
     */
    public static void setAttributes (Strand strand, XMLValue x, boolean syn0, MapValue attributes, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            setAttributesFrame frame = (setAttributesFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            // The attributes map is restored from slot _2, the same slot the save below writes.
            attributes = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        // result is never assigned in this method, so the frame always saves null in _0.
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    // Clearing the flag is the only resume work; SetAttributes is not called
                    // again.
                    strand.blockedOnExtern = false;
                } else {
                    SetAttributes.setAttributes(strand, x, attributes);
                }
                // Without a yield the method returns and nothing is saved.
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int nextState = 1;
                    return;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        setAttributesFrame frame = new setAttributesFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = attributes;
        frame._syn1 = syn1;
        frame.state = state;
        // No return statement follows the push; the method ends with the frame saved for the
        // resume.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Forwards x and qname to SelectDescendants and returns its XMLValue, saving and restoring x,
     * qname, syn0, syn1 and state.
     */
    public static XMLValue selectDescendants (Strand strand, XMLValue x, boolean syn0, String qname, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            selectDescendantsFrame frame = (selectDescendantsFrame) strand.frames[--strand.resumeIndex];
            XMLValue result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            // qname is read back from _2 so the resumed call uses the name given when the strand
            // yielded.
            qname = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        XMLValue result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The value from the strand replaces a second SelectDescendants call.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = SelectDescendants.selectDescendants(strand, x, qname);
                }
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
        // The strand yielded: save the frame so the call can be resumed.
        selectDescendantsFrame frame = new selectDescendantsFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = qname;
        frame._syn1 = syn1;
        frame.state = state;
        // The frame is pushed only when the strand yielded, so resumeIndex grows by one per
        // suspended call.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Void operation that passes x and qname to RemoveAttribute; on a blocked-on-extern resume it
     * just clears the flag.
     */
    public static void removeAttribute (Strand strand, XMLValue x, boolean syn0, String qname, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            removeAttributeFrame frame = (removeAttributeFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            qname = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    // No value is read from returnValue, since this method returns nothing.
                    strand.blockedOnExtern = false;
                } else {
                    RemoveAttribute.removeAttribute(strand, x, qname);
                }
                // A finished call returns here with no frame pushed.
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int nextState = 1;
                    return;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        removeAttributeFrame frame = new removeAttributeFrame();
        // _0 always receives null because result is never set in this method.
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = qname;
        frame._syn1 = syn1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Void operation that passes x and the children value to AppendChildren, with the same
     * suspend-and-resume steps.
     */
    public static void appendChildren (Strand strand, XMLValue x, boolean syn0, XMLValue children, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            appendChildrenFrame frame = (appendChildrenFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            // children is kept in slot _2, where the other methods keep their second argument.
            children = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Called only when the strand is not blocked on an external call.
                    AppendChildren.appendChildren(strand, x, children);
                }
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int nextState = 1;
                    return;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        appendChildrenFrame frame = new appendChildrenFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = children;
        frame._syn1 = syn1;
        frame.state = state;
        // The pushed frame lets the resumed call restore x, children and both flags.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Void operation that passes x and qname to RemoveChildren; a resume while blocked on an
     * external call only clears the flag.
     */
    public static void removeChildren (Strand strand, XMLValue x, boolean syn0, String qname, boolean syn1) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            removeChildrenFrame frame = (removeChildrenFrame) strand.frames[--strand.resumeIndex];
            Object result = frame._0;
            x = frame._1;
            syn0 = frame._syn0;
            qname = frame._2;
            syn1 = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Runs only on a fresh call, not when the strand resumes from an external
                    // call.
                    RemoveChildren.removeChildren(strand, x, qname);
                }
                // A call that did not yield ends here with resumeIndex unchanged.
                if (!strand.isYielded()) {
                    int nextState = 1;
                    return;
                }
                break;
            case 1:
                {
                    int nextState = 1;
                    return;
                }
            default:
                break;
        }
        // The strand yielded: save the frame so the call can be resumed.
        removeChildrenFrame frame = new removeChildrenFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = syn0;
        frame._2 = qname;
        frame._syn1 = syn1;
        frame.state = state;
        // The frame goes at resumeIndex, which then advances so the next resume pops it first.
        strand.frames[strand.resumeIndex++] = frame;
    }

}
