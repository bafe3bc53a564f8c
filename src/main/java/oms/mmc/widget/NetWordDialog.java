/*
 * Shows a prompt that lets the user switch on Wi-Fi or mobile data, sized to 80% of the screen
 * width. Tapping the Wi-Fi toggle asks WifiManager to enable Wi-Fi, plays the Wi-Fi animation and
 * queues a dismissal after 6 seconds. Tapping the mobile toggle calls ConnectivityManager's
 * setMobileDataEnabled through reflection. If that call succeeds, the dialog animates and
 * dismisses the same way. If it fails, the dialog opens the system settings and sets a flag. When
 * the dialog later regains focus, that flag makes it check the mobile connection and either
 * dismiss after 1.5 seconds or reset the toggle.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.R;

public class NetWordDialog extends Dialog {
	
	/**
	 * The hosting activity, which supplies the window metrics, resources, system services and
	 * toast context for every step below.
	 */
	private Activity activity;

	private ImageView wifiImageView;
	private ImageView wifiAnimImageView;
	private ImageView gprsImageView;
	private ImageView gprsAnimImageView;
	
	private AnimationDrawable wifiAnimationDrawable;
	private AnimationDrawable gprsAnimationDrawable;
	/**
	 * Set only when the reflective mobile-data call fails and settings are opened. Nothing in this
	 * class clears it, so every later focus gain rechecks the mobile state.
	 */
	private boolean isClickGOSettings;
	

	public NetWordDialog(Activity context, int theme) {
		super(context, theme);
		activity = context;
		// Records an analytics event each time a dialog is constructed, whether or not it is
		// shown.
		MobclickAgent.onEvent(context, "no_ internet_pop-up_number");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager manager = activity.getWindowManager();
		Display display = manager.getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		double x = dm.widthPixels;
		int y = dm.heightPixels;

		// Width is 80% of the screen, truncated to an int. For example, 1080 px gives 864 px.
		// Height follows the content.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) (x * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

		// Inflated without a parent, so the size comes only from the params passed to
		// setContentView at the end of onCreate.
		View netWordDialog = LayoutInflater.from(activity).inflate(R.layout.oms_mmc_network_dialog, null);

		wifiImageView = (ImageView) netWordDialog.findViewById(R.id.oms_mmc_toggle_wifi);
		wifiAnimImageView = (ImageView) netWordDialog.findViewById(R.id.iv_network_wifi_anim);
		gprsImageView = (ImageView) netWordDialog.findViewById(R.id.oms_mmc_toggle_gprs);
		gprsAnimImageView = (ImageView) netWordDialog.findViewById(R.id.iv_network_gprs_anim);
		
		// The casts require both animation image views to hold an AnimationDrawable. Stopping them
		// keeps the frames still until a toggle is tapped.
		wifiAnimationDrawable = (AnimationDrawable) wifiAnimImageView.getDrawable(); 
		wifiAnimationDrawable.stop(); 
		gprsAnimationDrawable = (AnimationDrawable) gprsAnimImageView.getDrawable();
		gprsAnimationDrawable.stop(); 

		wifiImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity,"click_WiFi_switch_number");
				Toast.makeText(activity, R.string.oms_mmc_netword_opening_text, Toast.LENGTH_SHORT).show();
				wifiImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
				WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
				wifi.setWifiEnabled(true);
				wifiAnimationDrawable.start();
				// Dismisses after 6000 ms whether or not Wi-Fi has actually connected by then.
				handler.sendEmptyMessageDelayed(1, 6000);
			}
		});

		gprsImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MobclickAgent.onEvent(activity,"click_network_switch_number");
				Toast.makeText(activity, R.string.oms_mmc_netword_opening_text, Toast.LENGTH_SHORT).show();
				enableMobileData(activity, true);
			}
		});
		
		TextView closeTextView = (TextView) netWordDialog.findViewById(R.id.tvclose);
		closeTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "close_network_button");
				dismiss();
			}
		});

		setContentView(netWordDialog, p);
	}

	/**
	 * Bound to the looper of the thread that creates the dialog. Only message 1 is acted on: it
	 * shows the "opened" toast and dismisses. That message is queued with delays of 6000, 6000 and
	 * 1500 ms by the three opening paths.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				Toast.makeText(activity, R.string.oms_mmc_netword_open_text, Toast.LENGTH_SHORT).show();
				dismiss();
			}
			super.handleMessage(msg);
		};
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus returns when the settings activity launched by enableMobileData is closed, which
		// is when the mobile state is rechecked.
		if (hasFocus) {
			if(isClickGOSettings){
				// Only the mobile network type is examined, so a Wi-Fi connection alone takes the
				// else branch.
				if (isNetworkConnected(getContext())) {
					gprsImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
					gprsAnimImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_gprs_icon6));
					handler.sendEmptyMessageDelayed(1, 1500);
				}else {
					gprsImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle));
					gprsAnimImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_gprs_anim));
					// setImageDrawable replaced the animation, so the new drawable is fetched
					// again and stopped so the toggle shows its idle state.
					gprsAnimationDrawable = (AnimationDrawable) gprsAnimImageView.getDrawable(); 
					gprsAnimationDrawable.stop(); 
				}
			}
		}
	}

	/**
	 * Switches the mobile toggle to its pressed image and starts the mobile animation drawable
	 * held in the field.
	 */
	protected void showMobileOpeningState() {
		gprsImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
		gprsAnimationDrawable.start();
	}

	/**
	 * 通过反射打开移动数据，失败时提示并跳转到系统设置
	 */
	private void enableMobileData(Context pContext, boolean enabled) {
		ConnectivityManager conMgr = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// Looks up the method on the runtime class of the service. A missing method, an access
			// failure or an exception thrown inside the call all land in the catch below.
			conMgr.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class).invoke(conMgr, enabled);
			// The dismissal timer is queued before the visuals change, so the dialog closes 6
			// seconds after a successful call.
			handler.sendEmptyMessageDelayed(1, 6000);
			showMobileOpeningState();
		} catch (Exception e) {
			Toast.makeText(pContext, R.string.oms_mmc_netword_hand_open_text, Toast.LENGTH_SHORT).show();
			// Opens the general settings screen. The user must find the mobile data switch there
			// themselves.
			pContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
			isClickGOSettings = true;
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when mobile network info exists and its state is CONNECTED. It returns
	 * false when the device reports no mobile network, and a connected Wi-Fi is not considered.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mNetworkInfo == null) {
			return false;
		}
		NetworkInfo.State gprsState = mNetworkInfo.getState();
		if (NetworkInfo.State.CONNECTED == gprsState) {
			return true;
		} else {
			return false;
		}
	}

}
