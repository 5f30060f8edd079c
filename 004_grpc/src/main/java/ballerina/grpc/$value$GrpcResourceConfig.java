/*
 * Represents a gRPC resource configuration record as a map value. $init forwards to
 * GrpcResourceConfig__init_, which on a fresh call stores false under streaming, falls through to
 * case 1 and returns. Its locals are popped from the strand when resuming and pushed back only for
 * an unrecognised state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$GrpcResourceConfig extends MapValueImpl implements MapValue {
    // Applies the record's default field values (streaming = false)
    public static void GrpcResourceConfig__init_(Strand externalStrand, MapValue $_self) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before the default is written.
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean streaming = false;
        MapValue selfRef = null;
        String streamingKey = null;
        Object retVal = null;
        int state = 0;
        if (externalStrand.resumeIndex > 0) {
            // Pops the frame pushed by the default branch, restoring $_self and the saved locals.
            GrpcResourceConfig__init_Frame frame = (GrpcResourceConfig__init_Frame) externalStrand.frames[--externalStrand.resumeIndex];
            Object savedFirst = frame._1;
            $_self = frame.$_self;
            streaming = frame._2;
            selfRef = frame._3;
            streamingKey = frame._4;
            retVal = frame._5;
            state = frame.state;
        }
        Object first = null;
        switch (state) {
            case 0:
                {
                    // The default is written only in state 0, so a call resumed in any later state
                    // does not write it again.
                    MapUtils.handleMapStore($_self, "streaming", false);
                    Object unused = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                    int exitState = 4;
                    break;
                }
            case 2:
                {
                    int nextState = 2;
                }
            case 3:
                {
                    int nextState = 3;
                    int exitState = 4;
                    break;
                }
            case 4:
                {
                    int nextState = 4;
                    break;
                }
            case 5:
                break;
            // Any state above 5 saves the locals with that state and returns without writing the
            // default.
            default:
                {
                    GrpcResourceConfig__init_Frame frame = new GrpcResourceConfig__init_Frame();
                    frame._1 = first;
                    frame.$_self = $_self;
                    frame._2 = streaming;
                    frame._3 = selfRef;
                    frame._4 = streamingKey;
                    frame._5 = retVal;
                    frame.state = state;
                    externalStrand.frames[externalStrand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 5;
    }

    public $value$GrpcResourceConfig(BType type) {
        super(type);
    }

    /**
     * Runs after construction so that the new record gets its streaming default.
     */
    public static void $init(Strand strand, MapValue value) {
        GrpcResourceConfig__init_(strand, value);
    }
}
