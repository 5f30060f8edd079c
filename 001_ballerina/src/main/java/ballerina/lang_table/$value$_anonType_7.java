/*
 * Backs a value of an anonymous record type with the map implementation it extends, and supplies
 * an init routine that sets no fields. $init is the entry point and forwards to it. The routine
 * checks the strand for cancellation, restores any saved frame, and returns for states 0 to 5.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@link $value$_anonType_7} represents a value of a Ballerina anonymous type.
 */
public class $value$_anonType_7 extends MapValueImpl implements MapValue {

    public static void $anonType$7__init_(Strand strand, MapValue $_self) {
        // Runs first, ahead of the cancellation check and any frame restore, with an empty channel
        // list.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tmp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, which must be a $anonType$7__init_Frame.
            $anonType$7__init_Frame frame = 
                ($anonType$7__init_Frame) strand.frames[--strand.resumeIndex];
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
        $anonType$7__init_Frame frame = new $anonType$7__init_Frame();
        frame._1 = $result;
        frame.$_self = $_self;
        frame._2 = tmp;
        frame.state = state;
        // Reached only when a restored state lies outside 0 to 5. The frame is re-pushed with that
        // state.
        strand.frames[strand.resumeIndex++] = frame;
        return;
    }

    public $value$_anonType_7(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        $anonType$7__init_( strand, $self);
    }
}
