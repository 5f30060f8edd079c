/*
 * Fills a map-backed value with default position entries: sLine, eLine, sCol and eCol become -1L
 * and sourceFileName an empty string. $init forwards to DiagnosticPos__init_, which checks for
 * cancellation first. It then either starts at state 0 or pops a saved frame off the strand and
 * resumes from that frame's state. Only state 0 performs the five stores. The default branch saves
 * the locals into a new frame, pushes it and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$DiagnosticPos extends MapValueImpl implements MapValue {

    public $value$DiagnosticPos(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue ___self) {
        DiagnosticPos__init_(strand, ___self);
    }

    public static void DiagnosticPos__init_(Strand ___strand, MapValue ___self) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Five groups of temporary, keys map and key exist so a frame can carry them; the first
        // four temporaries are longs and the fifth a String, and the stores below never read any
        // of them.
        long ___tmp$0 = 0L;
        MapValue ___keys$0 = null;
        String ___key$0 = null;
        long ___tmp$1 = 0L;
        MapValue ___keys$1 = null;
        String ___key$1 = null;
        long ___tmp$2 = 0L;
        MapValue ___keys$2 = null;
        String ___key$2 = null;
        long ___tmp$3 = 0L;
        MapValue ___keys$3 = null;
        String ___key$3 = null;
        String ___tmp$4 = null;
        MapValue ___keys$4 = null;
        String ___key$4 = null;
        Object ___checkExpr$0 = null;
        int state = 0;
        // The pop takes the top frame and casts it, so that frame has to come from this method;
        // its fields are read back under the same names they are saved with.
        if (___strand.resumeIndex > 0) {
            // resume from a previously yielded frame
            DiagnosticPos__init_Frame frame = ((DiagnosticPos__init_Frame) ___strand.frames[--___strand.resumeIndex]);
            ___checkExpr$0 = frame._1;
            ___self = frame.$_self;
            ___tmp$0 = frame._2;
            ___keys$0 = frame._3;
            ___key$0 = frame._4;
            ___tmp$1 = frame._5;
            ___keys$1 = frame._6;
            ___key$1 = frame._7;
            ___tmp$2 = frame._8;
            ___keys$2 = frame._9;
            ___key$2 = frame._10;
            ___tmp$3 = frame._11;
            ___keys$3 = frame._12;
            ___key$3 = frame._13;
            ___tmp$4 = frame._14;
            ___keys$4 = frame._15;
            ___key$4 = frame._16;
            ___checkExpr$0 = frame._17;
            state = frame.state;
        }
        Object ___returnValue = null;
        switch (state) {
            case 0:

                // All four line and column entries start at -1L, and nothing later in this method
                // changes them.
                MapUtils.handleMapStore(___self, "sLine", -1L);
                MapUtils.handleMapStore(___self, "eLine", -1L);
                MapUtils.handleMapStore(___self, "sCol", -1L);
                MapUtils.handleMapStore(___self, "eCol", -1L);
                // The file name starts as an empty string rather than null.
                MapUtils.handleMapStore(___self, "sourceFileName", "");

            // State 0 falls through to this break, so the five stores run once for each call that
            // starts at state 0.
            case 1:
                break;

            case 2:

            case 3:
                break;

            case 4:
                break;

            case 5:
                break;
            // Reached only for a restored state outside 0 to 5; on this path none of the five
            // entries is written.
            default:
                // save the current state so the strand can resume here
                DiagnosticPos__init_Frame frame = new DiagnosticPos__init_Frame();
                frame._1 = ___returnValue;
                frame.$_self = ___self;
                frame._2 = ___tmp$0;
                frame._3 = ___keys$0;
                frame._4 = ___key$0;
                frame._5 = ___tmp$1;
                frame._6 = ___keys$1;
                frame._7 = ___key$1;
                frame._8 = ___tmp$2;
                frame._9 = ___keys$2;
                frame._10 = ___key$2;
                frame._11 = ___tmp$3;
                frame._12 = ___keys$3;
                frame._13 = ___key$3;
                frame._14 = ___tmp$4;
                frame._15 = ___keys$4;
                frame._16 = ___key$4;
                frame._17 = ___checkExpr$0;
                frame.state = state;
                // Stores the frame at resumeIndex and then advances it, the reverse of the
                // pre-decrement pop at the start.
                ___strand.frames[___strand.resumeIndex++] = frame;
                return ;
        }

    }
}
