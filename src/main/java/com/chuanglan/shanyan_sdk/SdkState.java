/*
 * Keeps the SDK's process-wide runtime state and its shared string and number constants in public
 * static fields, so any class can read or change them without an instance. Plain fields such as
 * initialized or requestCounter have no synchronization. The AtomicBoolean flags and
 * pendingTaskCount allow atomic check-and-set across threads, and lastUptime is volatile so a
 * write on one thread is seen on others. Time fields are set at class-load time and mix wall-clock
 * millis from System.currentTimeMillis with SystemClock.uptimeMillis, which stops during deep
 * sleep.
 */
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.sdkcore.SdkCore;
import com.chuanglan.shanyan_sdk.sdkcore.LogHelper;
import com.chuanglan.shanyan_sdk.sdkcore.DeviceHelper;
import com.chuanglan.shanyan_sdk.sdkcore.NetworkHelper;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK 运行时全局状态与常量.
 */
public class SdkState {

    // ==================== 核心引用 ====================
    public static DeviceHelper deviceHelper;
    /**
     * These helper references start as null and nothing in this class assigns them, so reading one
     * before other code sets it yields null.
     */
    public static NetworkHelper networkHelper;
    public static SdkCore sdkCore;
    public static LogHelper logHelper;

    /**
     * requestCounter is a plain int, so concurrent increments need outside locking;
     * pendingTaskCount is the atomic counter.
     */
    public static int requestCounter = 0;
    public static boolean initialized = false;
    /**
     * sdkStartTime and lastRequestTime are wall-clock millis taken when the class loads, not when
     * initialization runs.
     */
    public static long sdkStartTime = System.currentTimeMillis();
    public static boolean prefetchDone = false;
    public static long lastRequestTime = System.currentTimeMillis();

    /**
     * maxRetries starts at 4 and is not final, so its value can change at runtime.
     */
    public static int maxRetries = 4;
    public static boolean enabled = true;
    /** 上次活动时间 (uptimeMillis, ms). */
    public static volatile long lastUptime = SystemClock.uptimeMillis();
    public static boolean sdkDisabled = false;
    public static long startTimeMillis = System.currentTimeMillis();

    /**
     * lastResumeUptime, pauseUptime and resumeUptime use the uptime clock while pauseTimeMillis is
     * wall-clock, so subtract each only from values of the same clock.
     */
    public static long lastResumeUptime = SystemClock.uptimeMillis();
    public static int activityCount = 0;
    public static long pauseUptime = SystemClock.uptimeMillis();
    public static long pauseTimeMillis = System.currentTimeMillis();
    public static long resumeUptime = SystemClock.uptimeMillis();

    /**
     * sdkRunning starts true and the other flags start false; compareAndSet(false, true) on a flag
     * lets exactly one thread win the switch.
     */
    public static AtomicBoolean sdkRunning = new AtomicBoolean(true);
    public static AtomicBoolean preLoginRunning = new AtomicBoolean(false);
    public static AtomicBoolean accountInitRunning = new AtomicBoolean(false);
    public static AtomicBoolean uiShowing = new AtomicBoolean(false);
    public static AtomicBoolean authInProgress = new AtomicBoolean(false);
    public static AtomicBoolean logUploading = new AtomicBoolean(false);
    public static AtomicInteger pendingTaskCount = new AtomicInteger(0);

    /**
     * These switches all default to true and are neither volatile nor final, so a change on one
     * thread is not guaranteed to be seen by another.
     */
    public static boolean netEnabled = true;
    public static boolean simEnabled = true;
    public static boolean locationEnabled = true;
    public static boolean permissionGranted = true;
    public static boolean cacheEnabled = true;
    public static boolean dnsEnabled = true;
    public static boolean loggingEnabled = true;
    public static boolean reportEnabled = true;

    // ==================== log buffer ====================
    public static ArrayList<String> logBuffer = new ArrayList<>();

    /** SDK 版本号. */
    public static final String sdkVersion = "2.3.5.3";
    /** 账号初始化 V3 接口路径. */
    public static final String accountInitPathV3 = "/flash/accountInit/v3";
    /** 账号初始化 V3 接口地址. */
    public static String accountInitUrlV3 = "https://login.verify-service.example//flash/accountInit/v3";
    /** 账号初始化 V4 接口地址. */
    public static String accountInitUrlV4 = "https://login.verify-service.example//flash/accountInit/v4";
    /** 账号初始化 V4 接口路径. */
    public static final String accountInitPathV4 = "/flash/accountInit/v4";
    /** FDR 接口完整地址. */
    public static final String fdrFullUrl = "https://sdk.verify-service.example//flash/fdr/v3";
    /** FDR 接口路径. */
    private static final String fdrPath = "/flash/fdr/v3";
    private static final String sysdkBaseUrl = "https://sdk.verify-service.example/";
    private static final String syBaseUrl = "https://login.verify-service.example/";
    /**
     * operatorName is the only non-final operator field and starts with the same text as
     * unknownOperatorName.
     */
    public static String operatorName = "Unknown_Operator";
    /** 未知运营商名称. */
    public static final String unknownOperatorName = "Unknown_Operator";
    /** 电信运营商名称. */
    public static final String ctccName = "CTCC";
    /** 联通运营商名称. */
    public static final String cuccName = "CUCC";
    /** 移动运营商名称. */
    public static final String cmccName = "CMCC";
    /**
     * These int codes are compile-time constants whose names state their values, and nothing in
     * this class links them to the operator name strings.
     */
    public static final int operatorCode11 = 11;
    public static final int operatorCode4 = 4;
    public static final int operatorCode3 = 3;
    public static final int operatorCode2 = 2;
    public static final int operatorCode1 = 1;
    public static final String jcCode = "JC";
    /**
     * Result codes are strings, so compare them with equals. The set holds "1" and "3" through
     * "8", with no "2".
     */
    public static final String resultCode1 = "1";
    public static final String resultCode8 = "8";
    public static final String resultCode7 = "7";
    public static final String resultCode6 = "6";
    public static final String resultCode5 = "5";
    public static final String resultCode4 = "4";
    public static final String resultCode3 = "3";
    /**
     * deviceImsi1Key holds the text "deviceImsi1", and the IMEI and MAC keys below follow the same
     * pattern.
     */
    public static final String deviceImsi2Key = "deviceImsi2";
    public static final String deviceImsi1Key = "deviceImsi1";
    /**
     * sdkFlagOne, sdkModeOne and resultCode1 all hold "1", so equals cannot tell them apart; only
     * the place each is used gives it meaning.
     */
    public static final String sdkFlagTwo = "2";
    public static final String sdkFlagOne = "1";
    public static final String sdkModeOne = "1";
    public static final String sdkModeZero = "0";
    /**
     * Every logger and task name ends in ShanYanLogger or ShanYanTask.
     */
    public static final String processLoggerName = "ProcessShanYanLogger";
    public static final String exceptionTaskName = "ExceptionShanYanTask";
    public static final String logInfoTaskName = "LogInfoShanYanTask";
    public static final String preFetchDnsTaskName = "PreFetchDnsShanYanTask";
    public static final String checkAuthEnableTaskName = "CheckAuthEnableShanYanTask";
    public static final String checkPermissionTaskName = "CheckPermissionShanYanTask";
    public static final String networkLoggerName = "NetworkShanYanLogger";
    public static final String deviceImei1Key = "deviceImei1";
    public static final String deviceImei2Key = "deviceImei2";
    public static final String deviceMacKey = "deviceMac";

    public static final String uiTaskName = "UIShanYanTask";

    public static final String activityLifecycleTaskName = "ActivityLifecycleShanYanTask";

    public static final String innerCodeKey = "innerCode";
    public static final String innerDescKey = "innerDesc";

    /**
     * As a compile-time constant this text is inlined into every class that reads it, so changing
     * it requires rebuilding those classes.
     */
    public static final String rsaPublicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";

    public static final String messageKey = "message";
    public static final String telecomKey = "telecom";
    public static final String protocolUrlKey = "protocolUrl";
    public static final String protocolNameKey = "protocolName";

    /**
     * protocolCheckHint is user-facing Chinese text; the constants below give each operator a
     * title, an agreement URL and an agreement name.
     */
    public static final String protocolCheckHint = "请勾选协议";

    /**
     * Each cmcc, ctcc or cucc group is a title, URL and name set; when one member of a group
     * changes, check the other two still match it.
     */
    public static final String cmccProtocolTitle = "中国移动提供认证服务";
    public static final String ctccProtocolTitle = "天翼账号提供认证服务";
    public static final String cuccProtocolTitle = "中国联通提供认证服务";
    public static final String cuccProtocolUrl = "https://auth.wosms.cn/html/oauth/protocol2.html";
    public static final String cuccProtocolName = "中国联通认证服务协议";
    public static final String cmccProtocolUrl = "https://wap.cmpassport.com/resources/html/contract.html";
    public static final String cmccProtocolName = "中国移动认证服务条款";
    public static final String ctccProtocolUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String ctccProtocolName = "天翼服务及隐私协议";



}
