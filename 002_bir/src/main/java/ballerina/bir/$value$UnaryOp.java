/*
 * Acts as the init routine for a map value executed on a runtime strand. A positive resumeIndex
 * restores self, a temp and the state from the strand's saved frame. The switch ends for states 0
 * to 5 without any store into self. Any other state is written to a new frame on the strand before
 * returning.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$UnaryOp extends MapValueImpl implements MapValue  {
    
    public static void UnaryOp__init_(final Strand strand, MapValue self ){
        strand.updateChannelDetails(new ChannelDetails[]{

        });
        // Throws on cancellation before the frame stack or self is read.
        if ( strand.cancel )
        {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            // Pops with a pre-decrement; the top frame has to be an UnaryOp__init_Frame or the
            // cast fails.
            UnaryOp__init_Frame savedFrame = (UnaryOp__init_Frame) strand.frames[--strand.resumeIndex];
            self  = savedFrame.$_self;
            temp = savedFrame._2;
            state = savedFrame.state;
        }
        Object result = null;
        // known states run to the end; any other state is parked back on the strand
        switch ( state ) 
        {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default: {
                UnaryOp__init_Frame newFrame = new UnaryOp__init_Frame();
                newFrame._1 = result;
                newFrame.$_self = self;
                newFrame._2 = temp;
                newFrame.state = state;
                // Pushes at the current index and increments it, so frames needs room at that
                // index.
                strand.frames[strand.resumeIndex++] = newFrame;
                return ;
            }
        }
    }

    public $value$UnaryOp(BType type) {
        super(type);
    }
public static void $init(final Strand strand , MapValue self){ UnaryOp__init_(strand ,   self  ); }
}
