/*
 * Tracks runtime-permission requests in a static map keyed by request code and reports each
 * outcome through a PermissionCallback. requestPermissions stores the request, and on API 23 and
 * above checkAndRequestPermission either calls back at once or asks the system for the missing
 * permissions only. The host activity must forward its permission results to handleResult and call
 * onResume from its own onResume. A denial opens a settings dialog whose positive button sets a
 * flag, and onResume then rechecks the most recent request. Granted requests leave the map; denied
 * ones stay so they can be rechecked.
 */
package oblatix.ezopensdkcommon.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import oblatix.ezopensdkcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类
 * 
 * 特性：
 * 1. 使用 PermissionCallback 接口返回结果，提高回调代码可读性
 * 2. 内部管理多个权限请求，一个页面可以同时有多个权限申请
 * 3. 用户点击"去设置"后，回到页面自动重新检测，一旦授权通过则自动触发回调
 */
public class EZPermissionUtil {

    /**
     * 权限申请结果回调接口
     */
    public interface PermissionCallback {
        /**
         * 权限申请成功
         */
        void onPermissionsGranted();

        /**
         * 权限申请被拒绝
         */
        default void onPermissionsDenied() {}
    }

    /**
     * 待处理的权限申请请求队列，key 为 requestCode
     */
    private static final SparseArray<PermissionRequest> sPendingRequests = new SparseArray<>();

    /**
     * 是否用户点击"去设置"按钮，通过 sLastRequestCode 可以知道回调哪个权限的申请结果
     */
    private static boolean sIsFromPermissionSetting = false;

    /**
     * 最近一次发起权限请求的 requestCode
     */
    private static int sLastRequestCode = -1;

    /**
     * 权限申请方法
     *
     * @param activity    调用权限申请的Activity
     * @param permissions 要申请的权限列表
     * @param requestCode 权限申请码
     * @param callback    权限申请结果回调
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          int requestCode, PermissionCallback callback) {
        // 记录本次权限请求信息
        PermissionRequest request = new PermissionRequest(activity, permissions, requestCode, callback);
        // Reusing a request code replaces the earlier pending entry, and only this latest code is
        // rechecked when returning from settings.
        sPendingRequests.put(requestCode, request);
        sLastRequestCode = requestCode;

        // Below M, permissions are granted at install time, so the callback fires synchronously
        // without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // M及以上运行时申请权限
            checkAndRequestPermission(request);
        } else {
            // 安装时获取权限
            sPendingRequests.remove(requestCode);
            callback.onPermissionsGranted();
        }
    }

    /**
     * 权限回调结果处理
     *
     * @param requestCode  权限申请码
     * @param permissions  申请权限数组
     * @param grantResults 授权结果集合
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for codes not registered here, or already granted and removed, are ignored.
        PermissionRequest request = sPendingRequests.get(requestCode);
        if (request == null) return;

        if (hasAllPermissionsGranted(grantResults)) {
            // 全部权限已授予，返回成功
            sPendingRequests.remove(requestCode);
            request.callback.onPermissionsGranted();
        } else {
            // The denied request stays in sPendingRequests so that onResume can recheck it after
            // the settings screen; onPermissionsDenied runs before the dialog is shown.
            request.callback.onPermissionsDenied();
            try {
                showPermissionDialog(request.activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理从系统设置页面返回时的权限检测
     */
    public static void onResume(Activity activity) {
        // Runs once per settings trip: the flag is cleared before the recheck, so later resumes do
        // nothing until the dialog button sets it again. Requests other than sLastRequestCode are
        // not rechecked.
        if (sIsFromPermissionSetting && sLastRequestCode >= 0) {
            sIsFromPermissionSetting = false;
            PermissionRequest request = sPendingRequests.get(sLastRequestCode);
            if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 重新检测，若通过则自动回调
                checkAndRequestPermission(request);
            }
        }
    }

    /**
     * 遍历所有权限，缺少则进行申请，已有权限则触发成功回调
     */
    private static void checkAndRequestPermission(PermissionRequest request) {
        List<String> lackedPermissions = new ArrayList<>();
        // 遍历每一个申请的权限，把没有通过的权限放入集合
        for (String permission : request.permissions) {
            // Only missing permissions are collected, so with three requested and one already
            // granted, the system prompt covers the other two.
            if (request.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(permission);
            }
        }
        if (lackedPermissions.isEmpty()) {
            // 全部权限通过，返回成功回调
            sPendingRequests.remove(request.requestCode);
            request.callback.onPermissionsGranted();
        } else {
            // 申请权限
            String[] requestPermissions = new String[lackedPermissions.size()];
            lackedPermissions.toArray(requestPermissions);
            // The system answers asynchronously through the activity, which must pass the result
            // on to handleResult with the same requestCode.
            request.activity.requestPermissions(requestPermissions, request.requestCode);
        }
    }

    /**
     * 展示权限缺失弹框
     */
    private static void showPermissionDialog(Activity activity) {
        new IOSAlertDialog.Builder(activity)
                .setMessage(R.string.permission_dialog_message)
                .setNegativeButton(R.string.permission_dialog_cancel, null)
                .setPositiveButton(R.string.permission_dialog_go_settings, v -> {
                    // 标记来自权限设置页，回到APP后触发权限检测
                    sIsFromPermissionSetting = true;
                    // 跳转APP应用详情页
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI opens this app's own details screen.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 检查是否所有权限都被授予
     */
    private static boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so it does not count as granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Any PERMISSION_DENIED entry fails the whole request; for example, {GRANTED, DENIED}
        // returns false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 内部类：封装单个权限请求
     */
    private static class PermissionRequest {
        /**
         * Set once; the activity is kept so the check, the system prompt and the settings dialog
         * all use the page that made the request.
         */
        final Activity activity;
        final String[] permissions;
        final int requestCode;
        final PermissionCallback callback;

        PermissionRequest(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
            this.activity = activity;
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
        }
    }
}
