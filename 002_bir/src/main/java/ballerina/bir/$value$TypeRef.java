/*
 * Initializes a map value on a runtime strand by creating a nested Name value and storing it under
 * the "name" key. Locals and the state are restored from the strand's frame stack when resumeIndex
 * is positive. State 0 does the work and then falls through to case 1's break. States 1 through 5
 * store nothing, and any other state is parked in a new frame.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$TypeRef extends MapValueImpl implements MapValue  {
    
    public static void TypeRef__init_(final Strand strand, MapValue self ){
        strand.updateChannelDetails(new ChannelDetails[]{

        });
        // Cancellation throws before either the frame stack or self is touched.
        if ( strand.cancel )
        {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap1 = null;
        MapValue tempMap2 = null;
        String tempString = null;
        Object tempObject = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            // The four temps come back from the frame in the same order the default branch saves
            // them.
            TypeRef__init_Frame savedFrame = (TypeRef__init_Frame) strand.frames[--strand.resumeIndex];
            self  = savedFrame.$_self;
            tempMap1 = savedFrame._2;
            tempMap2 = savedFrame._3;
            tempString = savedFrame._4;
            tempObject = savedFrame._5;
            state = savedFrame.state;
        }
        Object result = null;
        // known states run to the end; any other state is parked back on the strand
        switch ( state ) 
        {
            case 0: {
                // Name's init runs on this same strand before the value is stored into self.
                $value$Name name = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, name);
                MapUtils.handleMapStore(self, "name", name);
            }
            // Case 0 has no break, so control falls into this case and leaves the switch.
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
                TypeRef__init_Frame newFrame = new TypeRef__init_Frame();
                newFrame._1 = result;
                newFrame.$_self = self;
                newFrame._2 = tempMap1;
                newFrame._3 = tempMap2;
                newFrame._4 = tempString;
                newFrame._5 = tempObject;
                newFrame.state = state;
                // Pushing with a post-increment leaves this frame on top for the next resume.
                strand.frames[strand.resumeIndex++] = newFrame;
                return ;
            }
        }
    }

    public $value$TypeRef(BType type) {
        super(type);
    }
public static void $init(final Strand strand , MapValue self){ TypeRef__init_(strand ,   self  ); }
}
