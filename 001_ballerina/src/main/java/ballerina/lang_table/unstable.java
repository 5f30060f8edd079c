/*
 * Wraps each table extern of the langlib table classes so it can run on a strand that may yield.
 * Every wrapper has the same shape: check cancellation, then restore its arguments from a popped
 * frame when resuming. It then calls the extern, or takes strand.returnValue instead when the
 * strand was blocked on that extern. On a yield it pushes a frame holding state 0 and its
 * arguments, so the next entry repeats the step. The boolean flag paired with each argument is
 * never passed to an extern and only travels through the frame.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.langlib.table.Add;
import org.belmezo.langlib.table.Close;
import org.belmezo.langlib.table.GetNext;
import org.belmezo.langlib.table.HasNext;
import org.belmezo.langlib.table.QueryTableWithJoinClause;
import org.belmezo.langlib.table.QueryTableWithoutJoinClause;
import org.belmezo.langlib.table.Remove;

    /**
     * Extern functions for Table functions.
     *
     */

    public class unstable {
        
        /**
         * Closes the table through Close.close and returns nothing. On a resumed entry where the
         * strand is blocked on the extern, it only clears that flag and does not call Close again.
         */
        public static void close(Strand strand, TableValue tbl, boolean tblFlag) {
            // Cancellation is checked before the frame is popped, so a cancelled strand throws
            // with its saved frame still on the stack.
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            // A positive resumeIndex means frames are waiting. This pops the top one, which must
            // be a closeFrame pushed by an earlier yield of this method.
            if (strand.resumeIndex > 0) {
                closeFrame frame = 
                    (closeFrame) strand.frames[--strand.resumeIndex];
                tbl = frame._1;
                tblFlag = frame._syn0;
                state = frame.state;
            }
            Object $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            // Clearing the flag matters beyond this call. Every wrapper here reads
                            // isBlockedOnExtern first, so a flag left set would make the next
                            // extern call on this strand skip its work and read a stale
                            // returnValue.
                            strand.blockedOnExtern = false;
                        } else {
                            Close.close( strand , tbl);
                        }
                        // A yielded strand falls through to the frame push with state still 0, so
                        // the resumed call lands back in this same branch.
                        if (!strand.isYielded()) {
                            return;
                        }
                        break;
                    case 1:
                        return;
                }
                break;
            }
            closeFrame frame = new closeFrame();
            frame._0 = $result;
            frame._1 = tbl;
            frame._syn0 = tblFlag;
            frame.state = state;
            // Pushed at resumeIndex and then post-incremented. The next entry pops it with a
            // pre-decrement, which keeps the frames a stack.
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
        
        /**
         * Returns the answer from HasNext.hasNext, or, on a resume after a blocked extern, the
         * Boolean already left in strand.returnValue.
         */
        public static boolean hasNext(Strand strand, TableValue tbl, boolean tblFlag) {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                hasNextFrame frame = 
                    (hasNextFrame) strand.frames[--strand.resumeIndex];
                tbl = frame._1;
                tblFlag = frame._syn0;
                state = frame.state;
            }
            boolean $result = false;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // returnValue must hold a Boolean here. The cast fails on any other
                            // type, and unboxing a null throws NullPointerException.
                            $result = (Boolean) strand.returnValue;
                        } else {
                            $result = HasNext.hasNext( strand , tbl);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return $result;
                }
                break;
            }
            hasNextFrame frame = new hasNextFrame();
            frame._0 = $result;
            frame._1 = tbl;
            frame._syn0 = tblFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            // While the strand is yielded, the returned value is whatever the extern gave back
            // before yielding, not a final answer.
            return $result;
        }
        
        /**
         * Fetches the next row as a MapValue through GetNext.getNext. On a resume after a blocked
         * extern, it casts strand.returnValue instead.
         */
        public static MapValue getNext(Strand strand, TableValue tbl, boolean tblFlag) {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                getNextFrame frame = 
                    (getNextFrame) strand.frames[--strand.resumeIndex];
                tbl = frame._1;
                tblFlag = frame._syn0;
                state = frame.state;
            }
            MapValue $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // A null returnValue passes the cast and is returned as null; any
                            // non-map value throws ClassCastException.
                            $result = (MapValue) strand.returnValue;
                        } else {
                            $result = GetNext.getNext( strand , tbl);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return  $result;
                }
                break;
            }
            getNextFrame frame = new getNextFrame();
            frame._0 = $result;
            frame._1 = tbl;
            // tblFlag is saved only so the resumed call can restore it; getNext never reads it.
            frame._syn0 = tblFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }
        
        /**
         * Delegates to Add.add with the table and the data record, and returns the extern's result
         * as a plain Object.
         */
        public static Object add(Strand strand, TableValue tbl, boolean tblFlag, MapValue data,
                                 boolean dataFlag) {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                addFrame frame = 
                    (addFrame) strand.frames[--strand.resumeIndex];
                tbl = frame._1;
                tblFlag = frame._syn0;
                data = frame._2;
                dataFlag = frame._syn1;
                state = frame.state;
            }
            Object $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // No cast is needed because the return type is Object, so whatever the
                            // extern left in returnValue is returned as is.
                            $result = strand.returnValue;
                        } else {
                            $result = Add.add( strand , tbl, data);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return  $result;
                }
                break;
            }
            addFrame frame = new addFrame();
            frame._0 = $result;
            frame._1 = tbl;
            frame._syn0 = tblFlag;
            // Both data and its flag are saved, so a resumed call that is not blocked on the
            // extern passes the same record again.
            frame._2 = data;
            frame._syn1 = dataFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }
        
        /**
         * Delegates to Remove.remove with the table and the function value fn. As with add, the
         * result stays an Object whether it came from the extern or from strand.returnValue.
         */
        public static Object remove(Strand strand, TableValue tbl, boolean tblFlag, FPValue fn,
                                    boolean fnFlag) {
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                removeFrame frame = 
                    (removeFrame) strand.frames[--strand.resumeIndex];
                tbl = frame._1;
                tblFlag = frame._syn0;
                fn = frame._2;
                fnFlag = frame._syn1;
                state = frame.state;
            }
            Object $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            $result = strand.returnValue;
                        } else {
                            // fnFlag, like tblFlag, is never handed to the extern.
                            $result = Remove.remove( strand , tbl, fn);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return  $result;
                }
                break;
            }
            removeFrame frame = new removeFrame();
            frame._0 = $result;
            frame._1 = tbl;
            frame._syn0 = tblFlag;
            frame._2 = fn;
            frame._syn1 = fnFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }

        /**
         * Passes the query string, fromTable, joinTable, params and returnType to
         * QueryTableWithJoinClause and returns the TableValue it yields. params and returnType
         * stay untyped Objects here.
         */
        public static TableValue queryTableWithJoinClause(Strand strand, String sqlQuery, boolean sqlQueryFlag,
                                                TableValue fromTable, boolean fromTableFlag,
                                                TableValue joinTable, boolean joinTableFlag,
                                                Object params, boolean paramsFlag,
                                                Object returnType, boolean returnTypeFlag){
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                queryTableWithJoinClauseFrame frame = 
                    (queryTableWithJoinClauseFrame) strand.frames[--strand.resumeIndex];
                // Each argument sits in _1 to _5 and its flag in _syn0 to _syn4, in parameter
                // order. The save block below must use the same slots.
                sqlQuery = frame._1;
                sqlQueryFlag = frame._syn0;
                fromTable = frame._2;
                fromTableFlag = frame._syn1;
                joinTable = frame._3;
                joinTableFlag = frame._syn2;
                params = frame._4;
                paramsFlag = frame._syn3;
                returnType = frame._5;
                returnTypeFlag = frame._syn4;
                state = frame.state;
            }
            TableValue $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // On a blocked-extern resume, returnValue must be a TableValue or
                            // null, or the cast throws ClassCastException.
                            $result = (TableValue) strand.returnValue;
                        } else {
                            $result = QueryTableWithJoinClause.queryTableWithJoinClause( strand , 
                                sqlQuery, fromTable, joinTable, params, returnType);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return  $result;
                }
                break;
            }
            queryTableWithJoinClauseFrame frame = new queryTableWithJoinClauseFrame();
            frame._0 = $result;
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryFlag;
            frame._2 = fromTable;
            frame._syn1 = fromTableFlag;
            frame._3 = joinTable;
            frame._syn2 = joinTableFlag;
            frame._4 = params;
            frame._syn3 = paramsFlag;
            frame._5 = returnType;
            frame._syn4 = returnTypeFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }

        /**
         * Follows the same flow as the join form but has no joinTable, so the frame slots shift
         * down: params moves to _3 and returnType to _4, with flags _syn2 and _syn3.
         */
        public static TableValue queryTableWithoutJoinClause(Strand strand, String sqlQuery, boolean sqlQueryFlag,
                                                                TableValue fromTable, boolean fromTableFlag,
                                                                Object params, boolean paramsFlag,
                                                                Object returnType, boolean returnTypeFlag){
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            int state = 0;
            if (strand.resumeIndex > 0) {
                queryTableWithoutJoinClauseFrame frame = 
                    (queryTableWithoutJoinClauseFrame) strand.frames[--strand.resumeIndex];
                sqlQuery = frame._1;
                sqlQueryFlag = frame._syn0;
                fromTable = frame._2;
                fromTableFlag = frame._syn1;
                params = frame._3;
                paramsFlag = frame._syn2;
                returnType = frame._4;
                returnTypeFlag = frame._syn3;
                state = frame.state;
            }
            TableValue $result = null;
            while (true) {
                switch (state) {
                    case 0:
                        state = 0;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // The same cast rule as the join form applies: only a TableValue or
                            // null is accepted from returnValue.
                            $result = (TableValue) strand.returnValue;
                        } else {
                            $result = QueryTableWithoutJoinClause.queryTableWithoutJoinClause( 
                                strand , sqlQuery, fromTable, params, returnType);
                        }
                        if (!strand.isYielded()) {
                            return $result;
                        }
                        break;
                    case 1:
                        return  $result;
                }
                break;
            }
            queryTableWithoutJoinClauseFrame frame = new queryTableWithoutJoinClauseFrame();
            frame._0 = $result;
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryFlag;
            frame._2 = fromTable;
            frame._syn1 = fromTableFlag;
            frame._3 = params;
            frame._syn2 = paramsFlag;
            frame._4 = returnType;
            frame._syn3 = returnTypeFlag;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            // As in the other wrappers, a yielded call returns the extern's interim value
            // alongside the pushed frame.
            return $result;
        }
    }
