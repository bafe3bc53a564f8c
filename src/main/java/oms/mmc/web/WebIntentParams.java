package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page is opened with: its url and the identity of app, product, platform and user that
 * the page and its JS bridge read. Carried in the web screen's arguments under
 * "com_velviria_web_intent_params".
 */
public class WebIntentParams implements Parcelable {

    private String url;
    private String title;
    private String appCode;
    private String appId;
    private String productCode;
    private String platformCode;
    private String appInfo;
    private String userId;

    public WebIntentParams() {
    }

    protected WebIntentParams(Parcel in) {
        url = in.readString();
        title = in.readString();
        appCode = in.readString();
        appId = in.readString();
        productCode = in.readString();
        platformCode = in.readString();
        appInfo = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(appCode);
        dest.writeString(appId);
        dest.writeString(productCode);
        dest.writeString(platformCode);
        dest.writeString(appInfo);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
