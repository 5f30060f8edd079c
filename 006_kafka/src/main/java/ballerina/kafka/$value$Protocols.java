package ballerina.kafka;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Specifies Kafka secure communication related configuration parameters.
 *
 * @field securityProtocol Security protocol to be used
 * @field sslProtocol SSL/TLS protocol
 * @field sslProtocolVersions List of SSL/TLS protocols
 */
public class $value$Protocols extends MapValueImpl implements MapValue {

    /**
     * Stores the defaults for securityProtocol, sslProtocol and sslProtocolVersions into self when
     * state is 0. States 1 to 5 store nothing.
     */
    public static void Protocols__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restore the suspended frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            Protocols__init_Frame frame = (Protocols__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Assign default values to defaultable fields.
                MapUtils.handleMapStore(self, "securityProtocol", "");

                // Both remaining fields default to "", the same as securityProtocol.
                MapUtils.handleMapStore(self, "sslProtocol", "");

                MapUtils.handleMapStore(self, "sslProtocolVersions", "");

            // Case 0 falls through to here with no break, so it ends in the same break as states 1
            // to 5.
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
                Protocols__init_Frame frame = new Protocols__init_Frame();
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$Protocols(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Protocols__init_(strand, self);
    }
}
