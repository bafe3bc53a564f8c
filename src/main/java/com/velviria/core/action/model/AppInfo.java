package com.velviria.core.action.model;

import org.json.JSONObject;

/**
 * A promoted app as a push message describes it (JSON): package and version to install, where
 * to download it, and the notification's title, text and picture.
 */
public class AppInfo {

    public String packageName;
    public int versionCode;
    public String downloadUrl;
    public String imageUrl;
    public String title;
    public String content;

    /**
     * Null when the text is not JSON or lacks the package name or download url.
     */
    public static AppInfo parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            AppInfo info = new AppInfo();
            info.packageName = obj.getString("packagename");
            info.downloadUrl = obj.getString("downloadurl");
            info.versionCode = obj.optInt("versioncode", 0);
            info.imageUrl = obj.optString("imageurl", "");
            info.title = obj.optString("title", "");
            info.content = obj.optString("content", "");
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "AppInfo{packageName='" + packageName + "', versionCode=" + versionCode
                + ", downloadUrl='" + downloadUrl + "', imageUrl='" + imageUrl + "', title='" + title + "'}";
    }
}
