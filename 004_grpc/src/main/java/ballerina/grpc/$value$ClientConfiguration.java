/*
 * Defines the client configuration record as a map value and fills in its default entries. $init
 * forwards to ClientConfiguration__init_. On a fresh run, that method stores timeoutInMillis
 * 60000, nil for poolConfig and secureSocket, and a compression value of "AUTO" that is first
 * checked against a finite type whose single member is "AUTO". Like the caller methods, it can
 * resume from a frame on the strand, and an unknown restored state pushes the frame back.
 */
package ballerina.grpc;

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

@SuppressWarnings("unchecked")
public class $value$ClientConfiguration extends MapValueImpl implements MapValue {
    /**
     * Writes each default into $_self with MapUtils.handleMapStore. A restored frame also replaces
     * $_self with the record it saved.
     */
    public static void ClientConfiguration__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long longSlot = 0L;
        MapValue mapSlot1 = null;
        String keySlot1 = null;
        Object valueSlot1 = null;
        Object valueSlot2 = null;
        MapValue mapSlot2 = null;
        String keySlot2 = null;
        Object valueSlot3 = null;
        Object valueSlot4 = null;
        MapValue mapSlot3 = null;
        String keySlot3 = null;
        Object valueSlot5 = null;
        Object valueSlot6 = null;
        String stringSlot = null;
        MapValue mapSlot4 = null;
        String keySlot4 = null;
        Object valueSlot7 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ClientConfiguration__init_Frame frame = (ClientConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            $_self = frame.$_self;
            longSlot = frame._2;
            mapSlot1 = frame._3;
            keySlot1 = frame._4;
            valueSlot1 = frame._5;
            valueSlot2 = frame._6;
            mapSlot2 = frame._7;
            keySlot2 = frame._8;
            valueSlot3 = frame._9;
            valueSlot4 = frame._10;
            mapSlot3 = frame._11;
            keySlot3 = frame._12;
            valueSlot5 = frame._13;
            valueSlot6 = frame._14;
            stringSlot = frame._15;
            mapSlot4 = frame._16;
            keySlot4 = frame._17;
            valueSlot7 = frame._18;
            state = frame.state;
        }
        // the restored record slot is not carried over; a suspended frame stores nil here
        Object outRecord = null;
        switch (state) {
            case 0:
                // The default timeout is stored as a long, not an int.
                MapUtils.handleMapStore($_self, "timeoutInMillis", 60000L);
                MapUtils.handleMapStore($_self, "poolConfig", null);
                MapUtils.handleMapStore($_self, "secureSocket", null);
                String compression = "AUTO";
                // The set holds only "AUTO", so checkCast admits no other compression string for
                // this finite type.
                Set compressionValues = new LinkedHashSet<>();
                compressionValues.add("AUTO");
                MapUtils.handleMapStore($_self, "compression",
                        TypeChecker.checkCast(compression, new BFiniteType("$anonType$17", compressionValues, 6)));
            // States 1 to 5 leave the record as it is, without storing defaults.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Pushes a frame holding $_self and every restored slot, so a later entry can pop it
            // again.
            default:
                ClientConfiguration__init_Frame frame = new ClientConfiguration__init_Frame();
                frame._1 = outRecord;
                frame.$_self = $_self;
                frame._2 = longSlot;
                frame._3 = mapSlot1;
                frame._4 = keySlot1;
                frame._5 = valueSlot1;
                frame._6 = valueSlot2;
                frame._7 = mapSlot2;
                frame._8 = keySlot2;
                frame._9 = valueSlot3;
                frame._10 = valueSlot4;
                frame._11 = mapSlot3;
                frame._12 = keySlot3;
                frame._13 = valueSlot5;
                frame._14 = valueSlot6;
                frame._15 = stringSlot;
                frame._16 = mapSlot4;
                frame._17 = keySlot4;
                frame._18 = valueSlot7;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public $value$ClientConfiguration(BType type) {
        super(type);
    }

    /**
     * Record initialization entry point; it forwards to ClientConfiguration__init_ on the same
     * strand.
     */
    public static void $init(Strand strand, MapValue record) {
        ClientConfiguration__init_(strand, record);
    }

}
