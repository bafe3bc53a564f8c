/*
 * Holds one finished HTTP response (status, raw body bytes, headers, not-modified flag, elapsed
 * time) as immutable fields and turns it into readable text. toString decodes the body with the
 * charset parsed from the Content-Type header, falling back to UTF-8, and lists the headers;
 * parseCharset and parseCharsetOrUtf8 are static so other code can reuse the same charset lookup.
 */
package com.velviria.base.http;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class HttpResponse {

    /** 网络状态码 */
    public final int statusCode;

    /** HTTP响应的内容（byte类型） */
    public final byte[] data;

    /** 保存头消息 */
    public final Map<String, String> headers;

    /** 内容是否未修改 */
    public final boolean notModified;

    /** 网络请求花费的时间 */
    public final long networkTimeMs;


    /**
     * Stores the array and map references as given; the final fields stop reassignment, not
     * changes to their contents.
     */
    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers,boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    @Override
    public String toString(){
        return "HttpResponse{" +
                "statusCode=" + statusCode +
                ", notModified=" + notModified +
                ", networkTimeMs=" + networkTimeMs +
                ", headers=" + formatHeaders(headers)+
                ", data=" + decodeBody(data) +
                '}';
    }

    private String decodeBody(byte[] bytes) {
        try {
            // If the named charset is not supported, the catch decodes with the platform default
            // charset instead.
            return new String(bytes, parseCharsetOrUtf8(headers));
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    /**
     * Renders each entry as "key -> value; " inside braces, in the map's own iteration order.
     */
    private String formatHeaders(Map<String, String> headers){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        Set<Entry<String, String>> entrySet = headers.entrySet();
        Iterator<Entry<String, String>> iterator =  entrySet.iterator();
        while (iterator.hasNext()){
            Entry<String, String> entry = iterator.next();
            stringBuilder.append(entry.getKey()).append(" -> ").append(entry.getValue()).append("; ");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }


    /**
     * Example: "text/html; charset=GBK" splits on ";" into "text/html" and " charset=GBK"; the
     * loop starts at index 1 to skip the media type, trims and splits on "=" into "charset" and
     * "GBK", and returns "GBK". Header and parameter names are matched case-sensitively, and parts
     * without exactly one "=" are skipped.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }


    /**
     * Same lookup with UTF-8 as the fallback when no charset parameter is found.
     */
    public static String parseCharsetOrUtf8(Map<String, String> headers) {
        return parseCharset(headers, "UTF-8");
    }
}
