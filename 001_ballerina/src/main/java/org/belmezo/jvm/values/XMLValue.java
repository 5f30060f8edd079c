package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

/**
 * An XML value: a sequence of items, each an element, a text, a comment or a processing
 * instruction. A sequence of one item is that item itself. Names are qualified names written
 * {uri}local, or local alone when there is no namespace.
 */
public class XMLValue implements RefValue {

    public static final String ELEMENT = "element";
    public static final String TEXT = "text";
    public static final String COMMENT = "comment";
    public static final String PI = "pi";
    public static final String SEQUENCE = "sequence";
    public static final String XML_OPERATION_ERROR = "{ballerina/lang.xml}XMLOperationError";
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    private final String kind;
    /** The element name or the processing instruction target. */
    private String name;
    /** The text of a text, comment or processing instruction. */
    private final String content;
    private final MapValue<String, Object> attributes;
    /** The children of an element. */
    private XMLValue children;
    /** The items of a sequence that is not a single item. */
    private final List<XMLValue> items;
    private volatile boolean frozen;

    private XMLValue(String kind, String name, String content, XMLValue children, List<XMLValue> items) {
        this.kind = kind;
        this.name = name;
        this.content = content;
        this.attributes = ELEMENT.equals(kind) ? new MapValueImpl<>(new BMapType(BTypes.typeString)) : null;
        this.children = children;
        this.items = items;
    }

    public static XMLValue createElement(String name, XMLValue children) {
        return new XMLValue(ELEMENT, name, null, children == null ? createSequence(List.of()) : children, null);
    }

    public static XMLValue createText(String text) {
        return new XMLValue(TEXT, null, text, null, null);
    }

    public static XMLValue createComment(String content) {
        return new XMLValue(COMMENT, null, content, null, null);
    }

    public static XMLValue createProcessingInstruction(String target, String content) {
        return new XMLValue(PI, target, content, null, null);
    }

    /**
     * The concatenation of the given values: nested sequences are flattened, a string becomes a
     * text, adjacent texts merge and empty texts are dropped. One resulting item is returned as
     * itself.
     */
    public static XMLValue createSequence(List<?> values) {
        List<XMLValue> flat = new ArrayList<>();
        for (Object value : values) {
            for (XMLValue item : value instanceof XMLValue ? ((XMLValue) value).items() : List.of(createText(String.valueOf(value)))) {
                int last = flat.size() - 1;
                if (TEXT.equals(item.kind) && item.content.isEmpty()) {
                    continue;
                } else if (TEXT.equals(item.kind) && last >= 0 && TEXT.equals(flat.get(last).kind)) {
                    flat.set(last, createText(flat.get(last).content + item.content));
                } else {
                    flat.add(item);
                }
            }
        }
        return flat.size() == 1 ? flat.get(0) : new XMLValue(SEQUENCE, null, null, null, Collections.unmodifiableList(flat));
    }

    /**
     * The items of this value in order; an item is a sequence of itself.
     */
    public List<XMLValue> items() {
        return items != null ? items : List.of(this);
    }

    public int size() {
        return items().size();
    }

    /**
     * The kind of this value: element, text, comment, pi, or sequence for anything but one item.
     */
    public String getKind() {
        return kind;
    }

    public boolean isKind(String itemKind) {
        return itemKind.equals(kind);
    }

    public String getName() {
        return asKind(ELEMENT).name;
    }

    public void setName(String newName) {
        asKind(ELEMENT).checkWritable();
        name = newName;
    }

    public String getTarget() {
        return asKind(PI).name;
    }

    /**
     * The content of a text, comment or processing instruction.
     */
    public String getContent() {
        if (content == null) {
            throw BallerinaErrors.createError(XML_OPERATION_ERROR, "content of a " + kind + " is not defined");
        }
        return content;
    }

    /**
     * The attribute map of the element itself: changes to it change the element.
     */
    public MapValue<String, Object> getAttributes() {
        return asKind(ELEMENT).attributes;
    }

    public XMLValue getChildren() {
        return asKind(ELEMENT).children;
    }

    public void setChildren(XMLValue newChildren) {
        asKind(ELEMENT).checkWritable();
        children = newChildren;
    }

    /**
     * The text of this value: the texts of all its items and their descendants, in order.
     */
    public String getTextValue() {
        StringBuilder text = new StringBuilder();
        for (XMLValue item : items()) {
            if (TEXT.equals(item.kind)) {
                text.append(item.content);
            } else if (ELEMENT.equals(item.kind)) {
                text.append(item.children.getTextValue());
            }
        }
        return text.toString();
    }

    /**
     * A deep copy: new items, attribute maps and children all the way down, not frozen.
     */
    public XMLValue copy() {
        if (items != null) {
            List<XMLValue> copies = new ArrayList<>();
            for (XMLValue item : items) {
                copies.add(item.copy());
            }
            return new XMLValue(SEQUENCE, null, null, null, Collections.unmodifiableList(copies));
        }
        XMLValue copy = new XMLValue(kind, name, content, children == null ? null : children.copy(), null);
        if (attributes != null) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    private XMLValue asKind(String itemKind) {
        if (!itemKind.equals(kind)) {
            throw BallerinaErrors.createError(XML_OPERATION_ERROR, "not a single " + itemKind + ": " + kind);
        }
        return this;
    }

    private void checkWritable() {
        if (frozen) {
            throw BallerinaErrors.createInvalidUpdateError();
        }
    }

    @Override
    public BType getType() {
        return BTypes.typeXML;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void freezeDirect() {
        frozen = true;
        if (attributes != null) {
            attributes.freezeDirect();
        }
        if (children != null) {
            children.freezeDirect();
        }
        if (items != null) {
            items.forEach(XMLValue::freezeDirect);
        }
    }

    /**
     * The XML text of this value. An element in a namespace declares it as the default namespace
     * where it differs from its parent's; attribute namespaces other than that of the xml prefix get
     * prefixes ns0, ns1, ... declared on their element.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, "");
        return out.toString();
    }

    private void write(StringBuilder out, String defaultNamespace) {
        if (items != null) {
            items.forEach(item -> item.write(out, defaultNamespace));
        } else if (TEXT.equals(kind)) {
            out.append(escape(content, false));
        } else if (COMMENT.equals(kind)) {
            out.append("<!--").append(content).append("-->");
        } else if (PI.equals(kind)) {
            out.append("<?").append(name).append(content.isEmpty() ? "" : " " + content).append("?>");
        } else {
            String namespace = namespaceOf(name);
            String localName = name.substring(name.indexOf('}') + 1);
            out.append('<').append(localName);
            if (!namespace.equals(defaultNamespace)) {
                out.append(" xmlns=\"").append(escape(namespace, true)).append('"');
            }
            int prefixes = 0;
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                String key = attribute.getKey();
                String attributeNamespace = namespaceOf(key);
                out.append(' ');
                if (XML_NAMESPACE.equals(attributeNamespace)) {
                    out.append("xml:");
                } else if (!attributeNamespace.isEmpty()) {
                    String prefix = "ns" + prefixes++;
                    out.append("xmlns:").append(prefix).append("=\"").append(escape(attributeNamespace, true))
                            .append("\" ").append(prefix).append(':');
                }
                out.append(key.substring(key.indexOf('}') + 1)).append("=\"")
                        .append(escape(String.valueOf(attribute.getValue()), true)).append('"');
            }
            if (children.size() == 0) {
                out.append("/>");
                return;
            }
            out.append('>');
            children.write(out, namespace);
            out.append("</").append(localName).append('>');
        }
    }

    private static String namespaceOf(String qualifiedName) {
        return qualifiedName.startsWith("{") ? qualifiedName.substring(1, qualifiedName.indexOf('}')) : "";
    }

    private static String escape(String text, boolean attribute) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return attribute ? escaped.replace("\"", "&quot;") : escaped;
    }
}
