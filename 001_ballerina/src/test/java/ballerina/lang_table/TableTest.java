/*
 * Exercises the lang.table module the way compiled programs reach it: static functions on the
 * unstable and table classes take a strand and follow each argument with a true flag, and the
 * module program's init and start lambdas run on a scheduler. Rows come from two two-field record
 * types built by recordType and filled by row. people() gives each test its own three-row table,
 * so no table state is shared between tests. The module's init runs once before any test, and
 * assertions compare record types with those held in ___init.
 */
package ballerina.lang_table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.TypedescValue;
import org.belmezo.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lang.table functions and module program, called as generated code calls them.
 */
class TableTest {

    /**
     * Person and Order both start with an int field, so Order rows can be joined to Person rows on
     * id = personId, while an Order row offered to a Person table is of the wrong type.
     */
    private static final BRecordType PERSON = recordType("Person", "id", BTypes.typeInt, "name", BTypes.typeString);
    private static final BRecordType ORDER = recordType("Order", "personId", BTypes.typeInt, "item", BTypes.typeString);

    /**
     * JUnit makes a new instance for each test, so each test gets its own strand.
     */
    private final Strand strand = new Strand(null);

    @BeforeAll
    static void initModule() {
        ___init.ballerina_lang_table__init_(new Strand(null));
    }

    /**
     * Fields go into a LinkedHashMap so they keep declaration order, which row() relies on to
     * match values to fields.
     */
    private static BRecordType recordType(String name, String field1, BType type1, String field2, BType type2) {
        BRecordType type = new BRecordType(name, new BPackage("test", "rows", ""), 0, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put(field1, new BField(type1, field1, 257));
        fields.put(field2, new BField(type2, field2, 257));
        type.setFields(fields);
        return type;
    }

    private static MapValue<String, Object> row(BRecordType type, Object value1, Object value2) {
        MapValue<String, Object> row = new MapValueImpl<>(type);
        // The copied key set keeps insertion order, so value1 always lands in the first declared
        // field and value2 in the second.
        List<String> names = List.copyOf(type.getFields().keySet());
        row.put(names.get(0), value1);
        row.put(names.get(1), value2);
        return row;
    }

    /**
     * Three Person rows with ids 1, 2 and 3 in that order; the cursor, predicate and ORDER BY
     * assertions rely on this order.
     */
    private TableValue people() {
        TableValue table = new TableValue(new BTableType(PERSON));
        unstable.add(strand, table, true, row(PERSON, 1L, "ann"), true);
        unstable.add(strand, table, true, row(PERSON, 2L, "bob"), true);
        unstable.add(strand, table, true, row(PERSON, 3L, "cy"), true);
        return table;
    }

    private static List<String> names(TableValue table) {
        // Rows without an item field read as name/null, e.g. ann/null, while joined rows read as
        // name/item.
        return table.getRows().stream().map(r -> r.get("name") + "/" + r.get("item")).collect(Collectors.toList());
    }

    @Test
    void moduleProgramInitsAndStartsTheModule() {
        // Init and start are scheduled one after the other, and each start() runs its lambda
        // before the futures are read; init must end without a panic and with a nil result.
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null),
                null, BTypes.typeAny);
        scheduler.start();
        FutureValue start = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null),
                null, BTypes.typeAny);
        scheduler.start();
        assertNull(init.panic);
        assertNull(init.result);
        assertNull(start.panic);
        // The module's value creator, looked up by org, module name and an empty version, builds
        // values whose types are the very objects held in ___init.
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "lang.table", "");
        assertSame(___init.$type$$anonType$0, creator.createRecordValue("$anonType$0").getType());
        TableValue table = people();
        // A TableIterator built from the table and a flag keeps the table in its m field.
        ObjectValue iterator = creator.createObjectValue("TableIterator", scheduler, null, null, new Object[]{table, true});
        assertSame(table, iterator.get("m"));
        // The signal listener is run directly; the test only needs it to return without throwing.
        new ___init$SignalListener().run();
    }

    @Test
    void addsRowsOfItsTypeAndRemovesThoseThePredicateTakes() {
        TableValue table = people();
        // A row of another record type gives back an error value instead of panicking.
        Object wrongRow = unstable.add(strand, table, true, row(ORDER, 1L, "pen"), true);
        assertTrue(wrongRow instanceof ErrorValue);
        List<Object> seen = new ArrayList<>();
        // ArrayList.add always returns true, so the predicate records each id it is offered and
        // then answers id > 1: ids 1, 2 and 3 are seen, rows 2 and 3 are removed, and remove
        // returns 2.
        FPValue idAboveOne = new FPValue<Object[], Object>((BFunction) args -> seen.add(((MapValue) args[1]).get("id"))
                && ((MapValue) args[1]).getIntValue("id") > 1, null);
        assertEquals(2L, unstable.remove(strand, table, true, idAboveOne, true));
        assertEquals(List.of("ann/null"), names(table));
        assertEquals(List.of(1L, 2L, 3L), seen, "rows are offered in order");
        // Once frozen, the table refuses new rows with an error value.
        table.freezeDirect();
        assertTrue(unstable.add(strand, table, true, row(PERSON, 4L, "di"), true) instanceof ErrorValue);
    }

    @Test
    void cursorWalksTheRowsOnceUntilClosed() {
        TableValue table = people();
        // getNext advances a cursor kept on the table: the first call gives ann, two more give bob
        // and cy, after which hasNext is false and a fourth getNext panics with an ErrorValue.
        assertEquals("ann", unstable.getNext(strand, table, true).get("name"));
        assertTrue(unstable.hasNext(strand, table, true));
        unstable.getNext(strand, table, true);
        unstable.getNext(strand, table, true);
        assertFalse(unstable.hasNext(strand, table, true));
        assertThrows(ErrorValue.class, () -> unstable.getNext(strand, table, true));
        // Closing resets the cursor, so the next getNext starts over at ann.
        unstable.close(strand, table, true);
        assertEquals("ann", unstable.getNext(strand, table, true).get("name"));
    }

    @Test
    void iteratorGivesEachRowInARecord() {
        TableValue rows = people();
        // The local is named rows because table here is the lang.table class whose iterator
        // function is called; each next gives a record of $anonType$0 whose value field is the
        // row, and null after the last row.
        ObjectValue iterator = table.iterator(strand, rows, true);
        for (String name : List.of("ann", "bob", "cy")) {
            MapValue record = (MapValue) iterator.call(strand, "next", new Object[0]);
            assertSame(___init.$type$$anonType$0, record.getType());
            assertEquals(name, ((MapValue) record.get("value")).get("name"));
        }
        assertNull(iterator.call(strand, "next", new Object[0]));
    }

    @Test
    void queriesRunTheirSqlWithBoundParameters() {
        // The one parameter binds to the ?, so id > 1 keeps bob and cy and DESC puts cy first;
        // rows take the record type of the typedesc, and id stays a long.
        ArrayValue params = new ArrayValue(new Object[]{1L}, new BArrayType(BTypes.typeAny, -1));
        TableValue selected = unstable.queryTableWithoutJoinClause(strand, "SELECT id, name FROM fromTable WHERE id > ? "
                + "ORDER BY id DESC", true, people(), true, params, true, new TypedescValue(PERSON), true);
        assertEquals(List.of("cy/null", "bob/null"), names(selected));
        assertEquals(3L, selected.getRows().get(0).get("id"));
        assertSame(PERSON, selected.getConstraintType());

        TableValue orders = new TableValue(new BTableType(ORDER));
        unstable.add(strand, orders, true, row(ORDER, 1L, "pen"), true);
        unstable.add(strand, orders, true, row(ORDER, 3L, "ink"), true);
        unstable.add(strand, orders, true, row(ORDER, 3L, "cup"), true);
        BRecordType result = recordType("Result", "name", BTypes.typeString, "item", BTypes.typeString);
        // Orders are (1, pen), (3, ink) and (3, cup); joining on id pairs ann with pen and cy with
        // ink and cup, while bob has no order, so excluding cup and ordering by p.id leaves
        // ann/pen then cy/ink.
        ArrayValue excluded = new ArrayValue(new Object[]{"cup"}, new BArrayType(BTypes.typeAny, -1));
        TableValue joined = unstable.queryTableWithJoinClause(strand, "SELECT p.name, o.item FROM fromTable p "
                + "JOIN joinTable o ON p.id = o.personId WHERE o.item <> ? ORDER BY p.id", true, people(), true,
                orders, true, excluded, true, new TypedescValue(result), true);
        assertEquals(List.of("ann/pen", "cy/ink"), names(joined));
    }

    @Test
    void badSqlOrARowNotOfTheReturnTypePanicsWithAnError() {
        // A misspelt keyword makes the query fail, which panics with the TableQueryError reason;
        // null parameters are accepted here.
        ErrorValue error = assertThrows(ErrorValue.class, () -> unstable.queryTableWithoutJoinClause(strand,
                "SELEC name FROM fromTable", true, people(), true, null, true, new TypedescValue(PERSON), true));
        assertEquals("{ballerina/lang.table}TableQueryError", error.getReason());
        // Here the SQL is valid, but id receives the string name, which does not fit Person's int
        // id, so building the row panics with the same reason.
        ErrorValue misfit = assertThrows(ErrorValue.class, () -> unstable.queryTableWithoutJoinClause(strand,
                "SELECT name AS id, name FROM fromTable", true, people(), true, null, true, new TypedescValue(PERSON), true));
        assertEquals("{ballerina/lang.table}TableQueryError", misfit.getReason());
    }
}
