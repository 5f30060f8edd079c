/*
 * Represents a gRPC service configuration record as a map value. $init forwards to
 * GrpcServiceConfig__init_, which on a fresh call writes the three defaults named in its comment,
 * falls through to case 1 and returns. When resuming, it pops its saved locals from the strand's
 * frame array. Only a state outside 0 to 5 pushes a frame back and returns without writing
 * anything.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$GrpcServiceConfig extends MapValueImpl implements MapValue {
    // Applies the record's default field values (name = "", clientStreaming = false, serverStreaming = false)
    public static void GrpcServiceConfig__init_(Strand externalStrand, MapValue $_self) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any default is written, so the record gets either all
        // three defaults or none.
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String nameValue = null;
        MapValue nameTarget = null;
        String nameKey = null;
        boolean clientStreaming = false;
        MapValue clientTarget = null;
        String clientKey = null;
        boolean serverStreaming = false;
        MapValue serverTarget = null;
        String serverKey = null;
        Object retVal = null;
        int state = 0;
        if (externalStrand.resumeIndex > 0) {
            // Pops the frame pushed by the default branch, restoring $_self and all eleven saved
            // slots.
            GrpcServiceConfig__init_Frame frame = (GrpcServiceConfig__init_Frame) externalStrand.frames[--externalStrand.resumeIndex];
            Object savedFirst = frame._1;
            $_self = frame.$_self;
            nameValue = frame._2;
            nameTarget = frame._3;
            nameKey = frame._4;
            clientStreaming = frame._5;
            clientTarget = frame._6;
            clientKey = frame._7;
            serverStreaming = frame._8;
            serverTarget = frame._9;
            serverKey = frame._10;
            retVal = frame._11;
            state = frame.state;
        }
        Object first = null;
        switch (state) {
            case 0:
                {
                    // All three stores run in state 0 before any break, with no cancellation check
                    // between them; after a completed fresh call, name, clientStreaming and
                    // serverStreaming are all set.
                    MapUtils.handleMapStore($_self, "name", "");
                    MapUtils.handleMapStore($_self, "clientStreaming", false);
                    MapUtils.handleMapStore($_self, "serverStreaming", false);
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
            // Reached only for an unrecognised resumed state; it saves every local with that state
            // and returns, leaving the record untouched.
            default:
                {
                    GrpcServiceConfig__init_Frame frame = new GrpcServiceConfig__init_Frame();
                    frame._1 = first;
                    frame.$_self = $_self;
                    frame._2 = nameValue;
                    frame._3 = nameTarget;
                    frame._4 = nameKey;
                    frame._5 = clientStreaming;
                    frame._6 = clientTarget;
                    frame._7 = clientKey;
                    frame._8 = serverStreaming;
                    frame._9 = serverTarget;
                    frame._10 = serverKey;
                    frame._11 = retVal;
                    frame.state = state;
                    externalStrand.frames[externalStrand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 5;
    }

    public $value$GrpcServiceConfig(BType type) {
        super(type);
    }

    /**
     * Callers construct the value and then call $init so the three defaults are in place before
     * the record is read.
     */
    public static void $init(Strand strand, MapValue value) {
        GrpcServiceConfig__init_(strand, value);
    }
}
