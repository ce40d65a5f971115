/*
 * Opens the Pandora debug panel through reflection and adds a share action to its file detail
 * page. Opening first points Pandora's sandbox root at the parent of the app's external files
 * directory. It then registers an activity lifecycle hook, and static flags keep each of these two
 * steps from repeating once it has succeeded. When Pandora's dispatcher activity is created, a
 * fragment lifecycle hook adds a share item to the toolbar of the file attribute fragment, and a
 * click reads the selected file from that fragment's private field. Sharing goes through a
 * FileProvider URI and a chooser, and reflection failures are logged instead of thrown.
 */
package com.videogo.util.pandora;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import oblatix.ezopensdk.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** 集中处理调试面板打开和调试文件分享入口。 */
public final class PandoraDebugHelper {

    /**
     * Compared by exact name with runtime class names, so these strings must match the Pandora
     * classes.
     */
    private static final String DISPATCHER = "tech.linjiang.pandora.ui.Dispatcher";
    private static final String FILE_FRAGMENT = "tech.linjiang.pandora.ui.fragment.FileAttrFragment";
    /**
     * Fixed item id that lets a later injection detect that the share item is already present.
     */
    private static final int MENU_SHARE_FILE = 0x70640001;
    private static final String TAG = "PandoraDebugHelper";
    /**
     * Set before registering the callbacks, so the activity hook is added at most once per
     * process.
     */
    private static boolean fileShareHookInstalled;
    /**
     * Set only after the reflective write succeeds, so a failed attempt is tried again on the next
     * open.
     */
    private static boolean sandboxRootConfigured;

    private PandoraDebugHelper() {
    }

    public static void open(Activity activity) {// 通过反射调用 Pandora
        // Runs before Pandora is opened, so the sandbox path is already written when the panel
        // starts.
        configureSandboxRoot(activity);
        installFileShareHook(activity.getApplication());
        try {
            // Resolved by name at runtime; if Pandora is missing, the ClassNotFoundException is
            // caught and only logged.
            Class<?> pandoraClass = Class.forName("tech.linjiang.pandora.Pandora");
            // Static get() is invoked with a null receiver, and its result is the target of
            // open().
            Object pandora = pandoraClass.getMethod("get").invoke(null);
            pandoraClass.getMethod("open").invoke(pandora);
        } catch (ReflectiveOperationException | SecurityException e) {
            Log.e(TAG, "打开 Pandora 失败", e);
        }
    }

    private static void installFileShareHook(Application application) {// 仅安装一次，监听 Pandora 页面
        if (fileShareHookInstalled) {
            return;
        }
        fileShareHookInstalled = true;
        // Shown code never unregisters these callbacks, so they stay for the life of the
        // application.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only Pandora's dispatcher activity is handled, and it must be a FragmentActivity
                // for its fragment manager to be reached.
                if (!DISPATCHER.equals(activity.getClass().getName())
                        || !(activity instanceof FragmentActivity)) {
                    return;
                }

                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // The true flag makes the registration recursive, so fragments in child fragment
                // managers are observed as well.
                fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(
                            FragmentManager fragmentManager,
                            Fragment fragment,
                            View view,
                            Bundle savedInstanceState
                    ) {
                        // Injection runs both on view creation and on resume, and the id check in
                        // injectShareMenu keeps it to one item.
                        injectShareMenu(fragment);
                    }

                    @Override
                    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
                        injectShareMenu(fragment);
                    }
                }, true);
                // Also handles fragments already in the manager when the activity is created.
                for (Fragment fragment : fragmentManager.getFragments()) {
                    injectShareMenu(fragment);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void injectShareMenu(Fragment fragment) {
        // Only the file attribute fragment is changed, and only while it still has a context.
        if (!FILE_FRAGMENT.equals(fragment.getClass().getName()) || fragment.getContext() == null) {
            return;
        }

        try {
            // getToolbar may be declared on a superclass, hence the hierarchy walk; a result that
            // is not a Toolbar throws ClassCastException, which is caught below.
            Toolbar toolbar = (Toolbar) invokeNoArgMethod(fragment, "getToolbar");
            Menu menu = toolbar.getMenu();
            // Repeated callbacks reach this point, and the id check stops a second share item from
            // being added.
            if (menu.findItem(MENU_SHARE_FILE) != null) {
                return;
            }

            MenuItem shareItem = menu.add(-1, MENU_SHARE_FILE, 6, R.string.pandora_share_action);
            // Kept in the overflow menu and never shown as a toolbar action.
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            shareItem.setOnMenuItemClickListener(item -> {
                // The file is read at click time, so the value is the fragment's field at that
                // moment.
                File file = getSelectedFile(fragment);
                Activity activity = fragment.getActivity();
                // Sharing needs a live activity and a readable regular file; otherwise a failure
                // toast is shown if the fragment still has a context.
                if (activity != null && file != null && file.isFile() && file.canRead()) {
                    shareFile(activity, file);
                } else if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), R.string.pandora_share_failed, Toast.LENGTH_LONG).show();
                }
                // Returning true marks the click as consumed.
                return true;
            });
        } catch (ReflectiveOperationException | SecurityException | ClassCastException e) {
            Log.e(TAG, "添加 Pandora 文件分享菜单失败", e);
        }
    }

    private static Object invokeNoArgMethod(Object target, String methodName)
            throws ReflectiveOperationException {
        // 沿继承链向上查找声明的方法
        Class<?> currentClass = target.getClass();
        while (currentClass != null) {
            try {
                // getDeclaredMethod finds private methods but only on the exact class, so each
                // superclass is tried until getSuperclass returns null.
                Method method = currentClass.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException ignored) {
                currentClass = currentClass.getSuperclass();
            }
        }
        // Thrown when no class in the chain declares the method; an exception thrown by the method
        // itself comes out as InvocationTargetException.
        throw new NoSuchMethodException(methodName);
    }

    private static File getSelectedFile(Fragment fragment) {
        try {
            // Only fields declared on the fragment's own class are searched, not those on its
            // superclasses.
            Field fileField = fragment.getClass().getDeclaredField("file");// 反射读取当前页面的文件字段
            fileField.setAccessible(true);
            Object value = fileField.get(fragment);
            // A null or non-File value gives null, which the click handler treats as a failure.
            return value instanceof File ? (File) value : null;
        } catch (ReflectiveOperationException | SecurityException e) {
            Log.e(TAG, "读取 Pandora 当前文件失败", e);
            return null;
        }
    }

    private static void shareFile(Activity activity, File file) {// 通过 FileProvider 分享文件
        try {
            // The authority must match a FileProvider declared for this package, and a file
            // outside its configured paths makes getUriForFile throw IllegalArgumentException,
            // which is caught below.
            Uri uri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".pdFileProvider",
                    file
            );
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType(resolveMimeType(file))
                    .putExtra(Intent.EXTRA_STREAM, uri);
            // ClipData together with the read grant flag lets the receiving app open the content
            // URI.
            intent.setClipData(ClipData.newRawUri(file.getName(), uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pandora_share_chooser)));
        } catch (RuntimeException e) {
            Log.e(TAG, "分享文件失败", e);
            Toast.makeText(activity, R.string.pandora_share_failed, Toast.LENGTH_LONG).show();
        }
    }

    private static String resolveMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // The extension is lowercased so that "A.TXT" and "a.txt" map to the same type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // Unknown extensions fall back to the generic binary type.
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    private static void configureSandboxRoot(Activity activity) {// 把 Pandora 的沙盒根目录设为应用外部存储目录
        if (sandboxRootConfigured) {
            return;
        }

        File externalFilesDir = activity.getExternalFilesDir(null);
        // The parent of the files directory is the app's external directory, so the sandbox also
        // reaches sibling folders such as cache.
        File externalRoot = externalFilesDir == null ? null : externalFilesDir.getParentFile();
        // External storage can be unavailable; the flag stays false so a later open tries again.
        if (externalRoot == null) {
            Log.w(TAG, "应用外部存储目录不可用");
            return;
        }

        try {
            Field rootPathField = Class.forName("tech.linjiang.pandora.sandbox.Sandbox")// 反射写入 Pandora 沙盒路径
                    .getDeclaredField("ROOT_PATH");
            rootPathField.setAccessible(true);
            // ROOT_PATH is static, so null is passed as the instance.
            rootPathField.set(null, externalRoot.getAbsolutePath());
            sandboxRootConfigured = true;
        } catch (ReflectiveOperationException | SecurityException e) {
            Log.e(TAG, "设置 Pandora 沙盒根目录失败", e);
        }
    }
}
