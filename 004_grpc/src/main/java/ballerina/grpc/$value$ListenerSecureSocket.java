/*
 * Fills a map value with the default fields of a listener secure-socket record: null for the
 * stores, protocol, validation and stapling settings, empty strings for files, password and client
 * verification, a nine-name TLS cipher list, and shareSession set to true. The init function runs
 * on a Strand; it checks cancellation, then either starts fresh or restores its locals from a
 * frame popped off the strand's frame stack. A frame is pushed back only when the state matches no
 * case, so the save and restore blocks must stay aligned field for field.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ListenerSecureSocket extends MapValueImpl implements MapValue {

    /**
     * Writes its defaults straight into self, which the caller supplies as the record's map. Every
     * store goes through MapUtils.handleMapStore, so the map is changed in place and nothing is
     * returned.
     */
    public static void ListenerSecureSocket__init_(Strand strand, MapValue self) {

        // The strand's channel details are reset to an empty array before any work. A cancelled
        // strand then throws a cancelled-future error before self is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Each local matches a numbered frame field. Many are only carried through save and
        // restore and keep their zero or null starting values on a fresh run.
        Object objVal = null;
        Object objVal0 = null;
        MapValue value = null;
        String key = null;
        Object objVal1 = null;
        Object objVal2 = null;
        MapValue value0 = null;
        String key0 = null;
        String key1 = null;
        MapValue value1 = null;
        String key2 = null;
        String key3 = null;
        MapValue value2 = null;
        String key4 = null;
        String key5 = null;
        MapValue value3 = null;
        String key6 = null;
        String key7 = null;
        MapValue value4 = null;
        String key8 = null;
        Object objVal3 = null;
        Object objVal4 = null;
        MapValue value5 = null;
        String key9 = null;
        Object objVal5 = null;
        Object objVal6 = null;
        MapValue value6 = null;
        String key10 = null;
        ArrayValue arrayValue = null;
        long longVal = 0L;
        String key11 = null;
        long longVal0 = 0L;
        String key12 = null;
        long longVal1 = 0L;
        String key13 = null;
        long longVal2 = 0L;
        String key14 = null;
        long longVal3 = 0L;
        String key15 = null;
        long longVal4 = 0L;
        String key16 = null;
        long longVal5 = 0L;
        String key17 = null;
        long longVal6 = 0L;
        String key18 = null;
        long longVal7 = 0L;
        String key19 = null;
        long longVal8 = 0L;
        MapValue value7 = null;
        String key20 = null;
        String key21 = null;
        MapValue value8 = null;
        String key22 = null;
        boolean booleanVal = false;
        MapValue value9 = null;
        String key23 = null;
        Object objVal7 = null;
        Object objVal8 = null;
        MapValue value10 = null;
        String key24 = null;
        Object objVal9 = null;

        // A fresh call starts at state 0. A positive resumeIndex means the top frame is
        // decremented to, read, and cast to this method's frame type, so the strand must hold one
        // here or a ClassCastException follows.
        int state = 0;
        if (strand.resumeIndex > 0) {
            ListenerSecureSocket__init_Frame frame =
                    (ListenerSecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            objVal = frame._2;
            objVal0 = frame._3;
            value = frame._4;
            key = frame._5;
            objVal1 = frame._6;
            objVal2 = frame._7;
            value0 = frame._8;
            key0 = frame._9;
            key1 = frame._10;
            value1 = frame._11;
            key2 = frame._12;
            key3 = frame._13;
            value2 = frame._14;
            key4 = frame._15;
            key5 = frame._16;
            value3 = frame._17;
            key6 = frame._18;
            key7 = frame._19;
            value4 = frame._20;
            key8 = frame._21;
            objVal3 = frame._22;
            objVal4 = frame._23;
            value5 = frame._24;
            key9 = frame._25;
            objVal5 = frame._26;
            objVal6 = frame._27;
            value6 = frame._28;
            key10 = frame._29;
            arrayValue = frame._30;
            longVal = frame._31;
            key11 = frame._32;
            longVal0 = frame._33;
            key12 = frame._34;
            longVal1 = frame._35;
            key13 = frame._36;
            longVal2 = frame._37;
            key14 = frame._38;
            longVal3 = frame._39;
            key15 = frame._40;
            longVal4 = frame._41;
            key16 = frame._42;
            longVal5 = frame._43;
            key17 = frame._44;
            longVal6 = frame._45;
            key18 = frame._46;
            longVal7 = frame._47;
            key19 = frame._48;
            longVal8 = frame._49;
            value7 = frame._50;
            key20 = frame._51;
            key21 = frame._52;
            value8 = frame._53;
            key22 = frame._54;
            booleanVal = frame._55;
            value9 = frame._56;
            key23 = frame._57;
            objVal7 = frame._58;
            objVal8 = frame._59;
            value10 = frame._60;
            key24 = frame._61;
            objVal9 = frame._62;
            state = frame.state;
        }
        switch (state) {
            // State 0 does every store in one pass with no point where the strand can yield. It
            // then falls through into the empty cases and breaks, so a normal run ends without
            // pushing a frame.
            case 0:
                value = self;
                // Keys left null here (trustStore, keyStore, protocol, certValidation,
                // ocspStapling) hold no nested value until the caller sets one.
                key = "trustStore";
                org.belmezo.jvm.MapUtils.handleMapStore(value, key, null);
                value0 = self;
                key0 = "keyStore";
                org.belmezo.jvm.MapUtils.handleMapStore(value0, key0, null);
                value1 = self;
                key1 = "certFile";
                org.belmezo.jvm.MapUtils.handleMapStore(value1, key1, "");
                value2 = self;
                key2 = "keyFile";
                org.belmezo.jvm.MapUtils.handleMapStore(value2, key2, "");
                value3 = self;
                key3 = "keyPassword";
                org.belmezo.jvm.MapUtils.handleMapStore(value3, key3, "");
                value4 = self;
                key4 = "trustedCertFile";
                org.belmezo.jvm.MapUtils.handleMapStore(value4, key4, "");
                value5 = self;
                key5 = "protocol";
                org.belmezo.jvm.MapUtils.handleMapStore(value5, key5, null);
                value6 = self;
                key6 = "certValidation";
                org.belmezo.jvm.MapUtils.handleMapStore(value6, key6, null);
                // The cipher list is built before it is stored: each Lists.add puts one name at
                // index 0 through 8, so the array holds nine strings in this order before it goes
                // under ciphers.
                arrayValue = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L);
                Lists.add(arrayValue, 0L, "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256");
                Lists.add(arrayValue, 1L, "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256");
                Lists.add(arrayValue, 2L, "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256");
                Lists.add(arrayValue, 3L, "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA");
                Lists.add(arrayValue, 4L, "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
                Lists.add(arrayValue, 5L, "TLS_DHE_RSA_WITH_AES_128_CBC_SHA");
                Lists.add(arrayValue, 6L, "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
                Lists.add(arrayValue, 7L, "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
                Lists.add(arrayValue, 8L, "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256");
                value7 = self;
                key7 = "ciphers";
                org.belmezo.jvm.MapUtils.handleMapStore(value7, key7, arrayValue);
                value8 = self;
                key8 = "sslVerifyClient";
                org.belmezo.jvm.MapUtils.handleMapStore(value8, key8, "");
                value9 = self;
                key9 = "shareSession";
                // shareSession is the only boolean default and is set to true.
                org.belmezo.jvm.MapUtils.handleMapStore(value9, key9, true);
                value10 = self;
                key10 = "ocspStapling";
                org.belmezo.jvm.MapUtils.handleMapStore(value10, key10, null);
            // States 1 through 5 do nothing and break, so resuming with any of them returns with
            // self unchanged.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: park the current frame on the strand so it can be resumed later.
                ListenerSecureSocket__init_Frame frame = new ListenerSecureSocket__init_Frame();
                frame._1 = null;
                // Each local goes into the same numbered field the resume block reads it from.
                // Adding or reordering a local means changing both places, or a resumed call
                // restores values into the wrong variables.
                frame.$_self = self;
                frame._2 = objVal;
                frame._3 = objVal0;
                frame._4 = value;
                frame._5 = key;
                frame._6 = objVal1;
                frame._7 = objVal2;
                frame._8 = value0;
                frame._9 = key0;
                frame._10 = key1;
                frame._11 = value1;
                frame._12 = key2;
                frame._13 = key3;
                frame._14 = value2;
                frame._15 = key4;
                frame._16 = key5;
                frame._17 = value3;
                frame._18 = key6;
                frame._19 = key7;
                frame._20 = value4;
                frame._21 = key8;
                frame._22 = objVal3;
                frame._23 = objVal4;
                frame._24 = value5;
                frame._25 = key9;
                frame._26 = objVal5;
                frame._27 = objVal6;
                frame._28 = value6;
                frame._29 = key10;
                frame._30 = arrayValue;
                frame._31 = longVal;
                frame._32 = key11;
                frame._33 = longVal0;
                frame._34 = key12;
                frame._35 = longVal1;
                frame._36 = key13;
                frame._37 = longVal2;
                frame._38 = key14;
                frame._39 = longVal3;
                frame._40 = key15;
                frame._41 = longVal4;
                frame._42 = key16;
                frame._43 = longVal5;
                frame._44 = key17;
                frame._45 = longVal6;
                frame._46 = key18;
                frame._47 = longVal7;
                frame._48 = key19;
                frame._49 = longVal8;
                frame._50 = value7;
                frame._51 = key20;
                frame._52 = key21;
                frame._53 = value8;
                frame._54 = key22;
                frame._55 = booleanVal;
                frame._56 = value9;
                frame._57 = key23;
                frame._58 = objVal7;
                frame._59 = objVal8;
                frame._60 = value10;
                frame._61 = key24;
                frame._62 = objVal9;
                frame.state = state;
                // The push uses the index and then increments it, the inverse of the pop above, so
                // resumeIndex counts the frames waiting on the strand.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Passes the record type to MapValueImpl; the fields are filled separately by $init, not here.
     */
    public $value$ListenerSecureSocket(BType type) {
        super(type);
    }

    /**
     * Entry point with the same arguments as the init function, which it calls unchanged.
     */
    public static void $init(Strand strand, MapValue self) {
        ListenerSecureSocket__init_(strand, self);
    }

}
