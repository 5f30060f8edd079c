/*
 * Backs a value of an anonymous record type with the map implementation it extends, and supplies
 * the init routine that sets no fields. $init forwards to that routine. The routine checks the
 * strand for cancellation, restores any saved frame, and returns for states 0 to 5.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@link $value$_anonType_5} represents a value of a Ballerina anonymous type.
 */
public class $value$_anonType_5 extends MapValueImpl implements MapValue {

    public static void $anonType$5__init_(Strand strand, MapValue $_self) {
        // Passes an empty channel list before the cancel check and before any frame is restored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tmp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame, so the frame pushed last on this strand must be a
            // $anonType$5__init_Frame.
            $anonType$5__init_Frame frame = 
                ($anonType$5__init_Frame) strand.frames[--strand.resumeIndex];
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
        $anonType$5__init_Frame frame = new $anonType$5__init_Frame();
        frame._1 = $result;
        frame.$_self = $_self;
        frame._2 = tmp;
        frame.state = state;
        // Reached only when a restored state lies outside 0 to 5, and pushes that state back for
        // the next entry.
        strand.frames[strand.resumeIndex++] = frame;
        return;
    }

    public $value$_anonType_5(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        $anonType$5__init_( strand, $self);
    }
}
