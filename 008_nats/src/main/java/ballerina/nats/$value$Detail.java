/*
 * Holds a Detail record as a map. $init forwards to Detail__init_, which writes no default fields,
 * so this class adds no entries to a new Detail.
 */
package ballerina.nats;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:Detail.
 */
public class $value$Detail extends MapValueImpl implements MapValue {

    /**
     * Restores self, message and state from a frame when resumeIndex is positive. Every state from
     * 0 to 5 returns without touching self, so only a restored state outside that range reaches
     * the frame push below.
     */
    public static void Detail__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object message = null;
        if (strand.resumeIndex > 0) {
            Detail__init_Frame currentCallFrame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            self = currentCallFrame.$_self;
            message = currentCallFrame._2;
            state = currentCallFrame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
        }
        Detail__init_Frame currentCallFrame = new Detail__init_Frame();
        // Construct the callframe
        currentCallFrame.$_self = self;
        currentCallFrame._2 = message;
        currentCallFrame.state = state;
        // Push the current call frame to the strand
        strand.frames[strand.resumeIndex++] = currentCallFrame;
    }

    public $value$Detail(BType type) {
        super(type);
    }

    /**
     * Callers initialise a Detail through this method, the same way ConnectionConfig is
     * initialised.
     */
    public static void $init(Strand strand, MapValue self) {
        Detail__init_(strand, self);
    }
}
