/*
 * Runs the init routine of a map-backed record value that assigns no default fields; a call only
 * registers an empty channel list, rejects a cancelled strand, and consumes or re-saves a pending
 * frame. The constructor hands the record type to MapValueImpl.
 */
package ballerina.kafka;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Specifies the topic partition details.
 */
public class $value$TopicPartition extends MapValueImpl implements MapValue {

    public static void TopicPartition__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restore the suspended frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so with resumeIndex 1 this reads
            // frames[0] and leaves the counter at 0.
            TopicPartition__init_Frame frame = (TopicPartition__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // States 0 through 5 share this break, so any of them ends the call with the map
                // unchanged.
                break;
            default: {
                // Unknown state: suspend again, keeping the current state.
                TopicPartition__init_Frame frame = new TopicPartition__init_Frame();
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$TopicPartition(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        TopicPartition__init_(strand, self);
    }
}
