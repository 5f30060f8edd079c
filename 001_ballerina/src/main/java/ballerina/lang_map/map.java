/*
 * Exposes map operations as static methods that run on a Strand. Each method first records empty
 * channel details and checks for cancellation. It then either calls a langlib helper or, if the
 * strand was blocked on an external call, takes the result the strand already holds. If the strand
 * has yielded after that step, the method saves its arguments, partial result and state in a frame
 * pushed onto strand.frames and returns; a later call with resumeIndex above zero pops that frame
 * back. All methods share the strand's frame stack, so frames come off in the reverse order they
 * went on.
 */
package ballerina.lang_map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.langlib.map.Entries;
import org.belmezo.langlib.map.Filter;
import org.belmezo.langlib.map.ForEach;
import org.belmezo.langlib.map.Get;
import org.belmezo.langlib.map.GetKeys;
import org.belmezo.langlib.map.HasKey;
import org.belmezo.langlib.map.Length;
import org.belmezo.langlib.map.Map;
import org.belmezo.langlib.map.Reduce;
import org.belmezo.langlib.map.Remove;
import org.belmezo.langlib.map.RemoveAll;

// Each function is a resumable state machine: when the strand yields, the locals and
// the current state are pushed as a frame and restored on the next call.
public class map {
    
    /**
     * Returns the entry count that Length.length computes. On a resumed call, the saved count and
     * arguments come from the popped frame, not from the parameters passed in.
     */
    public static long length(Strand strand, MapValue mapValue, boolean mapValueSet){
        // Every method here starts by handing the strand an empty array of channel details, before
        // any frame is popped or any helper runs.
        strand.updateChannelDetails(new ChannelDetails[]{});
        // Cancellation is checked on every entry, resumed calls included. A cancelled strand
        // therefore throws before its saved frame is popped, and that frame stays on the stack.
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        long t; 
        
        int $funcState =  0 ;
        // A resumeIndex above zero means an earlier call yielded and pushed a frame. The
        // pre-decrement pops the top one: with resumeIndex 1, the frame at index 0 is read and
        // resumeIndex drops to 0.
        if(strand.resumeIndex > 0){
            lengthFrame currentFrame = (lengthFrame)(strand.frames[--strand.resumeIndex]);
            t = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            $funcState = currentFrame.state;
        }
        else {
            t = 0;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // When the strand was blocked on an external call, the helper has already finished and
            // its result sits in strand.returnValue. Clearing the flag first keeps the next entry
            // from reusing a stale value, and anyToInt turns the boxed result into a long.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                t = TypeChecker.anyToInt(strand.returnValue);
            } else{
                t = Length.length(strand, mapValue);
            }
            // If the helper yielded, the count is not final. Control breaks out of the switch to
            // save a frame instead of returning.
            if(!strand.isYielded()) {
                return t;
            }
            break;
            // A frame saved with state 1 returns the stored count at once, without calling
            // Length.length again.
            case 1:
                return t;
            default:
                break;
            }
        // The frame keeps the partial count, the map, its flag and the current state, so a resumed
        // call re-enters the same case. The post-increment leaves resumeIndex pointing at the next
        // free slot.
        lengthFrame frame = new lengthFrame();
        frame._0 = t;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        // After a frame is saved, the caller still gets a value: whatever Length.length returned
        // before the strand yielded.
        return t;
    }
    
    /**
     * Creates a map iterator object for mapValue and runs its __init method on the strand. The
     * object is handed back only after __init finishes without yielding.
     */
    public static ObjectValue iterator(Strand strand, MapValue mapValue, boolean mapValueSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        // res holds the new object, and receiver and initArg are the target and argument of the
        // __init call. Keeping them as locals lets the frame carry them across a yield.
        ObjectValue __returnval = null; 
        ObjectValue __$writeresult = null;
        ObjectValue res = null;
        ObjectValue receiver = null;
        MapValue initArg = null;
        Object initResult = null; 
        
        int $funcState =  0 ;
        // Restoring every local lets a yield inside __init resume at case 1 with the same object,
        // so a second iterator is not built.
        if(strand.resumeIndex > 0){
            iteratorFrame currentFrame = (iteratorFrame)(strand.frames[--strand.resumeIndex]);
            __returnval = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            __$writeresult = currentFrame._2;
            res = currentFrame._3;
            receiver = currentFrame._5;
            initArg = currentFrame._6;
            initResult = currentFrame._7;
            $funcState = currentFrame.state;
        }
        else {
            __returnval = null;
            __$writeresult = null;
            res = null;
            receiver = null;
            initArg = null;
            initResult = null;
        }
        switch ($funcState){
            // Case 0 has no break and falls into case 1, so a first call builds the object and
            // runs __init in one pass.
            case 0:
            $funcState = 0;
            // The object is created with the iterator's object type, cast to BObjectType. No
            // __init has run on it yet.
            res = new $value$MapIterator(((BObjectType) (___init.$type$MapIterator)));
            receiver = res;
            initArg = mapValue;
            initResult = null;
            case 1:
            // The state is set before the call, so a yield inside __init resumes here with the
            // same receiver and initArg.
            $funcState = 1;
            // initArg goes in together with true, following the value-then-flag pairing these
            // methods use for their own parameters, such as mapValue with mapValueSet.
            receiver.call(strand, "__init", new Object[]{initArg, true });
            // On a yield, __returnval is still null, so the frame saved below records state 1 and
            // this call returns null for now.
            if(strand.isYielded()) {
                break;
            }
            // The object reaches the return slot only after __init has returned without the strand
            // yielding.
            __returnval = res;
            // Frames saved with any state from 2 to 7 return the stored object directly and skip
            // construction.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return __returnval;
            default:
                break;
        }
        // The frame saves every local, including the half-initialised object, so the resumed call
        // can finish __init on that same object.
        iteratorFrame frame = new iteratorFrame();
        frame._0 = __returnval;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = __$writeresult;
        frame._3 = res;
        frame._5 = receiver;
        frame._6 = initArg;
        frame._7 = initResult;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return __returnval;
    }
    
    /**
     * Looks up key in mapValue through Get.get. mapValueSet and keySet are restored and saved but never
     * read in the body.
     */
    public static Object get(Strand strand, MapValue mapValue, boolean mapValueSet, String key, boolean keySet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            getFrame currentFrame = (getFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            key = currentFrame._2;
            keySet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // The external result is passed back as an Object without any cast, because get itself
            // returns Object.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                v = strand.returnValue;
            } else{
                // The lookup result is stored in v before the yield check, so it is not lost if a
                // frame has to be saved.
                v = Get.get(strand, mapValue, key);
            }
            if(!strand.isYielded()) {
                return v;
            }
            break;
            case 1:
                return v;
            default:
                break;
            }
        // key is saved with the map so a resumed lookup uses the same key, not whatever the caller
        // passes the second time.
        getFrame frame = new getFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = key;
        frame._syn1 = keySet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return v;
    }
    
    /**
     * Returns the MapValue built by Entries.entries from mapValue, following the same cancel,
     * resume and frame-saving steps as the other methods.
     */
    public static MapValue entries(Strand strand, MapValue mapValue, boolean mapValueSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue t; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            entriesFrame currentFrame = (entriesFrame)(strand.frames[--strand.resumeIndex]);
            t = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            $funcState = currentFrame.state;
        }
        else {
            t = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // The stored external result is cast to MapValue. A value of any other type raises
            // ClassCastException here.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                t = ((MapValue) (strand.returnValue));
            } else{
                t = Entries.entries(strand, mapValue);
            }
            if(!strand.isYielded()) {
                return t;
            }
            break;
            case 1:
                return t;
            default:
                break;
            }
        // Only the result, the map and its flag are saved, because entries takes no other
        // arguments.
        entriesFrame frame = new entriesFrame();
        frame._0 = t;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return t;
    }
    
    /**
     * Applies fn to mapValue through Map.map and returns the resulting MapValue. fn and its flag
     * are restored on resumption so the same function is used again.
     */
    public static MapValue map(Strand strand, MapValue mapValue, boolean mapValueSet, FPValue fn, boolean fnSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            mapFrame currentFrame = (mapFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            fn = currentFrame._2;
            fnSet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                // The result of an external call is cast to MapValue, as in entries and filter.
                v = ((MapValue) (strand.returnValue));
            } else{
                v = Map.map(strand, mapValue, fn);
            }
            if(!strand.isYielded()) {
                return v;
            }
            break;
            case 1:
                return v;
            default:
                break;
            }
        // Both parameter pairs, map with its flag and fn with its flag, go into the frame next to
        // the partial result.
        mapFrame frame = new mapFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = fn;
        frame._syn1 = fnSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return v;
    }
    
    /**
     * Runs fn over mapValue through ForEach.forEach and returns nothing. It still follows the full
     * frame protocol, so a yield inside the callback can be resumed.
     */
    public static void forEach(Strand strand, MapValue mapValue, boolean mapValueSet, FPValue fn, boolean fnSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            forEachFrame currentFrame = (forEachFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            fn = currentFrame._2;
            fnSet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // This method has no result to collect, so the external-call branch only clears the
            // blocked flag.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
            } else{
                ForEach.forEach(strand, mapValue, fn);
            }
            if(!strand.isYielded()) {
                return ;
            }
            break;
            case 1:
                return ;
            default:
                break;
            }
        // A frame is pushed even though the method is void, because a resumed call pops one
        // whenever resumeIndex is above zero.
        forEachFrame frame = new forEachFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = fn;
        frame._syn1 = fnSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    /**
     * Returns the MapValue that Filter.filter builds from mapValue using fn.
     */
    public static MapValue filter(Strand strand, MapValue mapValue, boolean mapValueSet, FPValue fn, boolean fnSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            filterFrame currentFrame = (filterFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            fn = currentFrame._2;
            fnSet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // As in the other methods, the blocked flag is cleared before the stored return value
            // is read, so the next entry calls the helper again.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                v = ((MapValue) (strand.returnValue));
            } else{
                v = Filter.filter(strand, mapValue, fn);
            }
            if(!strand.isYielded()) {
                return v;
            }
            break;
            case 1:
                return v;
            default:
                break;
            }
        filterFrame frame = new filterFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = fn;
        frame._syn1 = fnSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return v;
    }
    
    /**
     * Folds mapValue with fn, starting from accumVal, through Reduce.reduce. accumVal is saved
     * with the other arguments so a resumed call hands the helper the same starting value.
     */
    public static Object reduce(Strand strand, MapValue mapValue, boolean mapValueSet, FPValue fn, boolean fnSet, Object accumVal, boolean accumValSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            reduceFrame currentFrame = (reduceFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            fn = currentFrame._2;
            fnSet = currentFrame._syn1;
            accumVal = currentFrame._3;
            accumValSet = currentFrame._syn2;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                // reduce returns Object, so the external result is used without a cast.
                v = strand.returnValue;
            } else{
                v = Reduce.reduce(strand, mapValue, fn, accumVal);
            }
            if(!strand.isYielded()) {
                return v;
            }
            break;
            case 1:
                return v;
            default:
                break;
            }
        // The frame holds three parameter pairs (map, function, accumulator) plus the partial
        // result and state.
        reduceFrame frame = new reduceFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = fn;
        frame._syn1 = fnSet;
        frame._3 = accumVal;
        frame._syn2 = accumValSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return v;
    }
    
    /**
     * Calls Remove.remove for key on mapValue and returns whatever that call produces.
     */
    public static Object remove(Strand strand, MapValue mapValue, boolean mapValueSet, String key, boolean keySet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            removeFrame currentFrame = (removeFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            key = currentFrame._2;
            keySet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                v = strand.returnValue;
            } else{
                // The helper's result is kept in v before the yield check, so a frame saved below
                // carries it too.
                v = Remove.remove(strand, mapValue, key);
            }
            if(!strand.isYielded()) {
                return v;
            }
            break;
            case 1:
                return v;
            default:
                break;
            }
        removeFrame frame = new removeFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = key;
        frame._syn1 = keySet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return v;
    }
    
    /**
     * Calls RemoveAll.removeAll on mapValue. Like forEach, it returns nothing but still saves a
     * frame when the strand yields.
     */
    public static void removeAll(Strand strand, MapValue mapValue, boolean mapValueSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object v; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            removeAllFrame currentFrame = (removeAllFrame)(strand.frames[--strand.resumeIndex]);
            v = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            $funcState = currentFrame.state;
        }
        else {
            v = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            // The external-call branch only clears the flag, because removeAll returns no value.
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
            } else{
                RemoveAll.removeAll(strand, mapValue);
            }
            if(!strand.isYielded()) {
                return ;
            }
            break;
            case 1:
                return ;
            default:
                break;
            }
        removeAllFrame frame = new removeAllFrame();
        frame._0 = v;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    /**
     * Reports through HasKey.hasKey whether key is present in mapValue. Before any result exists,
     * b starts at false.
     */
    public static boolean hasKey(Strand strand, MapValue mapValue, boolean mapValueSet, String key, boolean keySet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean b; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            hasKeyFrame currentFrame = (hasKeyFrame)(strand.frames[--strand.resumeIndex]);
            b = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            key = currentFrame._2;
            keySet = currentFrame._syn1;
            $funcState = currentFrame.state;
        }
        else {
            b = false;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                // The stored result is unboxed from Boolean. A null returnValue here raises
                // NullPointerException during unboxing.
                b = ((Boolean)(strand.returnValue));
            } else{
                b = HasKey.hasKey(strand, mapValue, key);
            }
            if(!strand.isYielded()) {
                return b;
            }
            break;
            case 1:
                return b;
            default:
                break;
            }
        // The boolean result is saved with the map and key, so a resumed call can return it from
        // case 1.
        hasKeyFrame frame = new hasKeyFrame();
        frame._0 = b;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame._2 = key;
        frame._syn1 = keySet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return b;
    }
    
    /**
     * Returns the ArrayValue of keys that GetKeys.keys builds for mapValue.
     */
    public static ArrayValue keys(Strand strand, MapValue mapValue, boolean mapValueSet){
        strand.updateChannelDetails(new ChannelDetails[]{});
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue t; 
        
        int $funcState =  0 ;
        if(strand.resumeIndex > 0){
            keysFrame currentFrame = (keysFrame)(strand.frames[--strand.resumeIndex]);
            t = currentFrame._0;
            mapValue = currentFrame._1;
            mapValueSet = currentFrame._syn0;
            $funcState = currentFrame.state;
        }
        else {
            t = null;
        }
        switch ($funcState){
            case 0:
            $funcState = 0;
            if(strand.isBlockedOnExtern()){
                strand.blockedOnExtern = false;
                // The external result is cast to ArrayValue. Any other type raises
                // ClassCastException.
                t = ((ArrayValue) (strand.returnValue));
            } else{
                t = GetKeys.keys(strand, mapValue);
            }
            if(!strand.isYielded()) {
                return t;
            }
            break;
            case 1:
                return t;
            default:
                break;
            }
        // This is the same frame layout as length and entries: the result, the map, its flag and
        // the state.
        keysFrame frame = new keysFrame();
        frame._0 = t;
        frame._1 = mapValue;
        frame._syn0 = mapValueSet;
        frame.state = $funcState;
        strand.frames[strand.resumeIndex++] = frame;
        return t;
    }
    
}
