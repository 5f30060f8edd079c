/*
 * Backs a value of an anonymous record type with the map implementation it extends, and supplies
 * an init routine that sets no fields. $init calls that routine. It checks the strand for
 * cancellation, restores any saved frame, and returns for states 0 to 5.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@link $value$_anonType_6} represents a value of a Ballerina anonymous type.
 */
public class $value$_anonType_6 extends MapValueImpl implements MapValue {

    public static void $anonType$6__init_(Strand strand, MapValue $_self) {
        // An empty channel list is handed to the strand before cancellation is checked or any
        // frame is restored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tmp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame, so the frame pushed last on this strand must be a
            // $anonType$6__init_Frame.
            $anonType$6__init_Frame frame = 
                ($anonType$6__init_Frame) strand.frames[--strand.resumeIndex];
            $_self = frame.$_self;
            tmp = frame._2;
            state = frame.state;
        }
        Object $result = null;
        while (true) {
            // States 0 to 5 complete the init; any other state is saved for resumption
            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return;
            }
            break;
        }
        $anonType$6__init_Frame frame = new $anonType$6__init_Frame();
        frame._1 = $result;
        frame.$_self = $_self;
        frame._2 = tmp;
        frame.state = state;
        // Only a restored state outside 0 to 5 gets here; the frame is pushed back with that same
        // state.
        strand.frames[strand.resumeIndex++] = frame;
        return;
    }

    public $value$_anonType_6(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        $anonType$6__init_( strand, $self);
    }
}
