package oms.mmc.pay;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The queue of store order reports that failed to reach the server, kept in the app's
 * preferences until SaveOrderService sends them.
 */
public class GMPayOrderUpload {

    private static final String PREFS = "mmc_pay_order_upload";
    private static final String KEY_TASKS = "tasks";

    private final SharedPreferences prefs;

    public GMPayOrderUpload(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void upload(OrderTask task) {
        Set<String> tasks = new LinkedHashSet<>(prefs.getStringSet(KEY_TASKS, new LinkedHashSet<String>()));
        tasks.add(task.toJson());
        prefs.edit().putStringSet(KEY_TASKS, tasks).apply();
    }

    public synchronized List<OrderTask> getTasks() {
        List<OrderTask> list = new ArrayList<>();
        for (String json : prefs.getStringSet(KEY_TASKS, new LinkedHashSet<String>())) {
            OrderTask task = OrderTask.fromJson(json);
            if (task != null) {
                list.add(task);
            }
        }
        return list;
    }

    public synchronized void remove(OrderTask task) {
        Set<String> tasks = new LinkedHashSet<>(prefs.getStringSet(KEY_TASKS, new LinkedHashSet<String>()));
        tasks.remove(task.toJson());
        prefs.edit().putStringSet(KEY_TASKS, tasks).apply();
    }
}
