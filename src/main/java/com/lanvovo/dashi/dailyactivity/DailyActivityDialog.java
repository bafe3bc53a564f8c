package com.lanvovo.dashi.dailyactivity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;
import com.talvavan.lingjidashi.base.lib.view.callback.ResultCallback;

import mmc.image.ImageLoader;

/**
 * The day's activity, offered over the home page: its picture. A tap on the picture closes it
 * with result 1 (the caller then runs the activity's action), the close button with result 0.
 */
public class DailyActivityDialog extends LifecycleBaseDialog {

    public static final int RESULT_GO = 1;
    public static final int RESULT_CLOSE = 0;

    private final String image;
    private ResultCallback resultCallback;

    public DailyActivityDialog(@NonNull FragmentActivity activity, String globalData) {
        super(activity, activity);
        this.image = readImage(globalData);
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailyactivity_global_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        ImageView imageView = view.findViewById(R.id.image);
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.getInstance().load(getContext(), image, imageView, 0);
        }
        imageView.setOnClickListener(v -> finishWith(RESULT_GO));
        view.findViewById(R.id.close).setOnClickListener(v -> finishWith(RESULT_CLOSE));
    }

    private void finishWith(int result) {
        dismiss();
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    /**
     * The picture of the activity: "image" (or "img") of the global data; "" when it has none.
     */
    private static String readImage(String globalData) {
        if (TextUtils.isEmpty(globalData)) {
            return "";
        }
        try {
            JsonElement element = JsonParser.parseString(globalData);
            if (!element.isJsonObject()) {
                return "";
            }
            JsonObject object = element.getAsJsonObject();
            for (String key : new String[]{"image", "img"}) {
                if (object.has(key) && object.get(key).isJsonPrimitive()) {
                    return object.get(key).getAsString();
                }
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }
}
