/*
 * Wraps four native encoding operations so they can run on a strand that may yield: base64 URL
 * encode and decode, and URI component encode and decode. Each method checks for cancellation
 * first. When the strand is resuming, it restores its arguments and state from a popped frame. It
 * then either takes the value an external call left in returnValue or calls the native
 * implementation. If the strand has not yielded, the result is returned directly; otherwise the
 * arguments and state are saved in a new frame pushed onto the strand's frame stack, so a later
 * call can pick up from there.
 */
package ballerina.encoding;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.stdlib.encoding.nativeimpl.DecodeBase64Url;
import org.belmezo.stdlib.encoding.nativeimpl.DecodeUriComponent;
import org.belmezo.stdlib.encoding.nativeimpl.EncodeBase64Url;
import org.belmezo.stdlib.encoding.nativeimpl.EncodeUriComponent;

/**
 * Utils class of encoding module
 */
public class encoding {


    public static String encodeBase64Url(Strand $strand, ArrayValue input, boolean flag) {
        // Each call registers an empty set of channel details with the strand, then aborts with a
        // cancelled-future error if the strand was cancelled, before any frame handling or
        // encoding work.
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        int $position;
        // On resume, resumeIndex is decremented before indexing, so a stack holding one frame
        // reads slot 0 and leaves resumeIndex at 0. The passed-in arguments are then replaced by
        // the saved ones.
        if ($strand.resumeIndex > 0) {
            encodeBase64UrlFrame f = (encodeBase64UrlFrame) $strand.frames[--$strand.resumeIndex];
            input = f.input;
            flag = f.flag;
            $position = f.state;
        } else {
            $position = 0;
        }
        switch ($position) {
            case 0:
                // When the strand is blocked on an external call, the value that call produced is
                // taken from returnValue and the blocked flag is cleared, so the native encoder is
                // not invoked a second time.
                if ($strand.isBlockedOnExtern()) {
                    result = ((String) $strand.returnValue);
                    $strand.blockedOnExtern = false;
                } else {
                    result = EncodeBase64Url.encodeBase64Url($strand, input);
                }
                // A yield falls through to the frame save below with $position still 0, so the
                // next resume re-enters case 0, where the blocked-on-extern branch can collect the
                // value.
                if (!$strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        encodeBase64UrlFrame $f = new encodeBase64UrlFrame();
        $f.result = result;
        $f.input = input;
        $f.flag = flag;
        $f.state = $position;
        // Post-increment pushes the frame at the current top, mirroring the pre-decrement pop
        // above.
        $strand.frames[$strand.resumeIndex++] = $f;
        return result;
    }

    /**
     * Same resumable pattern as encodeBase64Url, but the result is typed Object, so whatever the
     * native decoder returns passes through without a String cast.
     */
    public static Object decodeBase64Url(Strand $strand, String input, boolean flag) {
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $position;
        if ($strand.resumeIndex > 0) {
            decodeBase64UrlFrame f = (decodeBase64UrlFrame) $strand.frames[--$strand.resumeIndex];
            input = f.input;
            flag = f.flag;
            $position = f.state;
        } else {
            $position = 0;
        }
        switch ($position) {
            case 0:
                if ($strand.isBlockedOnExtern()) {
                    result = $strand.returnValue;
                    $strand.blockedOnExtern = false;
                } else {
                    result = DecodeBase64Url.decodeBase64Url($strand, input);
                }
                if (!$strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        decodeBase64UrlFrame $f = new decodeBase64UrlFrame();
        $f.result = result;
        $f.input = input;
        $f.flag = flag;
        $f.state = $position;
        $strand.frames[$strand.resumeIndex++] = $f;
        return result;
    }

    /**
     * Same pattern with four saved arguments. Only uriComponent and charset reach the native
     * encoder, while flag and otherFlag are carried through the frame.
     */
    public static Object encodeUriComponent(Strand $strand, String uriComponent,
                                            boolean flag, String charset, boolean otherFlag) {
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $position;
        if ($strand.resumeIndex > 0) {
            encodeUriComponentFrame f = (encodeUriComponentFrame) $strand.frames[--$strand.resumeIndex];
            uriComponent = f.uriComponent;
            flag = f.flag;
            charset = f.charset;
            otherFlag = f.otherFlag;
            $position = f.state;
        } else {
            $position = 0;
        }
        switch ($position) {
            case 0:
                if ($strand.isBlockedOnExtern()) {
                    result = $strand.returnValue;
                    $strand.blockedOnExtern = false;
                } else {
                    result = EncodeUriComponent.encodeUriComponent($strand, uriComponent, charset);
                }
                if (!$strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        encodeUriComponentFrame $f = new encodeUriComponentFrame();
        $f.result = result;
        $f.uriComponent = uriComponent;
        $f.flag = flag;
        $f.charset = charset;
        $f.otherFlag = otherFlag;
        $f.state = $position;
        $strand.frames[$strand.resumeIndex++] = $f;
        return result;
    }


    /**
     * Mirror of encodeUriComponent that calls the native URI decoder. All four arguments are still
     * saved and restored, so a resumed call sees the same charset.
     */
    public static Object decodeUriComponent(Strand $strand, String uriComponent,
                                            boolean flag, String charset, boolean otherFlag) {
        $strand.updateChannelDetails(new ChannelDetails[]{});
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $position;
        if ($strand.resumeIndex > 0) {
            decodeUriComponentFrame f = (decodeUriComponentFrame) $strand.frames[--$strand.resumeIndex];
            uriComponent = f.uriComponent;
            flag = f.flag;
            charset = f.charset;
            otherFlag = f.otherFlag;
            $position = f.state;
        } else {
            $position = 0;
        }
        switch ($position) {
            case 0:
                if ($strand.isBlockedOnExtern()) {
                    result = $strand.returnValue;
                    $strand.blockedOnExtern = false;
                } else {
                    result = DecodeUriComponent.decodeUriComponent($strand, uriComponent, charset);
                }
                if (!$strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        decodeUriComponentFrame $f = new decodeUriComponentFrame();
        $f.result = result;
        $f.uriComponent = uriComponent;
        $f.flag = flag;
        $f.charset = charset;
        $f.otherFlag = otherFlag;
        $f.state = $position;
        $strand.frames[$strand.resumeIndex++] = $f;
        return result;
    }

}
