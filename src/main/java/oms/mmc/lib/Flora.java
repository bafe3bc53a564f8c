/*
 * Static entry points for compression tasks: each with call creates a fresh CompressTask, applies
 * one setting and returns it as a CompressTaskBuilder for further configuration. cancelTask hands
 * the tag to the shared CompressTaskController's cancelByTag.
 */
package oms.mmc.lib;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import oms.mmc.lib.task.CompressTask;
import oms.mmc.lib.task.CompressTaskBuilder;
import oms.mmc.lib.task.CompressTaskController;

public class Flora {
    private static String TAG = Flora.class.getSimpleName();


    public static CompressTaskBuilder withActivity(Activity activity) {
        return new CompressTask().withActivity(activity);
    }

    public static CompressTaskBuilder withFragmentActivity(FragmentActivity activity) {
        return new CompressTask().withFragmentActivity(activity);
    }

    public static CompressTaskBuilder withTag(String tag) {
        return new CompressTask().withTag(tag);
    }

    public static void cancelTask(String tag) {
        CompressTaskController.getInstance().cancelByTag(tag);
    }

}
