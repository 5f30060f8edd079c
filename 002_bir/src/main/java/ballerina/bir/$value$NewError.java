/*
 * Supplies a map value class and a static init routine that a Strand can suspend and resume. The
 * routine throws if the strand is cancelled, restores locals from the last saved frame when
 * resuming, and otherwise starts at state 0. $init is the entry that forwards to it.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$NewError extends MapValueImpl implements MapValue {
  public static void NewError__init_(Strand strand, MapValue self) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    // Checked first, so a cancelled strand throws before resumeIndex or the frame stack change.
    if (strand.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object slot2 = null;
    int state = 0;
    // Restore locals from the saved frame when the strand resumes.
    if (strand.resumeIndex > 0) {
      NewError__init_Frame frame = (NewError__init_Frame) strand.frames[--strand.resumeIndex];
      Object slot1 = frame._1;
      self = frame.$_self;
      slot2 = frame._2;
      state = frame.state;
    }
    Object slot1 = null;
    switch (state) {
      case 0: {
        Object pendingValue = null;
        int block = 0;
      }
      case 1: {
        int block = 1;
        int nextBlock = 4;
        break;
      }
      case 2: {
        int block = 2;
      }
      case 3: {
        int block = 3;
        int nextBlock = 4;
        break;
      }
      case 4: {
        int block = 4;
        break;
      }
      case 5:
        break;
      default: {
        // Save locals and yield the strand.
        NewError__init_Frame frame = new NewError__init_Frame();
        frame._1 = slot1;
        frame.$_self = self;
        frame._2 = slot2;
        frame.state = state;
        // Pushes at the current resumeIndex and then increments, the inverse of the pop above:
        // index 2 stores at frames[2] and becomes 3.
        strand.frames[strand.resumeIndex++] = frame;
        return;
      }
    }
    int block = 5;
  }

  public $value$NewError(BType type) {
    super(type);
  }

  public static void $init(Strand strand, MapValue self) {
    NewError__init_(strand, self);
  }
}
