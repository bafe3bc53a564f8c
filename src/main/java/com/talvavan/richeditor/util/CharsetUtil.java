package com.talvavan.richeditor.util;

/**
 * Text helpers for values handed back by the editor's web page.
 */
public final class CharsetUtil {

    private CharsetUtil() {
    }

    /**
     * Decodes the escapes of a JSON-encoded string: {@code \\uXXXX}, {@code \\n}, {@code \\r},
     * {@code \\t} and {@code \\"}. Other backslashes are kept as they are.
     */
    public static String unescape(String src) {
        if (src == null || src.indexOf('\\') < 0) {
            return src;
        }
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '\\' && i + 1 < src.length()) {
                char n = src.charAt(i + 1);
                if (n == 'u' && isHex(src, i + 2, i + 6)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } else if (n == 'n') {
                    sb.append('\n');
                    i += 2;
                    continue;
                } else if (n == 'r') {
                    sb.append('\r');
                    i += 2;
                    continue;
                } else if (n == 't') {
                    sb.append('\t');
                    i += 2;
                    continue;
                } else if (n == '"') {
                    sb.append('"');
                    i += 2;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int to) {
        if (to > s.length()) {
            return false;
        }
        for (int i = from; i < to; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
