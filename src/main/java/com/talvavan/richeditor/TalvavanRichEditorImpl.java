package com.talvavan.richeditor;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class TalvavanRichEditorImpl extends BaseTalvavanRichEditor {

    @Override
    public void setTitleSize(TitleSizeEnum tse) {
        // The size value is placed between the quotes as it is, without escaping.
        evaluateJs("javascript:titleSize('" + tse.getSize() + "');");
        setTitleSize(true, tse);
    }

    @Override
    public void setPlaceholder(String placeholder) {
        // Turns null into an empty string, because escapeJsString would otherwise produce the text
        // null inside the quotes.
        placeholder = TextUtils.isEmpty(placeholder) ? "" : placeholder;
        evaluateJs("javascript:placeholder('" + escapeJsString(placeholder) + "');");
    }

    @Override
    public void bold2() {
        evaluateJs("javascript:bold();");
    }

    @Override
    public void italic2() {
        evaluateJs("javascript:italic();");
    }

    @Override
    public void underline() {
        evaluateJs("javascript:underline();");
    }

    @Override
    public void insertHr() {
        evaluateJs("javascript:hr();");
    }

    @Override
    public void deleteLine() {
        evaluateJs("javascript:deleteline();");
    }

    @Override
    public void insertImage2(String... paths) {
        for (String path : paths) {
            evaluateJs("javascript:insertImage('" + escapeJsString(path) + "');");
        }
    }

    @Override
    public void setValue2(String html) {
        // Null is replaced with an empty string so that clearing the content does not put the word
        // null into the page.
        if (html == null) {
            html = "";
        }
        evaluateJs("javascript:setValue('" + escapeJsString(html) + "');");
    }

    /**
     * Encodes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // Written as a hex escape so the percent sign is not read as the start of a URL
                // percent-escape when the javascript: url is decoded; for example "50%" becomes
                // "50\x25".
                case '%':
                    sb.append("\\x25");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    @Override
    public void getValue2(OnMethodResultCallback callback) {
        String formatHtmlJs = "javascript:getValue();";
        String htmlJs = "javascript:alert(getValue());";
        String js;
        // When evaluateJavascript is available the value of getValue() comes back directly.
        // Otherwise the call is wrapped in alert() so the value is emitted through a JavaScript
        // alert.
        if (supportsEvaluateJavascript()) {
            js = formatHtmlJs;
        } else {
            js = htmlJs;
        }
        evaluateJsWithCallback(js, callback);
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String uri) {
        boolean override = false;
        // A position of 0 means the url starts with the prefix. Only such urls are consumed, and
        // every other url returns false.
        if (TextUtils.indexOf(uri, "status://status") == 0) {
            override = true;
            parseStatus(uri);
        }
        return override;
    }

    /**
     * Reads the formatting state at the cursor from the query of a status url.
     */
    private void parseStatus(String uri) {
        Map<String, String> paramsMap = new HashMap<>(5);
        String replaceStr = uri.replaceFirst("status://status" + "\\?", "");
        String[] params = replaceStr.split("&");
        for (String para : params) {
            String[] temp = para.split("=");
            // A key that appears more than once keeps its last value.
            paramsMap.put(temp[0], temp[1]);
        }
        // Boolean.valueOf is true only for "true", ignoring case, so a value such as "1" also
        // reads as false.
        boolean isBold = Boolean.valueOf(paramsMap.get(TypeEnum.BOLD.getName()));
        boolean isItalic = Boolean.valueOf(paramsMap.get(TypeEnum.ITALIC.getName()));
        boolean isUnderline = Boolean.valueOf(paramsMap.get(TypeEnum.UNDERLINE.getName()));
        boolean isDeleteline = Boolean.valueOf(paramsMap.get(TypeEnum.DELETE_LINE.getName()));
        String currentHeading = paramsMap.get(TypeEnum.CURRENT_FONT.getName());
        // The listener is optional, and the status is dropped when none is set.
        if (getCursorMoveListener() != null) {
            getCursorMoveListener().onCursorMove(isBold, isItalic, isUnderline, isDeleteline, currentHeading);
        }
    }

    @Override
    protected String getEditorUrl() {
        return "file:///android_asset/index.html";
    }
}
