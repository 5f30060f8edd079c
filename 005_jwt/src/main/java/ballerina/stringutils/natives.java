package ballerina.stringutils;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;

/**
 * Functions of the stringutils module.
 */
public class natives {

    /**
     * The parts of the text around each match of the regular expression, as a string array;
     * trailing empty parts are dropped.
     */
    public static ArrayValue split(Strand strand, String receiver, boolean receiverSet, String delimiter,
            boolean delimiterSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return new ArrayValue(receiver.split(delimiter), new BArrayType(BTypes.typeString));
    }
}
