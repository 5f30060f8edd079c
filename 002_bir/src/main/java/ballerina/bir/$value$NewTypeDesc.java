/*
 * Gives a map value class a static init routine that runs on a Strand and can be suspended and
 * resumed. It throws on cancellation, restores locals from the top of the strand's frame stack
 * when resuming, and dispatches on a state number. The body stores nothing into self.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$NewTypeDesc extends MapValueImpl implements MapValue {
  public static void NewTypeDesc__init_(Strand strand, MapValue self) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    if (strand.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object slot2 = null;
    int state = 0;
    // Restore locals from the saved frame when the strand resumes.
    if (strand.resumeIndex > 0) {
      // Pre-decrement pops the most recent frame: resumeIndex 2 reads frames[1] and leaves 1.
      NewTypeDesc__init_Frame frame = (NewTypeDesc__init_Frame) strand.frames[--strand.resumeIndex];
      Object slot1 = frame._1;
      self = frame.$_self;
      slot2 = frame._2;
      state = frame.state;
    }
    Object slot1 = null;
    // State 0 falls through into case 1 and 2 into case 3; 0 to 5 leave the switch, and other
    // values save a frame.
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
        NewTypeDesc__init_Frame frame = new NewTypeDesc__init_Frame();
        frame._1 = slot1;
        frame.$_self = self;
        frame._2 = slot2;
        frame.state = state;
        // Post-increment pushes onto the same stack slot the pop would read next: resumeIndex 1
        // writes frames[1] and becomes 2.
        strand.frames[strand.resumeIndex++] = frame;
        return;
      }
    }
    int block = 5;
  }

  public $value$NewTypeDesc(BType type) {
    super(type);
  }

  public static void $init(Strand strand, MapValue self) {
    NewTypeDesc__init_(strand, self);
  }
}
