/*
 * Parses the text with a StAX reader after wrapping it in a made-up root element, so that several
 * top-level items can be read. A stack of child lists tracks the open elements. Each start tag
 * adds an element to the current list and opens a new list for it. Each end tag closes that list
 * and sets it as the element's children. Texts, comments and processing instructions join the
 * current list.
 */
package org.belmezo.langlib.xml;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Parses XML text into an xml value: one item or a sequence of them, such as {@code <a/>t<b/>}.
 * Text that is not well-formed gives an error value.
 */
public class FromString {

    /**
     * The error type name of the error value that is returned when parsing fails.
     */
    public static final String XML_PARSE_ERROR = "{ballerina/lang.xml}XMLParseError";

    public static Object fromString(Strand strand, String s) {
        // The text is parsed inside a made-up root so that it may hold several items; an XML
        // declaration may only start a document, so it is dropped first.
        String content = s.startsWith("<?xml ") ? s.substring(s.indexOf("?>") + 2) : s;
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // Coalescing delivers adjacent character and CDATA chunks as one event, so one run of text
        // becomes one text item instead of several.
        factory.setProperty(XMLInputFactory.IS_COALESCING, true);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        // open holds one child list for each open element, plus the bottom list for the made-up
        // root; elements holds the open elements that those lists will belong to.
        Deque<List<XMLValue>> open = new ArrayDeque<>();
        Deque<XMLValue> elements = new ArrayDeque<>();
        try {
            XMLStreamReader reader = factory.createXMLStreamReader(new StringReader("<root>" + content + "</root>"));
            // nextTag moves onto the made-up root's start tag, which gets the bottom list but no
            // element, so its end tag takes the else branch below.
            reader.nextTag();
            open.push(new ArrayList<>());
            while (reader.next() != XMLStreamConstants.END_DOCUMENT) {
                switch (reader.getEventType()) {
                    case XMLStreamConstants.START_ELEMENT:
                        XMLValue element = XMLValue.createElement(qualifiedName(reader.getName()), null);
                        for (int i = 0; i < reader.getAttributeCount(); i++) {
                            element.getAttributes().put(qualifiedName(reader.getAttributeName(i)), reader.getAttributeValue(i));
                        }
                        open.peek().add(element);
                        elements.push(element);
                        open.push(new ArrayList<>());
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        // For "<a>x</a>", the text x goes into the list opened at a's start tag,
                        // and here that list becomes a's children. When no element is open, this
                        // is the root's end, so the list is pushed back.
                        List<XMLValue> children = open.pop();
                        if (!elements.isEmpty()) {
                            elements.pop().setChildren(XMLValue.createSequence(children));
                        } else {
                            open.push(children);
                        }
                        break;
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.CDATA:
                    case XMLStreamConstants.SPACE:
                        open.peek().add(XMLValue.createText(reader.getText()));
                        break;
                    case XMLStreamConstants.COMMENT:
                        open.peek().add(XMLValue.createComment(reader.getText()));
                        break;
                    case XMLStreamConstants.PROCESSING_INSTRUCTION:
                        String data = reader.getPIData();
                        // A processing instruction without data gets empty content; otherwise its
                        // data is stripped of surrounding whitespace.
                        open.peek().add(XMLValue.createProcessingInstruction(reader.getPITarget(), data == null ? "" : data.strip()));
                        break;
                    default:
                        break;
                }
            }
        } catch (XMLStreamException e) {
            return BallerinaErrors.createError(XML_PARSE_ERROR, "failed to parse xml: " + e.getMessage());
        }
        // The bottom list holds the top-level items, so "<a/>t<b/>" gives a sequence of three.
        return XMLValue.createSequence(open.pop());
    }

    private static String qualifiedName(QName name) {
        // A namespaced name becomes {uri}local, as in {urn:x}item; a name without a namespace
        // stays local only.
        return name.getNamespaceURI().isEmpty() ? name.getLocalPart() : "{" + name.getNamespaceURI() + "}" + name.getLocalPart();
    }
}
