package oms.mmc.pay.gmpay;

import org.json.JSONObject;

/**
 * What the app puts in a store purchase's developer payload: the order's own payload plus the
 * app's extra data, as JSON {"payload": ..., "extra": ...}.
 */
public class GooglePayExtra {

    private final String payload;
    private final String extra;

    public GooglePayExtra(String payload, String extra) {
        this.payload = payload;
        this.extra = extra;
    }

    public String getPayload() {
        return payload;
    }

    public String getExtra() {
        return extra;
    }

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("payload", payload);
            obj.put("extra", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Null when the text is not such a payload (a plain payload from before).
     */
    public static GooglePayExtra parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (!obj.has("payload")) {
                return null;
            }
            return new GooglePayExtra(obj.getString("payload"), obj.optString("extra", null));
        } catch (Exception e) {
            return null;
        }
    }
}
