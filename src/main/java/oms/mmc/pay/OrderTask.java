package oms.mmc.pay;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * An order report that has yet to reach the server: url, method ("post" or "get") and form
 * parameters. Kept as JSON text until it is sent.
 */
public class OrderTask {

    private final String url;
    private final String method;
    private final HashMap<String, String> params;

    public OrderTask(String url, String method, HashMap<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", url);
            obj.put("method", method);
            obj.put("params", new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Null when the text is not a task.
     */
    public static OrderTask fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            HashMap<String, String> params = new HashMap<>();
            JSONObject p = obj.optJSONObject("params");
            if (p != null) {
                Iterator<String> keys = p.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, p.optString(key));
                }
            }
            return new OrderTask(obj.getString("url"), obj.optString("method", "post"), params);
        } catch (Exception e) {
            return null;
        }
    }
}
