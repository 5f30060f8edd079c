/*
 * Defines the map-backed record for a variable declaration's metadata and fills it with defaults.
 * On a fresh call, state 0 writes four fields: "name", "startBBID" and "endBBID" as empty strings,
 * and "insOffset" as zero. The VariableDcl initializer creates one of these records, runs $init on
 * it and stores it as its "meta" field, so this code runs nested on that caller's strand. On
 * resume, the thirteen temp locals are restored from the top frame, and the default branch saves
 * them again.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$VariableDclMeta extends MapValueImpl implements MapValue {
    public static void VariableDclMeta__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Because this runs nested inside VariableDcl's initializer, a cancelled strand fails here
        // as well, before "meta" is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp2 = null;
        MapValue temp3 = null;
        String temp4 = null;
        String temp5 = null;
        MapValue temp6 = null;
        String temp7 = null;
        String temp8 = null;
        MapValue temp9 = null;
        String temp10 = null;
        long temp11 = 0L;
        MapValue temp12 = null;
        String temp13 = null;
        Object temp14 = null;
        int state = 0;
        // On resume, the top frame must be a VariableDclMeta__init_Frame. temp11 is the one
        // primitive local, a long, so its frame field holds a long rather than a reference.
        if (strand.resumeIndex > 0) {
            --strand.resumeIndex;
            VariableDclMeta__init_Frame frame = ((VariableDclMeta__init_Frame)strand.frames[strand.resumeIndex]);
            $_self = frame.$_self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp4 = frame._4;
            temp5 = frame._5;
            temp6 = frame._6;
            temp7 = frame._7;
            temp8 = frame._8;
            temp9 = frame._9;
            temp10 = frame._10;
            temp11 = frame._11;
            temp12 = frame._12;
            temp13 = frame._13;
            temp14 = frame._14;
            state = frame.state;
        }
        Object returnValue = null;
        // states 0 and 2 fall through to the next state
        switch (state) {
            // The fields are written in this order: name, endBBID, startBBID and then insOffset.
            case 0: {
                MapUtils.handleMapStore($_self, "name", "");
                MapUtils.handleMapStore($_self, "endBBID", "");
                MapUtils.handleMapStore($_self, "startBBID", "");
                // The literal is 0L, so insOffset is stored as a long, not an int.
                MapUtils.handleMapStore($_self, "insOffset", 0L);
            }
            case 1: {
                break;
            }
            case 2: {
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            default: {
                // The thirteen temps from temp2 to temp14 are saved together with returnValue,
                // $_self and state, matching what the resume block reads back.
                VariableDclMeta__init_Frame frame = new VariableDclMeta__init_Frame();
                frame._1 = returnValue;
                frame.$_self = $_self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._4 = temp4;
                frame._5 = temp5;
                frame._6 = temp6;
                frame._7 = temp7;
                frame._8 = temp8;
                frame._9 = temp9;
                frame._10 = temp10;
                frame._11 = temp11;
                frame._12 = temp12;
                frame._13 = temp13;
                frame._14 = temp14;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$VariableDclMeta(BType type) {
        super(type);
    }

    /**
     * The VariableDcl initializer calls this entry point when it builds its "meta" field.
     */
    public static void $init(Strand strand, MapValue $_self) {
        VariableDclMeta__init_(strand, $_self);
    }
}
