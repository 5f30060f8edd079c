/*
 * Builds annotation maps on a strand that can be suspended and resumed. $annot_func$0 and
 * $annot_func$2 each return a new map<any> that holds the untainted annotation set to true.
 * $annot_func$1 and $annot_func$3 reach those two through the $lambda$ adapters and an FPValue,
 * then store the result under the key "$param$.data". Each $annot_func$ method restores its locals
 * and state from a frame popped off $strand.frames when resumeIndex is above zero. It pushes a
 * frame back when it must suspend, so the frames form a stack shared with other calls on the same
 * strand.
 */
package ballerina.nats.basic;

import ballerina.nats.$annot_func$0Frame;
import ballerina.nats.$annot_func$1Frame;
import ballerina.nats.$annot_func$2Frame;
import ballerina.nats.$annot_func$3Frame;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class producer {

    /**
     * On a first call this returns {"ballerina/lang.annotations:untainted": true}. State 0 creates
     * the map and stores the entry, then falls into case 1 and breaks out to the final return.
     * States 2 to 5 also break, but they create no map, so they return null. Only an unmatched
     * state reaches the default branch.
     */
    public static MapValue $annot_func$0(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check runs before any frame is popped, so a cancelled strand throws without
        // using up its saved frame.
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        Object _annotData = null;
        boolean _isAnnotValueImmutable = false;
        int $state$ = 0;
        // Popping uses a pre-decrement and saving uses a post-increment. A frame stored at
        // frames[n], which leaves resumeIndex at n + 1, is therefore the one read back here.
        if ($strand.resumeIndex > 0) {
            $annot_func$0Frame $frame$ = ($annot_func$0Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _isAnnotValueImmutable = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                // handleMapStore puts true under the untainted key. With no break, control then
                // falls into case 1, which leaves the switch.
                MapUtils.handleMapStore($value$_annotMap, "ballerina/lang.annotations:untainted", true);
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume here
                    $annot_func$0Frame $frame$ = new $annot_func$0Frame();
                    $frame$._0 = $value$_annotMap;
                    $frame$._2 = _key;
                    $frame$._3 = _annotData;
                    $frame$._4 = _isAnnotValueImmutable;
                    $frame$.state = $state$;
                    $strand.frames[$strand.resumeIndex++] = $frame$;
                    return $value$_annotMap;
                }
        }
        return $value$_annotMap;
    }

    /**
     * Returns a map with one entry, "$param$.data", whose value is the map built by $annot_func$0.
     * When nothing yields, the result is {"$param$.data": {"ballerina/lang.annotations:untainted":
     * true}}.
     */
    public static MapValue $annot_func$1(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        FPValue _annotData = null;
        MapValue _annotValue = null;
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$1Frame $frame$ = ($annot_func$1Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _annotValue = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                _key = "$param$.data";
                // The function value takes no parameters and returns map<any>. Its adapter reads
                // the strand from slot 0 of the argument array, so apply below passes the strand
                // as the only element.
                _annotData = new FPValue(producer::$annot_func$0$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // The state is set to 1 before the call. If the called function yields, the saved
                // frame makes the resumed call re-enter here and invoke it again.
                $state$ = 1;
                _annotValue = (MapValue) _annotData.apply(new Object[]{$strand});
                // After a yield the store is skipped, and control breaks out to save a frame
                // instead.
                if ($strand.isYielded()) {
                    break;
                }
                // On success, control falls into case 2 and returns the filled map. On resume,
                // states 2 to 7 return without calling or storing anything.
                MapUtils.handleMapStore($value$_annotMap, _key, _annotValue);
            case 2:
            case 3:
                return $value$_annotMap;
            case 4:
            case 5:
                return $value$_annotMap;
            case 6:
                return $value$_annotMap;
            case 7:
                return $value$_annotMap;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume here
        $annot_func$1Frame $frame$ = new $annot_func$1Frame();
        $frame$._0 = $value$_annotMap;
        $frame$._2 = _key;
        $frame$._3 = _annotData;
        $frame$._4 = _annotValue;
        $frame$.state = $state$;
        // Any frame pushed by the inner call sits below this one, so on resume this method pops
        // its own frame before the inner call pops the next one.
        $strand.frames[$strand.resumeIndex++] = $frame$;
        return $value$_annotMap;
    }

    /**
     * Builds the same single-entry untainted map as $annot_func$0, with the same state handling.
     * $annot_func$3 reaches it through $annot_func$2$lambda$.
     */
    public static MapValue $annot_func$2(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        Object _annotData = null;
        boolean _isAnnotValueImmutable = false;
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$2Frame $frame$ = ($annot_func$2Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _isAnnotValueImmutable = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore($value$_annotMap, "ballerina/lang.annotations:untainted", true);
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume here
                    $annot_func$2Frame $frame$ = new $annot_func$2Frame();
                    $frame$._0 = $value$_annotMap;
                    $frame$._2 = _key;
                    $frame$._3 = _annotData;
                    $frame$._4 = _isAnnotValueImmutable;
                    $frame$.state = $state$;
                    $strand.frames[$strand.resumeIndex++] = $frame$;
                    return $value$_annotMap;
                }
        }
        return $value$_annotMap;
    }

    /**
     * Follows the same steps as $annot_func$1, except that the value stored under "$param$.data"
     * comes from $annot_func$2 instead of $annot_func$0.
     */
    public static MapValue $annot_func$3(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        FPValue _annotData = null;
        MapValue _annotValue = null;
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$3Frame $frame$ = ($annot_func$3Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _annotValue = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                _key = "$param$.data";
                _annotData = new FPValue(producer::$annot_func$2$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                $state$ = 1;
                _annotValue = (MapValue) _annotData.apply(new Object[]{$strand});
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore($value$_annotMap, _key, _annotValue);
            case 2:
            case 3:
                return $value$_annotMap;
            case 4:
            case 5:
                return $value$_annotMap;
            case 6:
                return $value$_annotMap;
            case 7:
                return $value$_annotMap;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume here
        $annot_func$3Frame $frame$ = new $annot_func$3Frame();
        $frame$._0 = $value$_annotMap;
        $frame$._2 = _key;
        $frame$._3 = _annotData;
        $frame$._4 = _annotValue;
        $frame$.state = $state$;
        $strand.frames[$strand.resumeIndex++] = $frame$;
        return $value$_annotMap;
    }

    /**
     * Adapts $annot_func$0 to the Object[] calling form that FPValue.apply uses. It expects the
     * Strand at index 0 of the array.
     */
    public static Object $annot_func$0$lambda$(Object[] paramValues) {
        return $annot_func$0((Strand) paramValues[0]);
    }

    /**
     * Does the same adaptation for $annot_func$2, which $annot_func$3 calls through an FPValue.
     */
    public static Object $annot_func$2$lambda$(Object[] paramValues) {
        return $annot_func$2((Strand) paramValues[0]);
    }
}
