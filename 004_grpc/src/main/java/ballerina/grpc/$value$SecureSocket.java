/*
 * Sets up the default field values of a map-based record, in a way that fits the strand's
 * suspend-and-resume scheme. The constructor only hands the type to the map base class, and $init
 * forwards to SecureSocket__init_, which stores thirteen defaults into the given map. Resumption
 * treats strand.frames as a stack indexed by strand.resumeIndex: a saved frame is popped and its
 * state restored before the switch picks what to do.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$SecureSocket extends MapValueImpl implements MapValue {

    /**
     * Its only effect is the writes into self. The cancellation check runs before any frame is
     * popped, so a cancelled strand throws with strand.frames and resumeIndex left as they were.
     */
    public static void SecureSocket__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts at a default so each has a value when the default branch copies all
        // of them into a frame; a resumed call overwrites them from the popped frame.
        boolean flag = false;
        MapValue mapValue1 = null; String string1 = null; Object object2 = null; Object object3 = null;
        MapValue mapValue2 = null; String string2 = null; Object object4 = null; Object object5 = null;
        MapValue mapValue3 = null; String string3 = null; String string4 = null;
        MapValue mapValue4 = null; String string5 = null; String string6 = null;
        MapValue mapValue5 = null; String string7 = null; String string8 = null;
        MapValue mapValue6 = null; String string9 = null; String string10 = null;
        MapValue mapValue7 = null; String string11 = null; Object object6 = null; Object object7 = null;
        MapValue mapValue8 = null; String string12 = null; Object object8 = null; Object object9 = null;
        MapValue mapValue9 = null; String string13 = null; ArrayValue arrayValue = null; long long1 = 0L;
        MapValue mapValue10 = null; String string14 = null; boolean flag1 = false;
        MapValue mapValue11 = null; String string15 = null; boolean flag2 = false;
        MapValue mapValue12 = null; String string16 = null; boolean flag3 = false;
        MapValue mapValue13 = null; String string17 = null; Object object10 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the top frame is taken and its slot
            // is freed for the next push; a frame of another type in that slot fails the cast with
            // ClassCastException.
            SecureSocket__init_Frame frame =
                    ((SecureSocket__init_Frame)
                            ((strand.frames)[--(strand.resumeIndex)]));

            Object object1 = frame._1;
            self = frame.$_self;
            flag = frame._2;
            mapValue1 = frame._3;
            string1 = frame._4;
            object2 = frame._5;
            object3 = frame._6;
            mapValue2 = frame._7;
            string2 = frame._8;
            object4 = frame._9;
            object5 = frame._10;
            mapValue3 = frame._11;
            string3 = frame._12;
            string4 = frame._13;
            mapValue4 = frame._14;
            string5 = frame._15;
            string6 = frame._16;
            mapValue5 = frame._17;
            string7 = frame._18;
            string8 = frame._19;
            mapValue6 = frame._20;
            string9 = frame._21;
            string10 = frame._22;
            mapValue7 = frame._23;
            string11 = frame._24;
            object6 = frame._25;
            object7 = frame._26;
            mapValue8 = frame._27;
            string12 = frame._28;
            object8 = frame._29;
            object9 = frame._30;
            mapValue9 = frame._31;
            string13 = frame._32;
            arrayValue = frame._33;
            long1 = frame._34;
            mapValue10 = frame._35;
            string14 = frame._36;
            flag1 = frame._37;
            mapValue11 = frame._38;
            string15 = frame._39;
            flag2 = frame._40;
            mapValue12 = frame._41;
            string16 = frame._42;
            flag3 = frame._43;
            mapValue13 = frame._44;
            string17 = frame._45;
            object10 = frame._46;
            // The restored state picks the switch branch below; with no saved frame it stays 0 and
            // the defaults are written.
            state = frame.state;
        }
        Object object1 = null;
        switch (state) {
            case 0:
                // State 0 writes each default through MapUtils.handleMapStore and then falls
                // through into case 1 with no break, which is what ends the call. Example: a fresh
                // call has state 0, stores disable=false through ocspStapling=false in order, and
                // returns with resumeIndex unchanged.
                MapUtils.handleMapStore(self, "disable", false);
                // trustStore, keyStore, protocol and certValidation start as null, while the three
                // file fields and keyPassword start as empty strings, so readers see "not set" in
                // both forms.
                MapUtils.handleMapStore(self, "trustStore",null);
                MapUtils.handleMapStore(self, "keyStore", null);
                MapUtils.handleMapStore(self, "certFile", "");
                MapUtils.handleMapStore(self, "keyFile", "");
                MapUtils.handleMapStore(self, "keyPassword", "");
                MapUtils.handleMapStore(self, "trustedCertFile", "");
                MapUtils.handleMapStore(self, "protocol", null);
                MapUtils.handleMapStore(self, "certValidation", null);
                // A new ArrayValue is built on every call, so each record gets its own ciphers
                // array and changing one record's list does not touch another's.
                MapUtils.handleMapStore(self, "ciphers", new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L));
                // verifyHostname and shareSession are the only defaults stored as true.
                MapUtils.handleMapStore(self, "verifyHostname", true);
                MapUtils.handleMapStore(self, "shareSession", true);
                MapUtils.handleMapStore(self, "ocspStapling", false);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // States 1 through 5 return without touching self, so a resumed call in those
                // states does not reset fields already set.
                return;
            default:
                // Unknown state: save the frame so the strand can resume later.
                SecureSocket__init_Frame frame =
                        new SecureSocket__init_Frame();

                // Slots are filled in the same order the restore block reads them, so the two
                // lists must change together.
                frame._1 = object1;
                frame.$_self = self;
                frame._2 = flag;
                frame._3 = mapValue1;
                frame._4 = string1;
                frame._5 = object2;
                frame._6 = object3;
                frame._7 = mapValue2;
                frame._8 = string2;
                frame._9 = object4;
                frame._10 = object5;
                frame._11 = mapValue3;
                frame._12 = string3;
                frame._13 = string4;
                frame._14 = mapValue4;
                frame._15 = string5;
                frame._16 = string6;
                frame._17 = mapValue5;
                frame._18 = string7;
                frame._19 = string8;
                frame._20 = mapValue6;
                frame._21 = string9;
                frame._22 = string10;
                frame._23 = mapValue7;
                frame._24 = string11;
                frame._25 = object6;
                frame._26 = object7;
                frame._27 = mapValue8;
                frame._28 = string12;
                frame._29 = object8;
                frame._30 = object9;
                frame._31 = mapValue9;
                frame._32 = string13;
                frame._33 = arrayValue;
                frame._34 = long1;
                frame._35 = mapValue10;
                frame._36 = string14;
                frame._37 = flag1;
                frame._38 = mapValue11;
                frame._39 = string15;
                frame._40 = flag2;
                frame._41 = mapValue12;
                frame._42 = string16;
                frame._43 = flag3;
                frame._44 = mapValue13;
                frame._45 = string17;
                frame._46 = object10;
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
        }
    }

    /**
     * Only hands the record type to MapValueImpl; no defaults exist until $init runs.
     */
    public $value$SecureSocket(BType type) {
        super(type);
    }

    /**
     * Entry point for default initialization; it adds nothing beyond forwarding the strand and
     * map.
     */
    public static void $init(Strand strand, MapValue self) {
        SecureSocket__init_(strand, self);
    }
}
