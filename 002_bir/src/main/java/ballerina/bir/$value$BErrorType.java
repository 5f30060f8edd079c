/*
 * Defines the map-backed value for an error type descriptor and its initializer, which sets three
 * defaults in order: typeName as "error", then a nested ModuleID under moduleId, then a nested
 * Name under name. The initializer rejects a cancelled strand, restores self and state from a
 * popped frame when resumeIndex is positive, and switches on state; only state 0 writes, and
 * states outside 0 to 5 push a frame and return.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$BErrorType} is the value class of the BErrorType record, with its default-value initializer.
 */
public class $value$BErrorType extends MapValueImpl implements MapValue {
    public $value$BErrorType(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        BErrorType__init_(strand, self);
    }
    
    public static void BErrorType__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Thrown before any of the three writes, so a cancelled strand leaves self unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object dynamicTypeName = null;
        String tempString1 = null;
        MapValue tempMap1 = null;
        String tempString2 = null;
        MapValue tempMap2 = null;
        MapValue tempMap3 = null;
        String tempString3 = null;
        MapValue tempMap4 = null;
        MapValue tempMap5 = null;
        String tempString4 = null;
        Object dynamicName = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // This frame carries twelve numbered slots plus self and state; the pop here and the
            // push in the default branch use the same slot order.
            BErrorType__init_Frame frame = (BErrorType__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            dynamicTypeName = frame._2;
            tempString1 = frame._3;
            tempMap1 = frame._4;
            tempString2 = frame._5;
            tempMap2 = frame._6;
            tempMap3 = frame._7;
            tempString3 = frame._8;
            tempMap4 = frame._9;
            tempMap5 = frame._10;
            tempString4 = frame._11;
            dynamicName = frame._12;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            case 0:
            {
                String typeName = "error";
                // A one-element set makes the finite type accept only "error"; checkCast applies
                // it before the store.
                Set<Object> typeNameValues = new LinkedHashSet<>();
                typeNameValues.add("error");
                MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeName, new BFiniteType("$anonType$114", typeNameValues, 6)));
                // Each nested record is built with its ___init type, initialized on the same
                // strand, then stored, so moduleId and name hold populated values.
                $value$ModuleID moduleId = new $value$ModuleID(___init.$type$ModuleID);
                $value$ModuleID.$init(strand, moduleId);
                MapUtils.handleMapStore(self, "moduleId", moduleId);
                $value$Name name = new $value$Name(___init.$type$Name);
                $value$Name.$init(strand, name);
                MapUtils.handleMapStore(self, "name", name);
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                BErrorType__init_Frame frame = new BErrorType__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = dynamicTypeName;
                frame._3 = tempString1;
                frame._4 = tempMap1;
                frame._5 = tempString2;
                frame._6 = tempMap2;
                frame._7 = tempMap3;
                frame._8 = tempString3;
                frame._9 = tempMap4;
                frame._10 = tempMap5;
                frame._11 = tempString4;
                frame._12 = dynamicName;
                frame.state = state;
                // Writes to slot resumeIndex and increments it, matching the pre-decrement pop
                // near the top.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
