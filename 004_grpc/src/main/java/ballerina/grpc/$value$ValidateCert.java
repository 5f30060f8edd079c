/*
 * Writes the three defaults of a map-based record (enable, cacheSize and cacheValidityPeriod)
 * inside a static initializer that can be suspended and resumed on a strand. $init forwards to
 * ValidateCert__init_, which first restores self and state from a popped frame when
 * strand.resumeIndex is positive. It then writes fields only in state 0.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ValidateCert extends MapValueImpl implements MapValue {

    public static void ValidateCert__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals are preset so the save branch can store each one into a frame even before any has
        // been assigned.
        boolean flag = false;
        MapValue mapValue1 = null; String string1 = null; long long1 = 0L;
        MapValue mapValue2 = null; String string2 = null; long long2 = 0L;
        MapValue mapValue3 = null; String string3 = null; Object object1 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            ValidateCert__init_Frame frame =
                    ((ValidateCert__init_Frame)
                            ((strand.frames)[--(strand.resumeIndex)]));

            Object object2 = frame._1;
            self = frame.$_self;
            flag = frame._2;
            mapValue1 = frame._3;
            string1 = frame._4;
            long1 = frame._5;
            mapValue2 = frame._6;
            string2 = frame._7;
            long2 = frame._8;
            mapValue3 = frame._9;
            string3 = frame._10;
            object1 = frame._11;
            state = frame.state;
        }
        Object object2 = null;
        switch (state) {
            case 0:
                // State 0 stores its values and falls into the return without a break. Example: a
                // first call stores enable=false, cacheSize=0 and cacheValidityPeriod=0 and leaves
                // the frame stack untouched.
                MapUtils.handleMapStore(self, "enable", false);
                // Both counts are written as long literals, so they are stored as long zeros, not
                // int.
                MapUtils.handleMapStore(self, "cacheSize", 0L);
                MapUtils.handleMapStore(self, "cacheValidityPeriod", 0L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                // Unknown state: save the frame so the strand can resume later.
                ValidateCert__init_Frame frame =
                        new ValidateCert__init_Frame();

                frame._1 = object2;
                frame.$_self = self;
                frame._2 = flag;
                frame._3 = mapValue1;
                frame._4 = string1;
                frame._5 = long1;
                frame._6 = mapValue2;
                frame._7 = string2;
                frame._8 = long2;
                frame._9 = mapValue3;
                frame._10 = string3;
                frame._11 = object1;
                // Saving the unchanged state means a resumed call lands in this branch again.
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
        }
    }

    public $value$ValidateCert(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        ValidateCert__init_(strand, self);
    }
}
