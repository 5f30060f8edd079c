/*
 * Gives a module identifier map its defaults: empty strings for organization, name, version and
 * source file name, and false for the unnamed flag. ModuleID__init_ registers an empty channel
 * list and throws if the strand is cancelled. When resumeIndex is positive it restores self,
 * sixteen temporaries and the state from the popped top frame. It then writes the defaults only in
 * state 0, returns for states 1 to 5, and pushes a frame for any other state. $init is the entry
 * point and simply delegates.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ModuleID extends MapValueImpl implements MapValue {
    
    public static void ModuleID__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before the frame pop and before any store, so a cancelled strand
        // leaves self unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        String temp2 = null;
        MapValue temp3 = null;
        String temp4 = null;
        String temp5 = null;
        MapValue temp6 = null;
        String temp7 = null;
        String temp8 = null;
        MapValue temp9 = null;
        String temp10 = null;
        boolean temp11 = false;
        MapValue temp12 = null;
        String temp13 = null;
        String temp14 = null;
        MapValue temp15 = null;
        String temp16 = null;
        Object temp17 = null;
        int _state = 0;
        if (strand.resumeIndex > 0) {
            // Pre-decrementing pops the top frame, so resumeIndex 1 reads index 0 and leaves 0.
            // The cast needs a ModuleID__init_Frame there.
            ModuleID__init_Frame frame = (ModuleID__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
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
            temp15 = frame._15;
            temp16 = frame._16;
            temp17 = frame._17;
            _state = frame.state;
        }
        // Only the initial state stores the field defaults; an unknown state is saved back to the strand.
        switch (_state) {
            case 0:
                // Each default goes through MapUtils.handleMapStore in this order. A fresh call
                // therefore ends with five keys: org, name, modVersion and sourceFilename set to
                // empty strings and isUnnamed set to false.
                MapUtils.handleMapStore(self, "org", "");
                MapUtils.handleMapStore(self, "name", "");
                MapUtils.handleMapStore(self, "modVersion", "");
                MapUtils.handleMapStore(self, "isUnnamed", false);
                MapUtils.handleMapStore(self, "sourceFilename", "");
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // The frame carries every local and the state so a later pop restores them
                // exactly. It is stored at resumeIndex before the increment.
                ModuleID__init_Frame frame = new ModuleID__init_Frame();
                frame._1 = returnValue;
                frame.$_self = self;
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
                frame._15 = temp15;
                frame._16 = temp16;
                frame._17 = temp17;
                frame.state = _state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
    public $value$ModuleID(BType bType) {
        super(bType);
    }
    
    
    /**
     * Entry point for ModuleID initialization; it runs ModuleID__init_ with the same strand and
     * self.
     */
    public static void $init(Strand strand, MapValue self) {
        ModuleID__init_(strand, self);
    }
    
    
}
