/*
 * Builds multipart POST requests that upload one image or one voice file, and returns the
 * Observable from RxRequestUtil that yields the response parsed as an HttpModel. Each method wraps
 * its single File in a one-element list as the file part, adds the file name as a plain field, and
 * adds its own extra form fields. The Gson TypeToken passes the full generic response type to the
 * request helper for parsing. Both methods are static and share no state; images go through
 * requestWithHeaders and voice through requestWithParams.
 */
package com.lanvovo.dashi.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.login.Images;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传请求管理
 */
public class UploadRequestManager {

    /**
     * 上传图片
     *
     * @param context    上下文
     * @param tag        标签
     * @param file       图片文件
     * @param headersMap 额外的表单参数
     * @return 上传图片结果
     */
    public static Observable<HttpModel<Images>> uploadImage(Context context, String tag, File file, HashMap<String, Object> headersMap) {
        // The anonymous TypeToken subclass keeps the generic argument HttpModel<Images> at
        // runtime, which plain class literals lose to erasure.
        Type type = new TypeToken<HttpModel<Images>>() {
        }.getType();
        String url = ApiUrl.UPLOAD_IMAGE;
        HttpMethod method = HttpMethod.POST;
        // No header is ever added, so an empty header set is passed to requestWithHeaders.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        // The image goes in the part named "Filedata", and its name is repeated in the "filename"
        // field.
        params.putFileParams("Filedata", fileList);
        params.put("filename", file.getName());
        // Entries of the map become form fields, not HTTP headers; each value is sent through
        // toString, so a null value throws NullPointerException, while a null or empty map adds
        // nothing.
        if (null != headersMap && !headersMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : headersMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }


    /**
     * 上传语音
     *
     * @param context         上下文
     * @param tag             请求标签
     * @param voiceSourceId   语音所属资源的id
     * @param voiceTime       语音时间
     * @param voiceSourceType 语音类型
     * @param voicePath       语音文件
     * @return 上传语音响应
     */
    public static Observable<HttpModel<List>> uploadVoice(Context context, String tag, String voiceSourceId, int voiceTime, AudioSourceTypeEnum voiceSourceType, File voicePath) {
        Type type = new TypeToken<HttpModel<List>>() {
        }.getType();
        String apiUrl = ApiUrl.UPLOAD_VOICE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        List<File> fileList = new ArrayList<>();
        fileList.add(voicePath);
        params.putFileParams("voice", fileList); // 语音
        params.put("filename", voicePath.getName());
        params.put("time", voiceTime); // 语音时长
        // The enum's code identifies the source type, and the branches below pick which id field
        // carries voiceSourceId.
        params.put("type",voiceSourceType.getCode());
        // 按语音资源类型带上对应的资源id
        if (AudioSourceTypeEnum.PAY_CHAT_ROOM == voiceSourceType || AudioSourceTypeEnum.FREE_CHAT_ROOM == voiceSourceType) {
            params.put("chat_room_id", voiceSourceId);
        } else if (AudioSourceTypeEnum.QUESTION == voiceSourceType) {
            params.put("ask_id", voiceSourceId);
        } else if (AudioSourceTypeEnum.PRESS_ASK == voiceSourceType) {
            params.put("press_id", voiceSourceId);
        }
        // For a source type matched by none of the branches, the request carries no resource id
        // field, only the file, filename, time and type.
        return RxRequestUtil.requestWithParams(context, tag, method, apiUrl, type, params);
    }
}
