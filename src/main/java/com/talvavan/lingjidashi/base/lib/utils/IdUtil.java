/*
 * Produces a device id that stays the same across calls by caching it in default SharedPreferences
 * and as the name of the only file in the folder at MMCConstants.MMC_PATH. When neither cache
 * holds a valid id, it tries the Android id, the telephony device id, a hash of build fields and
 * then a random UUID, stopping at the first valid one. isInvalid decides validity at every step.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

import oms.mmc.pay.PayMD5;
import oms.mmc.util.MMCConstants;

public class IdUtil {

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The result is written back to preferences and to the folder even when it came from
        // preferences, so a deleted folder file is recreated on the next call.
        String id = preferences.getString("device_id", null);
        // 如果本地有ID，直接返回
        if (isInvalid(id)) {
            // 如果文件中有，直接返回
            id = getIdFromFile();
            if (isInvalid(id)) {
                // 获取ID
                id = null;

                // 获取AndroidId
                try {
                    // Any exception leaves id null, which the next check treats as invalid.
                    id = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                }

                // 如果取不到，取Telephony_ID
                if (isInvalid(id)) id = getTelephonyId(context);

                // 如果取不到，获取硬件信息
                if (isInvalid(id)) id = getBuildDeviceId();

                // 如果以上都不能获取，则生成UUID
                if (isInvalid(id)) id = UUID.randomUUID().toString();
            }
        }
        // 保存到本地
        preferences.edit().putString("device_id", id).apply();
        // 保存到文件
        writeIdFile(id);
        return id;
    }

    /**
     * 从文件中获取ID
     */
    private static String getIdFromFile() {
        String idstr = null;
        try {
            File mmcDir = new File(MMCConstants.MMC_PATH);
            if (mmcDir.exists()) {
                // 文件夹下唯一文件的文件名即为ID
                File[] files = mmcDir.listFiles();
                // If the folder cannot be listed, files is null, and an empty folder makes
                // files[0] throw; both end in the catch with a null result.
                if (files.length > 1) {
                    //有多个文件时视为无效
                    return null;
                }
                idstr = files[0].getName();
            }
        } catch (Exception ex) {
        }
        return idstr;
    }

    /**
     * 保存ID到文件
     */
    private static boolean writeIdFile(String id) {
        boolean isok = false;
        try {
            File mmcDir = new File(MMCConstants.MMC_PATH);
            if (mmcDir.exists()) {
                // 先把文件夹下所有的文件全部都删除
                File[] files = mmcDir.listFiles();
                // Starts true so that an already empty folder counts as cleared; the loop stops at
                // the first failed delete, and then no file is written.
                isok = true;
                for (File file : files) {
                    isok = file.delete();
                    if (!isok) break;
                }
            } else {
                isok = mmcDir.mkdirs();
            }
            if (isok) {
                // 写入文件
                File file = new File(mmcDir, id);
                // getDeviceId does not use this boolean result.
                return file.createNewFile();
            }
        } catch (Exception ex) {
        }
        return false;
    }

    private static String getBuildDeviceId() {
        String devid = "25";
        // Each line adds one digit, the field's length mod 10; for example, a 12-character MODEL
        // adds 2.
        devid += Build.BOARD.length() % 10;
        devid += Build.BRAND.length() % 10;
        devid += Build.CPU_ABI.length() % 10;
        devid += Build.DEVICE.length() % 10;
        devid += Build.DISPLAY.length() % 10;
        devid += Build.HOST.length() % 10;
        devid += Build.ID.length() % 10;
        devid += Build.MANUFACTURER.length() % 10;
        devid += Build.MODEL.length() % 10;
        devid += Build.PRODUCT.length() % 10;
        devid += Build.TAGS.length() % 10;
        devid += Build.TYPE.length() % 10;
        devid += Build.USER.length() % 10; // 13 位
        // 通过反射读取Build.SERIAL，失败时使用默认值
        String serial = "serial_mmc";
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception ignored) {
        }
        // The two String hash codes become the UUID's high and low 64-bit halves, and the UUID's
        // text is hashed with PayMD5.md5.
        return PayMD5.md5(new UUID(devid.hashCode(), serial.hashCode()).toString());
    }

    private static boolean isInvalid(String id) {
        if (TextUtils.isEmpty(id)) return true;
        // 以00000开头且以00000结尾的值视为无效
        if (id.startsWith("00000") && id.endsWith("00000")) return true;
        return false;
    }

    private static String getTelephonyId(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String id = null;
        try {
            // Exceptions, for example from a missing permission, leave the result null.
            id = manager.getDeviceId();
        } catch (Exception ignored) {
        }
        return id;
    }
}
