package ballerina.kafka;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Specifies the TrustStore related configurations.
 *
 * @field location Location for the trust store.
 * @field password Password of the trust store.
 */
public class $value$TrustStore extends MapValueImpl implements MapValue {

    /**
     * Stores the defaults for location and password into self when state is 0. States 1 to 5 store
     * nothing. The cancel check runs before either store.
     */
    public static void TrustStore__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restore the suspended frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            TrustStore__init_Frame frame = (TrustStore__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Assign default values to defaultable fields.
                MapUtils.handleMapStore(self, "location", "");

                // Like location, password defaults to "".
                MapUtils.handleMapStore(self, "password", "");

            // Case 0 falls through to here with no break.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Any state outside 0 to 5 pushes a frame at resumeIndex with self and the unchanged
            // state, then returns.
            default: {
                // Unknown state: suspend again, keeping the current state.
                TrustStore__init_Frame frame = new TrustStore__init_Frame();
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$TrustStore(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        TrustStore__init_(strand, self);
    }
}
