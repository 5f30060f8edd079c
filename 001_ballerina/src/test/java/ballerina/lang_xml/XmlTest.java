/*
 * Exercises the lang.xml module's xml and unstable functions as compiled code calls them: a strand
 * first, then each argument followed by a flag marking it as given. XML values come either from
 * fromString through parse or from the create functions. Tests check results by their printed
 * text, which also shows how items are escaped, renamed and given prefixes. The module's init runs
 * once before any test, and the iterator test compares record types with one held in ___init.
 */
package ballerina.lang_xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lang.xml functions, called as generated code calls them.
 */
class XmlTest {

    private final Strand strand = new Strand(null);

    @BeforeAll
    static void initModule() {
        ___init.ballerina_lang_xml__init_(new Strand(null));
    }

    /**
     * fromString returns either XML or an error value, so this cast is only for text known to
     * parse.
     */
    private XMLValue parse(String text) {
        return (XMLValue) xml.fromString(strand, text, true);
    }

    @Test
    void buildsItemsAndSequences() {
        // The children argument is null and flagged as not given, so the element is empty and
        // prints as <a/>.
        XMLValue empty = xml.createElement(strand, "a", true, null, false);
        assertEquals("<a/>", empty.toString());
        XMLValue element = xml.createElement(strand, "b", true, parse("x<c/>"), true);
        XMLValue comment = xml.createComment(strand, "note", true);
        XMLValue pi = xml.createProcessingInstruction(strand, "go", true, "now", true);
        // A plain string in concat becomes a text item that is escaped when printed, so t& prints
        // as t&amp;.
        ArrayValue parts = new ArrayValue(new Object[]{element, "t&", comment, pi}, new BArrayType(BTypes.typeAny, -1));
        assertEquals("<b>x<c/></b>t&amp;<!--note--><?go now?>", xml.concat(strand, parts, true).toString());
        // Concatenating strings, a parsed text item and an empty string still yields text only.
        ArrayValue texts = new ArrayValue(new Object[]{"a", parse("b"), ""}, new BArrayType(BTypes.typeAny, -1));
        assertTrue(xml.isText(strand, xml.concat(strand, texts, true), true));
        // Five items: an element, the text t, an element with an attribute, a comment and a
        // processing instruction; printing gives the input back.
        XMLValue sequence = parse("<a/>t<b k=\"v\"/><!--c--><?p d?>");
        assertEquals(5, xml.length(strand, sequence, true));
        assertEquals("<a/>t<b k=\"v\"/><!--c--><?p d?>", sequence.toString());
    }

    @Test
    void malformedTextGivesAnError() {
        // Mismatched end tags make fromString return an error with the XMLParseError reason, not
        // throw one.
        Object result = xml.fromString(strand, "<a><b></a>", true);
        assertTrue(result instanceof ErrorValue);
        assertEquals("{ballerina/lang.xml}XMLParseError", ((ErrorValue) result).getReason());
    }

    @Test
    void namespacesKeepTheirUriInNamesAndText() {
        XMLValue element = parse("<p:a xmlns:p=\"urn:x\" p:k=\"1\" xml:lang=\"en\"><b/></p:a>");
        // Names and attribute keys are given as {uri}local, so the prefix p does not appear in
        // them.
        assertEquals("{urn:x}a", xml.getName(strand, element, true));
        assertEquals("1", xml.getAttributes(strand, element, true).get("{urn:x}k"));
        String text = element.toString();
        // On printing, the element's namespace becomes the default one, the prefixed attribute
        // gets a generated ns0 prefix and xml:lang keeps its built-in prefix; the child b, which
        // has no namespace, resets the default with an empty xmlns, and parsing that text prints
        // the same text again.
        assertEquals("<a xmlns=\"urn:x\" xmlns:ns0=\"urn:x\" ns0:k=\"1\" xml:lang=\"en\"><b xmlns=\"\"/></a>", text);
        assertEquals(text, parse(text).toString());
    }

    @Test
    void inspectsItems() {
        XMLValue element = parse("<a k=\"v\">one<b>two</b></a>");
        assertTrue(xml.isElement(strand, element, true));
        assertTrue(unstable.isSingleton(strand, element, true));
        assertEquals("element", unstable.getItemType(strand, element, true));
        assertEquals("a", unstable.getElementName(strand, element, true));
        assertEquals("v", xml.getAttributes(strand, element, true).get("k"));
        assertEquals("one<b>two</b>", xml.getChildren(strand, element, true).toString());
        // getTextValue joins the text of all descendants: one from a and two from b.
        assertEquals("onetwo", unstable.getTextValue(strand, element, true));
        XMLValue pi = parse("<?target some data?>");
        assertTrue(xml.isProcessingInstruction(strand, pi, true));
        assertEquals("target", xml.getTarget(strand, pi, true));
        assertEquals("some data", xml.getContent(strand, pi, true));
        XMLValue comment = parse("<!--c-->");
        assertTrue(xml.isComment(strand, comment, true));
        assertEquals("c", xml.getContent(strand, comment, true));
        assertTrue(xml.isText(strand, parse("t"), true));
        // Parsing an empty string gives an empty sequence, while two elements together have the
        // item type sequence.
        assertTrue(unstable.isEmpty(strand, parse(""), true));
        assertEquals("sequence", unstable.getItemType(strand, parse("<a/><b/>"), true));
        // getName on a comment panics rather than returning an error.
        assertThrows(ErrorValue.class, () -> xml.getName(strand, comment, true));
    }

    @Test
    void changesElementsAndCopiesDeeply() {
        XMLValue element = parse("<a k=\"v\" j=\"w\"><b/><c/><b/></a>");
        // The copy is deep: renaming its first child to e leaves the original's first b unchanged.
        XMLValue copy = unstable.copy(strand, element, true);
        xml.setName(strand, (XMLValue) xml.getChildren(strand, copy, true).items().get(0), true, "e", true);
        assertEquals("<a k=\"v\" j=\"w\"><b/><c/><b/></a>", element.toString());
        xml.setName(strand, element, true, "z", true);
        MapValue<String, Object> attributes = new MapValueImpl<>(new BMapType(BTypes.typeString));
        attributes.put("n", "1");
        // setAttributes adds n while keeping k and j, and removeAttribute then drops j, leaving k
        // and n.
        unstable.setAttributes(strand, element, true, attributes, true);
        unstable.removeAttribute(strand, element, true, "j", true);
        // Both b children are removed by name, and d is appended after the remaining c.
        unstable.removeChildren(strand, element, true, "b", true);
        unstable.appendChildren(strand, element, true, parse("<d/>"), true);
        assertEquals("<z k=\"v\" n=\"1\"><c/><d/></z>", element.toString());
        // A string given as children replaces all existing children with one text item.
        xml.setChildren(strand, element, true, "text", true);
        assertEquals("<z k=\"v\" n=\"1\">text</z>", element.toString());
        assertEquals("<a k=\"v\" j=\"w\"><e/><c/><b/></a>", copy.toString());
        // After freezing, setName panics with an ErrorValue.
        element.freezeDirect();
        assertThrows(ErrorValue.class, () -> xml.setName(strand, element, true, "y", true));
    }

    @Test
    void navigatesSequences() {
        // The top-level items are the outer a, a space, b, the text t and a; the a inside b is
        // only a descendant.
        XMLValue sequence = parse("<a><b><a/></b></a> <b/>t<a/>");
        // Start 2 with no end given slices to the end; start 1 and end 3 give items 1 and 2, so
        // the end is exclusive; an end of 9, past the five items, panics.
        assertEquals("<b/>t<a/>", xml.slice(strand, sequence, true, 2, true, 0, false).toString());
        assertEquals(" <b/>", xml.slice(strand, sequence, true, 1, true, 3, true).toString());
        assertThrows(ErrorValue.class, () -> xml.slice(strand, sequence, true, 3, true, 9, true));
        // strip drops the whitespace-only text, leaving four items.
        assertEquals("<a><b><a/></b></a><b/>t<a/>", xml.strip(strand, sequence, true).toString());
        assertEquals(4, xml.length(strand, xml.strip(strand, sequence, true), true));
        // elements drops the text items, and select matches only top-level elements named a.
        assertEquals("<a><b><a/></b></a><b/><a/>", xml.elements(strand, sequence, true).toString());
        assertEquals("<a><b><a/></b></a><a/>", unstable.select(strand, sequence, true, "a", true).toString());
        // selectDescendants looks below the top-level items only: for b it finds the b inside the
        // first a, with its child, not the top-level <b/>.
        assertEquals("<a/>", unstable.selectDescendants(strand, sequence, true, "a", true).toString());
        assertEquals("<b><a/></b>", unstable.selectDescendants(strand, sequence, true, "b", true).toString());
    }

    @Test
    void mapsFiltersAndVisitsItems() {
        XMLValue sequence = parse("<a/>t<b/>");
        // Each BFunction receives the strand in args[0] and the current item in args[1].
        FPValue wrap = new FPValue<Object[], Object>((BFunction) args -> xml.createElement((Strand) args[0], "w", true,
                (XMLValue) args[1], true), null);
        // map wraps every item, text included, in a w element.
        assertEquals("<w><a/></w><w>t</w><w><b/></w>", xml.map(strand, sequence, true, wrap, true).toString());
        FPValue isElement = new FPValue<Object[], Object>((BFunction) args -> xml.isElement((Strand) args[0],
                (XMLValue) args[1], true), null);
        assertEquals("<a/><b/>", xml.filter(strand, sequence, true, isElement, true).toString());
        List<String> seen = new ArrayList<>();
        // forEach visits the items in sequence order.
        FPValue visit = new FPValue<Object[], Object>((BFunction) args -> seen.add(args[1].toString()), null);
        xml.forEach(strand, sequence, true, visit, true);
        assertEquals(List.of("<a/>", "t", "<b/>"), seen);
    }

    @Test
    void iteratesItemsAsRecords() {
        XMLValue sequence = parse("<a/>t");
        ObjectValue iterator = xml.iterator(strand, sequence, true);
        MapValue first = (MapValue) iterator.call(strand, "next", new Object[0]);
        // The record type is the one held by this module's ___init, not lang.table's; next returns
        // null once the items run out.
        assertSame(___init.$type$$anonType$0, first.getType());
        assertEquals("<a/>", first.get("value").toString());
        assertEquals("t", ((MapValue) iterator.call(strand, "next", new Object[0])).get("value").toString());
        assertNull(iterator.call(strand, "next", new Object[0]));
    }
}
