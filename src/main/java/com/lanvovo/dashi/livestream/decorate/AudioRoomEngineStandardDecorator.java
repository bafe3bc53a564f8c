/*
 * Wraps an audio room engine in a nested stack of decorators that, once attached to a context,
 * hold a full wake lock, follow the proximity sensor and listen for wired and Bluetooth headset
 * broadcasts. Each subscribe builds a fresh chain, and this decorator subscribes to its outermost
 * link. The proximity decorator is handed the wake lock decorator as its controller, so sensor
 * readings, speaker switches and sensor toggles all acquire or release the same lock that attach
 * acquires. Attach must run before the headset receiver can register, because registration uses
 * the context stored there.
 */
package com.lanvovo.dashi.livestream.decorate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The attached flag makes repeated attach or detach calls no-ops, so the superclass sees at most
 * one attach per detach.
 */
public class AudioRoomEngineStandardDecorator extends AudioRoomEngineDecorator {

    /**
     * 是否持有链条
     */
    private boolean attached = false;

    /**
     * 构建【身份链】
     */
    private AudioRoomEngine buildChain(AudioRoomEngine request) {

        // Changing the order in this list changes how the decorators nest around the engine.
        List<AudioRoomEngineDecorator> decorators = new ArrayList<>();

        //亮屏策略
        WakeLockDecorator wakeLockDecorator = new WakeLockDecorator();

        //距离感应器
        decorators.add(new ProximitySensorDecorator(wakeLockDecorator));

        //亮屏
        decorators.add(wakeLockDecorator);

        //耳机插拔
        decorators.add(new HeadsetPlugHandleDecorator());

        // Each one subscribes to the engine built so far and then becomes it, so the proximity
        // decorator wraps the original engine, the wake lock decorator wraps that, and the headset
        // decorator is outermost and returned.
        for (AudioRoomEngineDecorator decorator : decorators) {
            // Subscribing before reassigning means each decorator wraps the engine built so far,
            // not itself.
            decorator.subscribe(request);
            request = decorator;
        }

        return request;
    }

    @Override
    public void subscribe(AudioRoomEngine engine) {
        // The chain is built again on every subscribe, and this decorator subscribes to the
        // outermost decorator.
        AudioRoomEngine engineChain = buildChain(engine);
        // The superclass is subscribed to the decorated chain rather than the raw engine, so calls
        // made through this decorator pass through every link.
        super.subscribe(engineChain);
    }

    @Override
    public void detach() {
        // Clearing the flag only after a real detach lets a later attach run again.
        if (!attached) {
            return;
        }
        super.detach();
        attached = false;
    }

    @Override
    public void attach(Context context) {
        if (attached){
            return;
        }
        super.attach(context);
        attached = true;
    }

    /**
     * 设备耳机插拔，蓝牙耳机连接
     */
    private static class HeadsetPlugHandleDecorator extends AudioRoomEngineDecorator {

        private HeadSetReceiver receiver;
        private Context context;

        /**
         * Any exception from unregistering, such as one for a receiver that was never registered,
         * is swallowed so detach does not fail.
         */
        private void unregisterHeadsetReceiver() {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ignore) {}
        }

        /**
         * A new receiver is created on each registration, covering both wired plug events and
         * Bluetooth headset connection changes.
         */
        private void registerHeadsetReceiver() {
            receiver = new HeadSetReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(receiver, intentFilter);
        }

        @Override
        public void detach() {
            super.detach();
            unregisterHeadsetReceiver();
        }

        @Override
        public void attach(Context context) {
            super.attach(context);
            // The context is stored before registering, because registerHeadsetReceiver reads this
            // field.
            this.context = context;
            registerHeadsetReceiver();
        }

        public class HeadSetReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);

                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    // For a wired plug event the state extra is 1 when plugged and 0 when
                    // unplugged; the default of 0 only applies if the extra is missing, which this
                    // check excludes.
                    if (intent.hasExtra("state")) {
                        int state = intent.getIntExtra("state", 0);
                    }
                }
            }
        }

    }

    /**
     * 亮屏唤醒手机
     */
    private static class WakeLockDecorator extends AudioRoomEngineDecorator implements WakeLockController {

        private PowerManager powerManager;

        private PowerManager.WakeLock wakeLock;

        @Override
        public void detach() {
            super.detach();
            releaseWakeLock();
        }

        @Override
        public void attach(Context context) {
            super.attach(context);
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Acquiring right after attach keeps the screen on for as long as the engine stays
            // attached.
            acquireWakeLock();
        }

        @Override
        public boolean isHeld() {
            // This needs the lock to exist, which only happens after acquireWakeLock has run once.
            return wakeLock.isHeld();
        }

        @Override
        public void releaseWakeLock() {
            if (wakeLock != null) {
                // Turning off reference counting first means one release frees the lock no matter
                // how many acquire calls came from attach, registerSensor or sensor readings.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
        }

        @Override
        public void acquireWakeLock() {
            // The lock is created once and reused; if attach has not set the power manager yet,
            // the application context from ContextProvider supplies it.
            if (wakeLock == null) {
                if (powerManager == null) {
                    powerManager = (PowerManager) ContextProvider.getInstance().
                            getContext().getSystemService(Context.POWER_SERVICE);
                }
                wakeLock = powerManager.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK,
                        getClass().getName());
            }
            // Acquired without a timeout, so the lock stays held until releaseWakeLock runs.
            wakeLock.acquire();
        }
    }

    /**
     * 距离感应器
     */
    private static class ProximitySensorDecorator extends AudioRoomEngineDecorator implements SensorEventListener {

        private WakeLockController wakeLockController;

        /**
         * The controller is the shared wake lock decorator from the same chain.
         */
        public ProximitySensorDecorator(WakeLockController wakeLockController) {
            this.wakeLockController = wakeLockController;
        }

        private SensorManager sensorManager;

        /**
         * The wake lock is released before listening stops, so the screen is no longer forced on.
         */
        private void unregisterSensor() {
            if (wakeLockController != null) {
                wakeLockController.releaseWakeLock();
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }

        /**
         * True acquires the wake lock and starts listening; false releases the lock and stops
         * listening.
         */
        private void updateSensor(boolean sensorEnable) {
            if (sensorEnable) {
                registerSensor();
            } else {
                unregisterSensor();
            }
        }

        private void registerSensor() {
            if (wakeLockController != null) {
                wakeLockController.acquireWakeLock();
            }
            if (sensorManager == null) {
                // Falls back to the application context when attach has not provided a sensor
                // manager.
                sensorManager = (SensorManager) ContextProvider.getInstance().getContext().getSystemService(Context.SENSOR_SERVICE);
            }
            sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public Observable<Boolean> switchSpeaker(boolean speakerOn) {
            // Either speaker value turns the sensor on, so switching to speaker also re-registers
            // the proximity listener.
            updateSensor(true);
            onStateChanged(speakerOn);
            return super.switchSpeaker(speakerOn);
        }

        @Override
        public Observable<Boolean> setSensorEnabled(boolean enable) {
            // The flag passes both to the local sensor handling and down the chain, so inner links
            // see the same request.
            updateSensor(enable);
            onStateChanged(enable);
            return super.setSensorEnabled(enable);
        }

        @Override
        public void detach() {
            super.detach();
            // Releases the shared lock and stops listening after the wrapped decorators detach.
            unregisterSensor();
        }

        @Override
        public void attach(Context context) {
            super.attach(context);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void onSensorChanged(SensorEvent mSensorEvent) {
            if (mSensorEvent.values != null) {
                if (mSensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    // A reading of 0 means something is close, as with the phone held to an ear:
                    // for example, a 0.0 reading while the lock is held releases it so the screen
                    // may turn off, and a later reading of 5.0 with the lock released acquires it
                    // again.
                    if (mSensorEvent.values[0] == 0) {
                        if (wakeLockController != null && wakeLockController.isHeld()) {
                            wakeLockController.releaseWakeLock();
                        }
                    } else {
                        if (wakeLockController != null && !wakeLockController.isHeld()) {
                            wakeLockController.acquireWakeLock();
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * 亮屏控制器
     */
    private interface WakeLockController extends AudioRoomEngine {

        /**
         * 获取亮屏声明状态
         *
         * @return 是否持有亮屏状态
         */
        boolean isHeld();

        /**
         * 释放亮屏锁
         */
        void releaseWakeLock();

        /**
         * 获取亮屏锁 启动亮屏
         */
        void acquireWakeLock();
    }

}
