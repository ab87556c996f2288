/*
 * Requests runtime permissions and calls back only when every permission is granted. If all are
 * already held, the callback runs at once. Otherwise a headless PermissionFragment is added to the
 * FragmentActivity found behind the context. It asks for the permissions in onCreate, removes
 * itself when the result arrives, and then calls success; a denial produces no call at all.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 运行时权限申请：已授权时直接回调；否则通过一个无界面的 Fragment 申请，全部授予后回调，拒绝时不回调
 */
public class PermissionUtils {

    /**
     * Tag of the headless fragment; several concurrent requests may share it.
     */
    private static final String TAG = "PermissionUtils";

    public interface IPermission {
        /**
         * 全部权限已授予
         */
        void success(int requestCode);
    }

    /**
     * Instances hold no state, so each call gets a fresh, interchangeable object.
     */
    public static PermissionUtils newInstance() {
        return new PermissionUtils();
    }

    public void requestPermission(Context context, String[] permissions, int requestCode, IPermission callback) {
        if (hasAll(context, permissions)) {
            callback.success(requestCode);
            return;
        }
        // Nothing is requested unless the context unwraps to a FragmentActivity, and the caller
        // gets no callback in that case.
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // After onSaveInstanceState the request is dropped, not queued, so calls from a stopping
        // screen do nothing.
        if (manager.isStateSaved()) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fields are set directly instead of through arguments, so they live only in this
        // instance and are gone if the system recreates the fragment.
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        // 可能在 Fragment 生命周期回调中调用，用异步提交避免嵌套执行事务
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        // Follows the chain of base contexts, so a ContextThemeWrapper around an Activity still
        // resolves to it; an application context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 代为申请权限并接收结果，结果返回后自行移除
     */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private int requestCode;
        private IPermission callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 被系统重建时没有回调可用
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] perms, @NonNull int[] grantResults) {
            // An empty result array, as for a cancelled request, counts as not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The fragment removes itself before the callback runs, so a new request made from
            // inside the callback does not meet a stale fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && callback != null) {
                callback.success(code);
            }
        }
    }
}
