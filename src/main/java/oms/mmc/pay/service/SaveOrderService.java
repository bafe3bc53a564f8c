package oms.mmc.pay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;

import java.util.Map;

import oms.mmc.pay.GMPayOrderUpload;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.OrderTask;

/**
 * Sends the queued order reports (GMPayOrderUpload) on a background thread, removes each one the
 * server accepts (status 1), and stops. Reports that fail again stay queued for the next start.
 */
public class SaveOrderService extends Service {

    private volatile boolean running;

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, SaveOrderService.class));
        } catch (Exception e) {
            // Starting a service from the background can be refused; the queue waits for the
            // next start.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!running) {
            running = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadAll();
                    running = false;
                    stopSelf();
                }
            }, "SaveOrderService").start();
        }
        return START_NOT_STICKY;
    }

    private void uploadAll() {
        GMPayOrderUpload queue = new GMPayOrderUpload(this);
        MMCHttpClient client = MMCHttpClient.getInstance(this);
        for (OrderTask task : queue.getTasks()) {
            HttpRequest.Builder builder = new HttpRequest.Builder(task.getUrl())
                    .setMethod("get".equalsIgnoreCase(task.getMethod()) ? 0 : 1);
            for (Map.Entry<String, String> param : task.getParams().entrySet()) {
                builder.addParam(param.getKey(), param.getValue());
            }
            String response = client.executeSync(builder.build(), this);
            if (!TextUtils.isEmpty(response) && OrderAsync.parseResponse(response).isSuccess()) {
                queue.remove(task);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
