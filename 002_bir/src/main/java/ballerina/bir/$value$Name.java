/*
 * Initializes a map value on a Strand with a routine that can pause and resume. It throws if the
 * strand is cancelled, reloads self and the saved slots from the strand's frame stack when
 * resuming, then dispatches on a state number. State 0 writes an empty string under the key
 * "value" into self. States 0 to 5 then end normally, and any other state pushes a frame and
 * returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Name extends MapValueImpl implements MapValue {
  public static void Name__init_(Strand strand, MapValue self) {
    strand.updateChannelDetails(new ChannelDetails[0]);
    // Cancellation is checked before any frame is popped or self is written, so a cancelled strand
    // leaves both unchanged.
    if (strand.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    String slot2 = null;
    MapValue slot3 = null;
    String slot4 = null;
    Object slot5 = null;
    int state = 0;
    // Restore locals from the saved frame when the strand resumes.
    if (strand.resumeIndex > 0) {
      // Pre-decrement pops the newest frame, so resumeIndex 1 reads frames[0] and leaves 0.
      Name__init_Frame frame = (Name__init_Frame) strand.frames[--strand.resumeIndex];
      Object slot1 = frame._1;
      self = frame.$_self;
      slot2 = frame._2;
      slot3 = frame._3;
      slot4 = frame._4;
      slot5 = frame._5;
      state = frame.state;
    }
    Object slot1 = null;
    switch (state) {
      case 0: {
        MapUtils.handleMapStore(self, "value", "");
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
        Name__init_Frame frame = new Name__init_Frame();
        frame._1 = slot1;
        frame.$_self = self;
        frame._2 = slot2;
        frame._3 = slot3;
        frame._4 = slot4;
        frame._5 = slot5;
        frame.state = state;
        // Post-increment mirrors the pop above: resumeIndex 0 stores at frames[0] and becomes 1.
        strand.frames[strand.resumeIndex++] = frame;
        return;
      }
    }
    int block = 5;
  }

  public $value$Name(BType type) {
    super(type);
  }

  public static void $init(Strand strand, MapValue self) {
    Name__init_(strand, self);
  }
}
