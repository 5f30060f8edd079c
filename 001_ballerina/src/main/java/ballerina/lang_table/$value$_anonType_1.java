/*
 * Map value for an anonymous record type built on MapValueImpl, with a static resumable
 * initialiser reached through $init. $anonType$1__init_ checks the strand for cancellation and
 * pops a $anonType$1__init_Frame to restore self and the state when the strand is resuming. It
 * then runs a state switch that leaves self untouched for states 0 to 5.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_1 extends MapValueImpl implements MapValue {
    /**
     * State 0, used on a fresh call, falls through into case 1 and breaks there; 2 falls into 3
     * the same way, while 4 and 5 break directly.
     */
    public static void $anonType$1__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel)
          throw BallerinaErrors.createCancelledFutureError();
        Object second = null;
        int state = 0;
        // Resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
          $anonType$1__init_Frame frame = ($anonType$1__init_Frame) strand.frames[--strand.resumeIndex];
          Object first = frame._1;
          self = frame.$_self;
          second = frame._2;
          state = frame.state;
        }
        Object first = null;
        switch (state) {
          case 0:
            {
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
          // A state outside 0 to 5 saves self and the state in a new frame and returns, so the
          // next call on this strand restores them.
          default:
            {
              $anonType$1__init_Frame frame = new $anonType$1__init_Frame();
              frame._1 = first;
              frame.$_self = self;
              frame._2 = second;
              frame.state = state;
              strand.frames[strand.resumeIndex++] = frame;
              return;
            }
          }
        int nextState = 5;
    }

    public   $value$_anonType_1(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        $anonType$1__init_(strand, self);
    }
}
