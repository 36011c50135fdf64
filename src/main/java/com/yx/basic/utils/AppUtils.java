/*
 * Collects device, app and process facts and opens a few system screens. Device identifiers (IMEI,
 * MEID, per-slot ids, MAC address, Android ID) come from TelephonyManager, WifiManager and
 * Settings, behind permission checks made through checkHasPermission, and are memoized in a static
 * in-memory map. getUniqueId tries them in a fixed order, and getDeviceId hashes the winning value
 * into an id kept in default SharedPreferences. ROM detection and root detection start shell
 * processes (getprop, ls -l) and cache their results, in SharedPrefsUtils and in a volatile field.
 * The other helpers build camera, call and settings intents, resolve the process name and restart
 * the app.
 */
package com.yx.basic.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import theme.ThemeManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS;
import static android.provider.Settings.EXTRA_APP_PACKAGE;
import static android.provider.Settings.EXTRA_CHANNEL_ID;

/**
 * All members are static, so the cached values in the fields below are shared by every caller in
 * the process.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    //用于缓存设备唯一识别码的K-V存储空间
    private static final Map<String, String> deviceUniqueIdentifiersMap = new HashMap<>();
    /**
     * Holds permissions already found granted, or assumed granted when no ContextCompat class
     * loads. A hit skips the reflective check entirely.
     */
    private static final Set<String> mPermissionGrantedSet = new HashSet<>();
    private static final String KEY_MEID = "meid";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_MAC_ADDRESS = "mac_address";
    /**
     * Used as a prefix: slot 0 is cached under slot_device_id0 and slot 1 under slot_device_id1.
     */
    private static final String KEY_SLOT_ID = "slot_device_id";
    /**
     * These are lazily filled caches where 0, null or empty means not yet computed. The first
     * caller does the work, and volatile makes the stored value visible to other threads.
     */
    private static volatile int sVersionCode;
    private static volatile String sVersionName;
    private static volatile Boolean sIsDebug;
    private static volatile Boolean sIsRootDevice;
    private static volatile String sEquipment;
    private static volatile String sDeviceId;
    private static final String marshmallowMacAddress = "02:00:00:00:00:00";

    /**
     * Vendor ROM families recognised by getSystem, each carrying a display label. getSystem
     * persists the label, not the constant name.
     */
    public enum AndroidSystem {
        MIUI("小米"),
        FLYME("魅族"),
        EMUI("华为荣耀"),
        COLOR("OPPO"),
        FUNTOUCH("vivo"),
        SMARTISAN("锤子"),
        ONEPLUS("一加"),
        OTHERS("其他");

        private final String name;

        AndroidSystem(String name) {
            this.name = name;
        }

        /**
         * Package-private accessor for the label. getSystem uses it to store the cached value and
         * systemForLabel uses it to match that value.
         */
        static String getName(AndroidSystem androidSystem) {
            return androidSystem.name;
        }

        /**
         * Parses a constant name such as MIUI, not a display label. Empty input yields null, and
         * an unknown name makes valueOf throw IllegalArgumentException.
         */
        public static AndroidSystem valueOfName(String systemName) {
            if (TextUtils.isEmpty(systemName)) {
                return null;
            }
            return valueOf(systemName);
        }
    }

    /**
     * Returns null when file is null. Otherwise the parent directories are created first so the
     * camera app has a place to write its output.
     */
    public static Intent buildImageCaptureIntent(Activity activity, File file) {
        if (file == null) {
            return null;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a content URI from FileProvider is used instead of a file URI. The authority
        // packageName + ".provider" must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //赋予被调用的相机临时读写该文件Uri的权限
            pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationInfo().packageName + ".provider", file);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Below API 24 the raw file URI is put into EXTRA_OUTPUT directly.
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // Adds an outputFormat extra carrying the name of the JPEG compress format.
        pictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return pictureIntent;
    }

    /**
     * 申请拨号权限，授权后拨打电话
     */
    public static void callPhone(FragmentActivity activity, String phoneNumber) {
        // The permission request is asynchronous, and the call starts only when the subscriber
        // receives true; a denial does nothing. ACTION_CALL places the call without going through
        // the dialer, which is why CALL_PHONE must be granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Consults the granted-set cache first, otherwise calls ContextCompat.checkSelfPermission
     * through reflection. Only granted results are cached, so a denied permission is checked again
     * next time. If neither ContextCompat class loads, the permission counts as granted. Any
     * reflection exception also returns true, because result starts as true.
     */
    public static boolean checkHasPermission(Context context, String permission) {
        boolean result = true;
        try {
            if (mPermissionGrantedSet.contains(permission)) {
                return true;
            }
            // The support-library class is tried first, then androidx. classForName returns null
            // instead of throwing when a class is absent.
            Class<?> clazz = classForName("android.support.v4.content.ContextCompat");
            if (clazz == null) {
                clazz = classForName("androidx.core.content.ContextCompat");
            }
            if (clazz == null) {
                mPermissionGrantedSet.add(permission);
                return true;
            }
            Method method = clazz.getMethod("checkSelfPermission", new Class<?>[]{Context.class, String.class});
            Object invoke = method.invoke(null, new Object[]{context, permission});
            int rest = ((Integer) invoke).intValue();
            if (rest != PackageManager.PERMISSION_GRANTED) {
                // Logs a hint naming the manifest entry that grants the permission.
                YXLog.i(TAG, "You can fix this by adding the following to your AndroidManifest.xml file:\n"
                        + "<uses-permission android:name=\"" + permission + "\" />");
                result = false;
            } else {
                mPermissionGrantedSet.add(permission);
                result = true;
            }
        } catch (Exception e) {
            YXLog.i(TAG, e.toString());
        }
        return result;
    }

    /**
     * Scans well-known su locations once per process. A path counts only if it exists and
     * isCanExecute reports it executable.
     */
    public static boolean checkRootDevice() {
        if (sIsRootDevice == null) {
            YXLog.i(TAG, "checkRootDevice");
            // Setting false before the scan means later calls return the cached answer even if the
            // scan throws partway through.
            sIsRootDevice = false;
            String[] rootDir = {
                    "/system/bin/su", "/system/xbin/su",
                    "/system/sd/xbin/su", "/system/bin/failsafe/su",
                    "/system/sbin/su", "/sbin/su",
                    "/vendor/bin/su", "/su/bin/su",
                    "/data/local/xbin/su", "/data/local/bin/su",
                    "/data/local/su"};
            try {
                for (String path : rootDir) {
                    if (new File(path).exists() && isCanExecute(path)) {
                        YXLog.d(TAG, "path = " + path + " , isRooted = true");
                        sIsRootDevice = true;
                        break;
                    }
                }
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        }
        return sIsRootDevice;
    }

    /**
     * Loads a class by name, logging and returning null when it cannot be loaded.
     */
    private static Class<?> classForName(String name) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(name);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return clazz;
    }

    /**
     * 执行shell指令
     */
    public static String exec(String[] args) {
        // Runs the command directly through ProcessBuilder, without a shell, and joins stdout
        // lines with no separator, so output "a" then "b" becomes "ab". Stderr is not read. On
        // failure the error is logged and whatever was read so far is returned, possibly an empty
        // string.
        StringBuilder result = new StringBuilder();
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        Process process = null;
        BufferedReader reader = null;
        try {
            process = processBuilder.start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (final Exception e) {
            YXLog.e(TAG, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    YXLog.e(TAG, e);
                }
            }
            if (process != null) {
                try {
                    // Destroying the process after reading keeps it from outliving the call.
                    process.destroy();
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, or an empty string if the lookup throws.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            YXLog.e(TAG, "getAndroid Error ", e);
        }
        return androidId;

    }

    /**
     * 返回设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }


    /**
     * 获取唯一的设备标识码
     */
    public static String getDeviceId(Context context) {
        // This fast path takes no lock. Double-checked locking on AppUtils.class, with the
        // volatile field, computes and stores the id once per process.
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        synchronized (AppUtils.class) {
            if (TextUtils.isEmpty(sDeviceId)) {
                // A persisted value takes priority, which keeps the id stable across launches
                // until app data is cleared.
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                String deviceId = pref.getString("device_id", "");
                if (!TextUtils.isEmpty(deviceId)) {
                    sDeviceId = deviceId;
                    return sDeviceId;
                }
                // Brand-model plus nanoTime is used only when getUniqueId yields an empty value.
                deviceId = getUniqueId(context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getEquipment() + "-" + System.nanoTime();
                }
                // Only the first 64 characters feed KotlinExtKt.md5; for an 80-character source,
                // characters 64 to 79 are dropped.
                deviceId = KotlinExtKt.md5(
                        deviceId.substring(0, Math.min(64, deviceId.length()))
                );
                // apply writes asynchronously, but sDeviceId is set at once so this process uses
                // the new id straight away.
                pref.edit().putString("device_id", deviceId).apply();
                sDeviceId = deviceId;
            }
        }
        return sDeviceId;
    }

    /**
     * 获取设备名
     */
    public static String getEquipment() {
        // Cached as brand and model joined by a dash; for example, brand X and model Y give X-Y.
        if (TextUtils.isEmpty(sEquipment)) {
            sEquipment = getBrand() + "-" + getModel();
        }
        return sEquipment;
    }

    /**
     * 获取当前手机的IMEI号
     *
     * @return 当前手机的IMEI号
     */
    public static String getIMEI(Context context) {
        // Returns the cached IMEI when it is non-empty. Otherwise it queries TelephonyManager, but
        // only if phone-state permission is held. Exceptions are logged and the value obtained so
        // far is returned.
        String deviceId = "";
        try {
            if (deviceUniqueIdentifiersMap.containsKey(KEY_IMEI)) {
                deviceId = deviceUniqueIdentifiersMap.get(KEY_IMEI);
            }
            if (TextUtils.isEmpty(deviceId) && hasReadPhoneStatePermission(context)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // Above API 28 the IMEI is read only with carrier privileges; without them
                    // deviceId stays empty.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        if (telephonyManager.hasCarrierPrivileges()) {
                            deviceId = telephonyManager.getImei();
                        }
                    } else {
                        // API 26 to 28 use getImei, while older versions use getDeviceId.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            deviceId = telephonyManager.getImei();
                        } else {
                            deviceId = telephonyManager.getDeviceId();
                        }
                    }
                    // Whatever was read is cached, even an empty value. An empty entry is queried
                    // again on the next call because of the isEmpty check above.
                    deviceUniqueIdentifiersMap.put(KEY_IMEI, deviceId);
                }
            }
        } catch (Exception e) {
            YXLog.e(TAG, "getIMEI error " + e);
        }
        return deviceId;
    }

    /**
     * 获取 imei 或者uuid
     */
    public static String getIMEIOrUUID(Context context) {
        // The IMEI is used only when Check.isLetterOrNumber accepts it; otherwise the persisted
        // random UUID is returned.
        String imei = getIMEI(context);
        if (Check.isLetterOrNumber(imei)) {
            return imei;
        }
        return getUUID(context);
    }

    /**
     * 返回手机MAC地址，系统返回固定值02:00:00:00:00:00时改从wlan0网卡读取
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        // Lookup order is the cache, then WifiManager, then the wlan0 interface when the reported
        // address equals this placeholder.
        String marshmallowMacAddress = "02:00:00:00:00:00";
        String macAddress = "";
        try {
            if (deviceUniqueIdentifiersMap.containsKey(KEY_MAC_ADDRESS)) {
                macAddress = deviceUniqueIdentifiersMap.get(KEY_MAC_ADDRESS);
            }
            // Without ACCESS_WIFI_STATE, as judged by checkHasPermission, an empty string is
            // returned and nothing is cached.
            if (TextUtils.isEmpty(macAddress) && checkHasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Service.WIFI_SERVICE);
                if (wifiMgr == null) {
                    return macAddress;
                }
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo == null || wifiInfo.getMacAddress() == null) {
                    return macAddress;
                }
                macAddress = wifiInfo.getMacAddress();
                // If the interface lookup returns null, the placeholder is kept. If it returns an
                // empty string, that empty value replaces the placeholder and is retried next
                // call.
                if (marshmallowMacAddress.equals(macAddress)) {
                    String mac = getMacAddressByInterface();
                    if (mac != null) {
                        macAddress = mac;
                    }
                }
                // The value is cached only after WifiInfo gave an address; the early returns above
                // leave the cache untouched.
                deviceUniqueIdentifiersMap.put(KEY_MAC_ADDRESS, macAddress);
            }
        } catch (Exception e) {
            YXLog.d(TAG, "getMacAddress " + e.toString());
        }

        return macAddress;
    }

    @SuppressLint("HardwareIds")
    private static String getMacAddressByInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName()))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two hex digits plus a colon, with a negative byte shown
                    // unsigned. For example, bytes 0x0A and -1 give 0A:FF:, and the trailing colon
                    // is then removed.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getMeid(Context context) {
        String meid = "";
        Map<String, String> map = deviceUniqueIdentifiersMap;
        if (map.containsKey(KEY_MEID)) {
            meid = map.get(KEY_MEID);
        }
        if (TextUtils.isEmpty(meid) && hasReadPhoneStatePermission(context)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                meid = telephonyManager.getMeid();
            }
            map.put(KEY_MEID, meid);
        }
        return meid;

    }

    /**
     * 获取手机可用内存大小  M
     */
    public static int getMemorySize(Context context) {
        // availMem is in bytes, so dividing by 1024 * 1024 gives whole megabytes. For example,
        // 3221225472 bytes gives 3072, with any remainder truncated.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return (int) (outInfo.availMem / (1024 * 1024));
    }

    public static String getModel() {

        return Build.MODEL;
    }

    /**
     * Resolves the calling process's name through the pid-based overload.
     */
    public static String getProcessName(Context context) {
        return getProcessName(context, android.os.Process.myPid());
    }

    /**
     * Runs getprop for one property and returns its first output line. It returns null if the
     * process cannot be started or read.
     */
    private static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()),
                    1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            YXLog.e(TAG, "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * Reads the device id for a SIM slot on API 23 and later, cached per slot under KEY_SLOT_ID
     * plus the slot number. Below API 23 an empty value is cached, and empty values are retried.
     */
    public static String getSlotDeviceId(Context context, int slot) {
        String slotDeviceId = "";
        try {
            String slotKey = KEY_SLOT_ID + slot;
            Map<String, String> map = deviceUniqueIdentifiersMap;
            if (map.containsKey(slotKey)) {
                slotDeviceId = map.get(slotKey);
            }
            if (TextUtils.isEmpty(slotDeviceId) && hasReadPhoneStatePermission(context)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        slotDeviceId = telephonyManager.getDeviceId(slot);
                    }
                    map.put(slotKey, slotDeviceId);
                }
            }
        } catch (Exception e) {
            YXLog.e(TAG, "getSlotDeviceId error", e);
        }
        return slotDeviceId;
    }

    /**
     * 获取手机系统类型: MIUI，FLYME，EMUI，COLOR，FUNTOUCH，SMARTISAN，若均不属于，返回OTHERS
     */
    public static AndroidSystem getSystem() {
        try {
            // A previously stored display label is returned without probing properties again.
            AndroidSystem CACHE_ANDROID_SYSTEM = systemForLabel(SharedPrefsUtils.getTools().getString("key_systen_id"));
            if (CACHE_ANDROID_SYSTEM != null) {
                return CACHE_ANDROID_SYSTEM;
            }
            // Markers are probed in this order: MIUI, EMUI, COLOR, FUNTOUCH, SMARTISAN, and the
            // first non-empty property decides. Each probe starts a separate getprop process.
            if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) CACHE_ANDROID_SYSTEM = AndroidSystem.MIUI;
            if (CACHE_ANDROID_SYSTEM == null) {
                if (!TextUtils.isEmpty(getProp("ro.build.version.emui")))
                    CACHE_ANDROID_SYSTEM = AndroidSystem.EMUI;
            }
            if (CACHE_ANDROID_SYSTEM == null) {
                if (!TextUtils.isEmpty(getProp("ro.build.version.opporom")))
                    CACHE_ANDROID_SYSTEM = AndroidSystem.COLOR;
            }
            if (CACHE_ANDROID_SYSTEM == null) {
                if (!TextUtils.isEmpty(getProp("ro.vivo.os.version")))
                    CACHE_ANDROID_SYSTEM = AndroidSystem.FUNTOUCH;
            }
            if (CACHE_ANDROID_SYSTEM == null) {
                if (!TextUtils.isEmpty(getProp("ro.smartisan.version")))
                    CACHE_ANDROID_SYSTEM = AndroidSystem.SMARTISAN;
            }
            // FLYME is recognised from Build.DISPLAY rather than a property, and it is returned at
            // once, before the save below.
            if (CACHE_ANDROID_SYSTEM == null && Build.DISPLAY.toUpperCase().contains("FLYME")) {
                return AndroidSystem.FLYME;
            }
            if (CACHE_ANDROID_SYSTEM == null) {
                // When no marker matched, OTHERS is stored like any other result.
                CACHE_ANDROID_SYSTEM = AndroidSystem.OTHERS;
            }
            // This saves the display label, which systemForLabel later maps back to the constant.
            SharedPrefsUtils.getTools().saveString("key_systen_id", AndroidSystem.getName(CACHE_ANDROID_SYSTEM));
            return CACHE_ANDROID_SYSTEM;
        } catch (Exception e) {
            // Any exception yields OTHERS without saving.
            return AndroidSystem.OTHERS;
        }
    }

    /**
     * Maps a stored display label back to its constant by comparing labels. An empty or unknown
     * label gives null, which makes getSystem probe the properties again.
     */
    private static AndroidSystem systemForLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        for (AndroidSystem system : AndroidSystem.values()) {
            if (AndroidSystem.getName(system).equals(label)) {
                return system;
            }
        }
        return null;
    }

    /**
     * 系统SDK号
     */
    public static int getSystemSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 系统发行版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns a random UUID generated on first use and kept in default SharedPreferences under
     * uuid. It stays the same until app data is cleared.
     */
    public static String getUUID(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String UUID_STRING = "uuid";
        String uniqueId = pref.getString(UUID_STRING, null);
        if (uniqueId == null) {
            uniqueId = java.util.UUID.randomUUID().toString();
            pref.edit().putString(UUID_STRING, uniqueId).apply();
        }
        return uniqueId;
    }

    /**
     * Returns the first identifier that Check.isNotEmpty accepts, in this order: IMEI, Android ID,
     * slot 0 id, slot 1 id, MEID, MAC address. If none qualifies, or any step throws, the
     * persisted UUID from getUUID is returned.
     */
    public static String getUniqueId(Context context) {
        String unipueId = "";
        try {
            unipueId = getIMEI(context);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- imei = " + unipueId);
                return unipueId;
            }
            unipueId = getAndroidId(context);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- androidId = " + unipueId);
                return unipueId;
            }
            unipueId = getSlotDeviceId(context, 0);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- slot0  = " + unipueId);
                return unipueId;
            }
            unipueId = getSlotDeviceId(context, 1);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- slot1  = " + unipueId);
                return unipueId;
            }
            unipueId = getMeid(context);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- meid  = " + unipueId);
                return unipueId;
            }
            unipueId = getMacAddress(context);
            if (Check.isNotEmpty(unipueId)) {
                YXLog.d(TAG, "getUniqueId --- mac  = " + unipueId);
                return unipueId;
            }
        } catch (Exception e) {
            YXLog.e(TAG, "unipueId  error ", e);
        }
        return getUUID(context);
    }

    /**
     * Loaded from BaseApplication.get() while sVersionCode is still 0, then served from the field.
     */
    public static int getVersionCode(Context context) {
        if (sVersionCode == 0) {
            sVersionCode = BaseApplication.get().getVersionCode();
        }

        return sVersionCode;
    }

    /**
     * Loaded from BaseApplication.get() while sVersionName is empty, then served from the field.
     */
    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(sVersionName)) {
            sVersionName = BaseApplication.get().getVersionName();
        }
        return sVersionName;
    }

    /**
     * Opens the system app-details page for this package. Failures, such as no activity handling
     * the intent, are logged and swallowed.
     */
    public static void gotoAppDetailsSettings(Context context) {
        try {
            Intent localIntent = new Intent();
            // Needed when the context is not an activity.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            YXLog.e(TAG, e.toString());
        }
    }

    /**
     * 跳转到应用通知设置页，失败时跳转到应用详情页
     */
    public static void gotoNotificationSetting(Context context) {
        // Passes the package and uid both under the Settings extras and under the app_package and
        // app_uid keys. If starting the activity throws, the app-details page is opened instead.
        try {
            String packageName = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            Intent intent = new Intent();
            intent.setAction(ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(EXTRA_CHANNEL_ID, uid);
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
            context.startActivity(intent);
        } catch (Exception e) {
            gotoAppDetailsSettings(context);
            YXLog.e(TAG, e.toString());
        }
    }

    /**
     * Above API 28 this checks READ_PRECISE_PHONE_STATE, otherwise READ_PHONE_STATE. A missing
     * permission is logged and reported as false, and every TelephonyManager read in this class is
     * gated on it.
     */
    private static boolean hasReadPhoneStatePermission(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!checkHasPermission(context, Manifest.permission.READ_PRECISE_PHONE_STATE)) {
                YXLog.i(TAG, "Don't have permission " + Manifest.permission.READ_PRECISE_PHONE_STATE + ",getDeviceID failed");
                return false;
            }
        } else if (!checkHasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            YXLog.i(TAG, "Don't have permission " + Manifest.permission.READ_PHONE_STATE + ",getDeviceID failed");
            return false;
        }
        return true;
    }

    /**
     * Runs ls -l on the path and inspects the owner-execute column of the first output line. In
     * -rwsr-xr-x, the character at index 3 is s, which counts, and so does x. Short or missing
     * output, or an IOException, gives false.
     */
    private static boolean isCanExecute(String filePath) {
        Process p = null;
        BufferedReader in = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            // 获取返回内容
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String str = in.readLine();
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x') {
                    return true;
                }
            }
        } catch (IOException e) {
            YXLog.e(TAG, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    YXLog.e(TAG, e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    /**
     * 判断当前包是否开启了调试状态
     *
     * @param context: 上下文
     * @return 若为true说明开启了调试状态，反之则未开启
     */
    public static boolean isDebug(Context context) {
        // Computed once from the FLAG_DEBUGGABLE bit of the application info, then cached for the
        // process.
        if (sIsDebug == null) {
            sIsDebug = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return sIsDebug != null && sIsDebug.booleanValue();
    }

    /**
     * An empty process name counts as the main process. Otherwise the name must equal the package
     * name, so a process named package:push is not main.
     */
    public static boolean isMainProcess(Context context) {
        String mainProcessName = getProcessName(context);
        return TextUtils.isEmpty(mainProcessName) || context.getPackageName().equals(mainProcessName);
    }

    /**
     * Compares the main looper's thread with the calling thread.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Reports the app-wide notification switch as NotificationManagerCompat sees it.
     */
    public static boolean isNotificationsEnabled(Context context) {

        return NotificationManagerCompat.from(context).areNotificationsEnabled();

    }

    /**
     * True only when ThemeManager's current skin name equals white.skin.
     */
    public static boolean isWhiteSkin() {
        return "white.skin".equals(ThemeManager.getInstance().getCurrentSkin());
    }

    //重启应用：启动入口页并结束当前进程
    public static void relaunchApp(@NonNull Context context) {
        // Starts the launcher activity by its explicit class name in a fresh, cleared task, then
        // kills its own process. The start must come first because nothing after killProcess runs,
        // and System.exit follows as a further exit call.
        String packageName = context.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, "com.fentalor.stock.enter.LauncherActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Starts the capture intent for a result under reqCode. When no camera app handles it, a long
     * toast shows basic_camera_no_ready instead.
     */
    public static void startImageCapture(Activity activity, File file, int reqCode) {
        Intent pictureIntent = buildImageCaptureIntent(activity, file);
        try {
            activity.startActivityForResult(pictureIntent, reqCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.basic_camera_no_ready), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Each step below runs only if the previous one left the name empty. First,
     * Application.getProcessName on API 28 and later, which names the current process whatever pid
     * is. Next, the first line of /proc/pid/cmdline. Last, a scan of running app processes for the
     * current pid. The result is an empty string when all three fail.
     */
    public static String getProcessName(Context context, int pid) {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            try {
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
                    processName = br.readLine();
                    if (!TextUtils.isEmpty(processName)) {
                        // trim also drops the NUL characters that pad cmdline, since they sort
                        // below the space character.
                        processName = processName.trim();
                    }
                }
            } catch (Throwable throwable) {
                YXLog.e(TAG, throwable);
            }
        }
        if (TextUtils.isEmpty(processName)) {
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                List<android.app.ActivityManager.RunningAppProcessInfo> runningAppProcessList = am.getRunningAppProcesses();
                // The loop keeps the name of the entry whose pid equals the caller's own pid.
                for (android.app.ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessList) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                    }
                }
            }
        }
        return processName;
    }
}
