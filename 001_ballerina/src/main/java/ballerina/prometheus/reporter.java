package ballerina.prometheus;

import java.util.Map;

import ballerina.lang_string.string;
import ballerina.lang_value.value;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * The lines of the text exposition format. None of these calls can yield, so they keep no frame.
 */
public class reporter {

    /**
     * name as a valid metric name: each character other than a-z, A-Z, 0-9, '_' and ':' becomes
     * '_', and a leading digit gets a '_' before it.
     */
    public static String getQualifiedMetricName(Strand strand, String name, boolean nameSet) {
        String qualified = name.replaceAll("[^a-zA-Z0-9_:]", "_");
        return !qualified.isEmpty() && Character.isDigit(qualified.charAt(0)) ? "_" + qualified : qualified;
    }

    public static String getMetricName(Strand strand, String name, boolean nameSet, String suffix,
                                       boolean suffixSet) {
        return name + "_" + suffix;
    }

    /**
     * "# HELP name help", with '\' and line breaks in help escaped.
     */
    public static String generateMetricHelp(Strand strand, String name, boolean nameSet, String help,
                                            boolean helpSet) {
        return "# HELP " + name + " " + help.replace("\\", "\\\\").replace("\n", "\\n") + "\n";
    }

    /**
     * "# TYPE name type", the type in lower case as the format requires.
     */
    public static String generateMetricInfo(Strand strand, String name, boolean nameSet, String type,
                                            boolean typeSet) {
        return "# TYPE " + name + " " + string.toLowerAscii(strand, type, true) + "\n";
    }

    /**
     * "name{labels} value": an int value as its digits, a float as value.toString writes it.
     */
    public static String generateMetric(Strand strand, String name, boolean nameSet, Object labels,
                                        boolean labelsSet, Object metricValue, boolean metricValueSet) {
        return name + getLabelsString(strand, (MapValue) labels, true) + " "
                + value.toString(strand, metricValue, true) + "\n";
    }

    /**
     * {key="value",...} in the map's order, with '\', '"' and line breaks in values escaped; empty
     * for nil or an empty map.
     */
    public static String getLabelsString(Strand strand, MapValue labels, boolean labelsSet) {
        if (labels == null || labels.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder("{");
        for (Object entry : labels.entrySet()) {
            Map.Entry<?, ?> label = (Map.Entry<?, ?>) entry;
            text.append(text.length() > 1 ? "," : "").append(label.getKey()).append("=\"")
                    .append(String.valueOf(label.getValue()).replace("\\", "\\\\").replace("\"", "\\\"")
                            .replace("\n", "\\n")).append('"');
        }
        return text.append('}').toString();
    }
}
