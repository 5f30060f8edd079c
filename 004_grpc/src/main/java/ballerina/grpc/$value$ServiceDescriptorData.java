/*
 * Gives a map-based record its two default fields, descriptor and descMap, through a static
 * initializer that fits the strand suspend-and-resume scheme. $init forwards to
 * ServiceDescriptorData__init_, which pops a saved frame from strand.frames when resumeIndex is
 * positive and then switches on the restored state. Only state 0 writes fields.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ServiceDescriptorData extends MapValueImpl implements MapValue {

    public static void ServiceDescriptorData__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals get defaults so the save branch can copy them into a frame even on a first
        // call.
        String string1 = null; MapValue mapValue1 = null;
        String string2 = null; MapValue mapValue2 = null; MapValue mapValue3 = null;
        String string3 = null; Object object1 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            ServiceDescriptorData__init_Frame frame =
                    ((ServiceDescriptorData__init_Frame)
                            ((strand.frames)[--(strand.resumeIndex)]));

            Object object2 = frame._1;
            self = frame.$_self;
            string1 = frame._2;
            mapValue1 = frame._3;
            string2 = frame._4;
            mapValue2 = frame._5;
            mapValue3 = frame._6;
            string3 = frame._7;
            object1 = frame._8;
            state = frame.state;
        }
        Object object2 = null;
        switch (state) {
            case 0:
                // With no break, state 0 falls into the shared return once both fields are stored;
                // descriptor starts as an empty string, not null.
                MapUtils.handleMapStore(self, "descriptor", "");
                // A fresh map typed to hold any values is made on each call, so records never
                // share one descMap instance.
                MapUtils.handleMapStore(self, "descMap", new MapValueImpl(new BMapType(BTypes.typeAny)));
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                // Unknown state: save the frame so the strand can resume later.
                ServiceDescriptorData__init_Frame frame =
                        new ServiceDescriptorData__init_Frame();

                frame._1 = object2;
                frame.$_self = self;
                frame._2 = string1;
                frame._3 = mapValue1;
                frame._4 = string2;
                frame._5 = mapValue2;
                frame._6 = mapValue3;
                frame._7 = string3;
                frame._8 = object1;
                // The state is pushed unchanged, so resuming comes back to this same default
                // branch.
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
        }
    }

    public $value$ServiceDescriptorData(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        ServiceDescriptorData__init_(strand, self);
    }
}
