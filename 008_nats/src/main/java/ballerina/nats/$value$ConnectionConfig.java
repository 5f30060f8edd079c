/*
 * Holds a ConnectionConfig record as a map. $init forwards to ConnectionConfig__init_, which
 * writes each default field through MapUtils.handleMapStore and then returns. It follows the same
 * strand frame protocol as the connection methods.
 */
package ballerina.nats;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record type for nats:ConnectionConfig.
 */
public class $value$ConnectionConfig extends MapValueImpl implements MapValue {

    /**
     * Stores ten default entries into self. Each state from 0 to 5 returns, so the frame push
     * below is reached only when a restored state lies outside that range.
     */
    public static void ConnectionConfig__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ConnectionConfig__init_Frame currentCallFrame = (ConnectionConfig__init_Frame) strand.frames[--strand.resumeIndex];
            self = currentCallFrame.$_self;
            state = currentCallFrame.state;
        }
        switch (state) {
            case 0:
                // Default field values of the record
                MapUtils.handleMapStore(self, "connectionName", "ballerina-nats");
                // Numeric defaults are stored as long literals, so readers get Long values.
                MapUtils.handleMapStore(self, "maxReconnect", 60L);
                MapUtils.handleMapStore(self, "reconnectWaitInSeconds", 2L);
                MapUtils.handleMapStore(self, "connectionTimeoutInSeconds", 2L);
                MapUtils.handleMapStore(self, "pingIntervalInMinutes", 2L);
                MapUtils.handleMapStore(self, "maxPingsOut", 2L);
                MapUtils.handleMapStore(self, "inboxPrefix", "_INBOX.");
                MapUtils.handleMapStore(self, "noEcho", false);
                MapUtils.handleMapStore(self, "enableErrorListener", false);
                MapUtils.handleMapStore(self, "secureSocket", null);
            // Case 0 falls through to here after storing the defaults, so the method returns
            // without pushing a frame.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
        }
        ConnectionConfig__init_Frame currentCallFrame = new ConnectionConfig__init_Frame();
        // Construct the callframe
        currentCallFrame.$_self = self;
        currentCallFrame.state = state;
        // Push the current call frame to the strand
        strand.frames[strand.resumeIndex++] = currentCallFrame;
    }

    public $value$ConnectionConfig(BType type) {
        super(type);
    }

    /**
     * Connection.__init calls this on each freshly created ConnectionConfig.
     */
    public static void $init(Strand strand, MapValue self) {
        ConnectionConfig__init_(strand, self);
    }
}
