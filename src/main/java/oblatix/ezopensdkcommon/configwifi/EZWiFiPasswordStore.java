/*
 * Keeps remembered Wi-Fi passwords, keyed by SSID, in a process-wide map backed by a JSON object
 * file in the app's files directory. The file is read lazily on the first get or save and never
 * again. Every later change rewrites the whole map to a temporary file and renames it over the
 * real one. Both public methods are synchronized on the class, so that lock guards the map and the
 * loaded flag.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Context;
import android.text.TextUtils;

import com.ez.baselib.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * App-private Wi-Fi password store.
 *
 * <p>The file is stored in getFilesDir(), so it is available for direct File
 * access and is not shared with other apps through Context APIs, SAF or
 * FileProvider.</p>
 */
public final class EZWiFiPasswordStore {
    private static final String TAG = "EZWiFiPasswordStore";
    private static final String FILE_NAME = "oblatix_wifi_password_map.json";
    /**
     * Shared by all callers for the life of the process; it holds whatever ensureLoaded read plus
     * every later save.
     */
    private static final Map<String, String> PASSWORD_MAP = new HashMap<>();
    private static boolean loaded = false;

    private EZWiFiPasswordStore() {
    }

    public static synchronized void save(Context context, String ssid, String password) {
        // Empty names or passwords are ignored, so calling save with an empty password never
        // removes an existing entry.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            return;
        }
        ensureLoaded(context);
        // Skips the disk write when the stored value is already identical.
        if (password.equals(PASSWORD_MAP.get(ssid))) {
            return;
        }
        PASSWORD_MAP.put(ssid, password);
        writeToFile(context);
    }

    public static synchronized String get(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        ensureLoaded(context);
        return PASSWORD_MAP.get(ssid);
    }

    private static void ensureLoaded(Context context) {
        if (loaded) {
            return;
        }
        // Set before reading, so a missing or unreadable file is not tried again. The map then
        // starts empty, and the next save rewrites the file from it.
        loaded = true;

        File file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return;
        }

        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                PASSWORD_MAP.put(key, json.optString(key));
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "load wifi password file failed: " + e);
            // Drops any entries parsed before the failure, so a partly read file leaves no
            // half-loaded state.
            PASSWORD_MAP.clear();
        }
    }

    private static void writeToFile(Context context) {
        File dir = context.getApplicationContext().getFilesDir();
        File tmpFile = new File(dir, FILE_NAME + ".tmp");
        File file = new File(dir, FILE_NAME);

        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : PASSWORD_MAP.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }

            try (FileOutputStream out = new FileOutputStream(tmpFile)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                // Forces the bytes to storage before the rename, so the target is replaced only by
                // a fully written file.
                out.getFD().sync();
            }

            // If the rename fails, the old file, if any, stays as it was, while the map already
            // holds the new value for this process.
            if (!tmpFile.renameTo(file)) {
                LogUtil.i(TAG, "rename wifi password file failed");
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "save wifi password file failed: " + e);
        }
    }
}
