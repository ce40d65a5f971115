/*
 * Runs as an IntentService. startAction queues an intent carrying a version code. onHandleIntent
 * then runs on the service's worker thread: it downloads that version's APK into the app's private
 * files and opens the package installer on it through a FileProvider URI. Intents are handled one
 * at a time, so two downloads never overlap. A failed download is only logged, and no installer
 * opens.
 */
package mobi.fenvonix.jianganshuiwu.version;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.util.L;

/**
 * Downloads the APK of the given version from the server in the background, then hands it to the
 * package installer.
 */
public class ApkDownloadService extends IntentService {

    private static final String TAG = "ApkDownloadService";
    private static final String EXTRA_VERSION = "version_code";

    public ApkDownloadService() {
        super(TAG);
    }

    public static void startAction(Context context, int versionCode) {
        Intent intent = new Intent(context, ApkDownloadService.class);
        intent.putExtra(EXTRA_VERSION, versionCode);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 0 when the extra is missing, which requests 0.apk.
        int versionCode = intent.getIntExtra(EXTRA_VERSION, 0);
        // Version 12, for example, goes to files/apk/12.apk; downloading the same version again
        // overwrites that file.
        File apk = new File(new File(getFilesDir(), "apk"), versionCode + ".apk");
        try {
            download(BaseConnData.base_h5_url + "apk/" + versionCode + ".apk", apk);
        } catch (IOException e) {
            L.e(TAG, e.getMessage());
            return;
        }
        // getUriForFile throws IllegalArgumentException when the provider with this authority has
        // no path that covers the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK is required to
        // start an activity from a service.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed: " + conn.getResponseCode() + " " + url);
            }
            // Creates the apk directory on first use and leaves it as it is afterwards.
            file.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } finally {
            conn.disconnect();
        }
    }
}
