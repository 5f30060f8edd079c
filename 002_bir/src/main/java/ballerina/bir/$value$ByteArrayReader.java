/*
 * Gives a map-backed reader record its starting entries: "buf" receives a new array typed with
 * byte elements, and "pos" receives the long 0. As with the other record values, callers build it
 * with a type and call $init, which runs the init routine on their strand. That routine checks
 * cancellation before writing and can restore its state and slots from a frame popped off the
 * strand. For any state its switch does not handle, it pushes a frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ByteArrayReader extends MapValueImpl implements MapValue {

    public static void ByteArrayReader__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Slots 2 to 9 are typed to match what the frame carries, and the case 0 code does not
        // read them.
        ArrayValue slot2 = null;
        long slot3 = 0L;
        MapValue slot4 = null;
        String slot5 = null;
        long slot6 = 0L;
        MapValue slot7 = null;
        String slot8 = null;
        Object slot9 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            ByteArrayReader__init_Frame f = (ByteArrayReader__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            slot3 = f._3;
            slot4 = f._4;
            slot5 = f._5;
            slot6 = f._6;
            slot7 = f._7;
            slot8 = f._8;
            slot9 = f._9;
            state = f.state;
        }
        Object slot1 = null;
        switch (state) {
            case 0:
                {
                    // buf is written before pos. Both stores are in case 0, so they run only on a
                    // fresh call or on a resume whose saved state is 0.
                    MapUtils.handleMapStore(self, "buf",
                            new ArrayValue(new BArrayType(BTypes.typeByte, -1), -1L));
                    // pos is stored as a long literal, so readers of the entry get a 64-bit
                    // integer starting at 0.
                    MapUtils.handleMapStore(self, "pos", 0L);
                    Object result = null;
                    int blockState = 0;
                }
            case 1:
                {
                    int blockState = 1;
                    int nextState = 4;
                    break;
                }
            case 2:
                {
                    int blockState = 2;
                }
            case 3:
                {
                    int blockState = 3;
                    int nextState = 4;
                    break;
                }
            case 4:
                {
                    int blockState = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can be resumed
                    ByteArrayReader__init_Frame f = new ByteArrayReader__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f._3 = slot3;
                    f._4 = slot4;
                    f._5 = slot5;
                    f._6 = slot6;
                    f._7 = slot7;
                    f._8 = slot8;
                    f._9 = slot9;
                    f.state = state;
                    // Saving pushes the frame at resumeIndex and then advances the index, matching
                    // the pop in the resume block.
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    public $value$ByteArrayReader(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        ByteArrayReader__init_(strand, self);
    }

}
