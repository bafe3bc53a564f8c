/*
 * Opens the Unicorn customer-service screen, identifying either the signed-in User or, when there
 * is none, the device. openKefuService builds a ConsultSource whose label carries the app version,
 * fills a YSFUserInfo whose id is the user's id or the device id, and attaches a JSON string from
 * buildUserInfoData. It registers that info with Unicorn.setUserInfo before calling
 * openServiceActivity, so the identity is in place before the screen opens.
 */
package com.lanvovo.dashi.home.kefu;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.utils.IdUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import oms.mmc.util.PackageUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class QiYuUtil {

    //启动客服并传入用户信息
    public static void startKefu(Context context, User user) {
        // Passes a fixed FAQ group id; user may be null and is handled downstream.
        openKefuService(context, 11112L, user);
    }

    private static void openKefuService(Context context, long faqGroupId, User user) {
        //链接的名称
        String label = "Android_星辰_v" + PackageUtil.getVersionName(context);
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
        ConsultSource source = new ConsultSource(url, label, "点击了");
        // faqGroupId is a public field on ConsultSource and is set after construction.
        source.faqGroupId = faqGroupId;

        YSFUserInfo userInfo = new YSFUserInfo();

        // Without a user, the device id stands in as the user id, so the same device keeps one
        // identity across visits.
        if (user == null) {
            //设备号
            userInfo.userId = IdUtil.getDeviceId(context);
        } else {
            userInfo.userId = user.getId(); // App 中的 userId
        }

        // Receives the same possibly-null user, so the extra data matches the branch taken for
        // userId.
        userInfo.data = buildUserInfoData(context, user);
        Unicorn.setUserInfo(userInfo);

        Unicorn.openServiceActivity(context, "星辰客服", source);
    }

    /**
     * Builds a JSON array of {key, value} objects, some also carrying index and label, and skips
     * any entry whose value is empty. Any exception is caught and printed, and whatever was added
     * so far is still returned. For example, a user with nickname "A", no phone, id "7" and device
     * id "d" yields four entries in this order: real_name, name, uid, device.
     */
    private static String buildUserInfoData(Context context, User user) {

        JSONArray array = new JSONArray();

        try {
            String deviceId = IdUtil.getDeviceId(context);

            if (user != null) {
                String realName = user.getNickname();
                // The nickname fills two entries: the real_name row and the labelled name row at
                // index 0.
                String zixunName = user.getNickname();
                String phone = user.getPhone();
                String email = "";
                String id = user.getId();

                if (!TextUtils.isEmpty(realName)) {
                    JSONObject real_name = new JSONObject();
                    real_name.put("key", "real_name");
                    real_name.put("value", realName);
                    array.put(real_name);
                }

                if (!TextUtils.isEmpty(phone)) {
                    JSONObject mobile_phone = new JSONObject();
                    mobile_phone.put("key", "mobile_phone");
                    mobile_phone.put("value", phone);
                    array.put(mobile_phone);
                }

                if (!TextUtils.isEmpty(email)) {
                    JSONObject email_json = new JSONObject();
                    email_json.put("key", "email");
                    email_json.put("value", email);
                    array.put(email_json);
                }

                if (!TextUtils.isEmpty(zixunName)) {
                    JSONObject name = new JSONObject();
                    // The index values 0, 1 and 2 set the order of the labelled rows: nickname,
                    // user id, device.
                    name.put("index", 0);
                    name.put("key", "name");
                    name.put("label", "昵称");
                    name.put("value", zixunName);
                    array.put(name);
                }

                if (!TextUtils.isEmpty(id)) {
                    JSONObject uid = new JSONObject();
                    uid.put("index", 1);
                    uid.put("key", "uid");
                    uid.put("label", "UserId");
                    uid.put("value", id);
                    array.put(uid);
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject device = new JSONObject();
                    device.put("index", 2);
                    device.put("key", "device");
                    device.put("label", "设备号");
                    device.put("value", deviceId);
                    array.put(device);
                }
            } else {

                // Without a user, the device id fills both the real_name entry and the labelled
                // device row, which here takes index 0.
                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject real_name = new JSONObject();
                    real_name.put("key", "real_name");
                    real_name.put("value", deviceId);
                    array.put(real_name);
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject device = new JSONObject();
                    device.put("index", 0);
                    device.put("key", "device");
                    device.put("label", "设备号");
                    device.put("value", deviceId);
                    array.put(device);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // At worst this returns "[]", since an exception on the first put leaves the array empty.
        return array.toString();
    }


}
