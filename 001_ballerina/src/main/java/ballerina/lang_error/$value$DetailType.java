/*
 * Initializes a detail-type map value on a strand; $init is the entry point, and the init routine
 * keeps its progress between calls in DetailType__init_Frame objects stored in the strand's frame
 * array.
 */
package ballerina.lang_error;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$DetailType extends MapValueImpl implements MapValue {

public static void DetailType__init_(Strand strand, MapValue self) {
strand.updateChannelDetails(new ChannelDetails[0]);
if (strand.cancel) {
throw BallerinaErrors.createCancelledFutureError();
}
Object _1 = null;
Object _2 = null;
int state = 0;
if (strand.resumeIndex > 0) {
// Only self, _2 and state are read back from the popped frame, so _1 keeps its null start value.
DetailType__init_Frame frame = (DetailType__init_Frame)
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
   DetailType__init_Frame frame = new DetailType__init_Frame();
   frame._1 = _1;
   frame.$_self = self;
   frame._2 = _2;
   frame.state = state;
   strand.frames[strand.resumeIndex++] = frame;
   return;
}
}

/**
 * The type is passed unchanged to MapValueImpl, and no entries are added here.
 */
public $value$DetailType(BType type){
super(type);
}

public static void $init(Strand strand, MapValue value) {
DetailType__init_(strand, value);
}
}
