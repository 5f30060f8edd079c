/*
 * Initializes a map-backed record value on a strand: $init hands the strand and map to the init
 * routine, which checks for cancellation, may pop a saved frame, and then either returns or saves
 * its locals back onto the strand.
 */
package ballerina.lang_error;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$CallStackElement extends MapValueImpl implements MapValue {

public static void CallStackElement__init_(Strand strand, MapValue self) {
strand.updateChannelDetails(new ChannelDetails[0]);
// Cancellation is checked before any frame is popped, so a pending frame stays on the strand.
if (strand.cancel) {
throw BallerinaErrors.createCancelledFutureError();
}
Object _1 = null;
Object _2 = null;
int state = 0;
if (strand.resumeIndex > 0) {
// Pre-decrementing pops the top slot: with resumeIndex 1, this reads frames[0] and leaves the
// index at 0.
CallStackElement__init_Frame frame = (CallStackElement__init_Frame)
                                 strand.frames[--strand.resumeIndex];
self = frame.$_self;
_2 = frame._2;
state = frame.state;
}
// States 0 to 5 have no work; any other state is pushed back onto the strand.
switch (state) {
case 0:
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
   CallStackElement__init_Frame frame = new CallStackElement__init_Frame();
   frame._1 = _1;
   frame.$_self = self;
   frame._2 = _2;
   frame.state = state;
   strand.frames[strand.resumeIndex++] = frame;
   return;
}
}

public $value$CallStackElement(BType type){
super(type);
}

public static void $init(Strand strand, MapValue value) {
CallStackElement__init_(strand, value);
}
}
