package org.belmezo.langlib.string;

import org.belmezo.jvm.scheduling.Strand;

/**
 * str with the ASCII letters A-Z in lower case; every other character is kept.
 */
public class ToLowerAscii {

    public static String toLowerAscii(Strand strand, String str) {
        StringBuilder lower = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            lower.append(c >= 'A' && c <= 'Z' ? (char) (c + ('a' - 'A')) : c);
        }
        return lower.toString();
    }
}
