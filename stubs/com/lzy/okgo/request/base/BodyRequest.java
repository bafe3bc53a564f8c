// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): a request that sends a
// body: a json or text body when one is set, else the params as a form (multipart when there are
// files), with the upload's progress told to the callback.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    protected RequestBody requestBody;
    protected boolean isMultipart;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R upJson(String json) {
        this.requestBody = RequestBody.create(JSON, json);
        return (R) this;
    }

    public R upJson(org.json.JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upString(String string) {
        this.requestBody = RequestBody.create(TEXT, string);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
        }
        return multipart.build();
    }

    /** Counts what the body has sent. */
    protected static Progress newUploadProgress(RequestBody body) {
        Progress progress = new Progress();
        try {
            progress.totalSize = body.contentLength();
        } catch (java.io.IOException e) {
            progress.totalSize = -1;
        }
        return progress;
    }
}
