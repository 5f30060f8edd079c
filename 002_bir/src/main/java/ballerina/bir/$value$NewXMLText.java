/*
 * Gives a record value with no field defaults an initializer that does no work on the record. It
 * registers an empty channel list and stops with a cancelled-future error on a cancelled strand.
 * It pops a saved frame when the strand is resuming, and pushes a new frame back only when the
 * restored state is not 0 to 5.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Record value for NewXMLText; its initializer has no field defaults to set.
 */
public class $value$NewXMLText extends MapValueImpl implements MapValue {

    /**
     * Called through $init. On resume, the record and the state come from the popped frame instead
     * of the arguments.
     */
    public static void NewXMLText__init_( Strand _strand, MapValue $_self ) {
            ChannelDetails[] channels = new ChannelDetails[0];
            _strand.updateChannelDetails(channels);

            if (_strand.cancel){
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object _wrkr_self_1 = null;
            int state = 0;
            // The frame is taken from the top of the strand's frame stack by decrementing
            // resumeIndex. Pushing one back increments it again, so pops and pushes stay paired.
            if (_strand.resumeIndex > 0) {
                NewXMLText__init_Frame _frame = ((NewXMLText__init_Frame)_strand.frames[--_strand.resumeIndex]);
                $_self = _frame.$_self;
                _wrkr_self_1 = _frame._2;
                state = _frame.state;
            }

            Object _result = null;

            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default:
                    // unknown state: push the frame back so the strand can resume later
                    NewXMLText__init_Frame _frame = new NewXMLText__init_Frame();
                    _frame._1 = _result;
                    _frame.$_self = $_self;
                    _frame._2 = _wrkr_self_1;
                    _frame.state = state;
                    // resumeIndex is post-incremented, so the next resume pops exactly this frame.
                    _strand.frames[_strand.resumeIndex++] = _frame;
                    return;
            }
    }


    public $value$NewXMLText(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        NewXMLText__init_(strand, self);
    }
}
