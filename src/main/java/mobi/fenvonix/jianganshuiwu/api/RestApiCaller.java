/*
 * Runs one JSON POST per task. execute takes a params object with its url and body set;
 * doInBackground sends it and builds a result; onPostExecute passes that result to the handler
 * given at construction. The status is always set, but the JSON body stays null when no answer
 * came, so handlers must check the status before reading the result.
 */
package mobi.fenvonix.jianganshuiwu.api;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs a JSON request in the background and hands the reply to its handler on the UI thread.
 * The status is the HTTP status, or 0 when no answer came.
 */
public class RestApiCaller extends AsyncTask<RestApiCaller.RestApiCallerParams, Void, RestApiCaller.RestApiCallerResult> {

    private static final int TIMEOUT_MILLIS = 15 * 1000;

    private final RestApiCallerHandler mHandler;

    public RestApiCaller(RestApiCallerHandler handler) {
        mHandler = handler;
    }

    @Override
    protected RestApiCallerResult doInBackground(RestApiCallerParams... params) {
        RestApiCallerResult result = new RestApiCallerResult();
        HttpURLConnection conn = null;
        try {
            // Only the first params object is sent; any further ones are ignored.
            conn = (HttpURLConnection) new URL(params[0].url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(params[0].params.toString().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            // For statuses of 400 and above the body is in the error stream, and getInputStream
            // would throw instead of giving the server's message.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream can return null when there is no body; the empty string then fails
            // JSON parsing and the result becomes an empty object.
            String body = in == null ? "" : read(in);
            result.status = status;
            try {
                result.result = new JSONObject(body);
            } catch (JSONException e) {
                // An answer that is no JSON object keeps its status, with an empty result.
                result.result = new JSONObject();
            }
        } catch (IOException e) {
            // No answer: the caller sees status 0.
            e.printStackTrace();
            result.status = 0;
        } finally {
            if (conn != null) {
                // Runs on success and failure alike, so every call releases its connection.
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(RestApiCallerResult result) {
        if (mHandler != null) {
            mHandler.handle(result);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the server names.
        return bytes.toString("UTF-8");
    }

    public static class RestApiCallerParams {
        private String url;
        private JSONObject params;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setParams(JSONObject params) {
            this.params = params;
        }
    }

    public static class RestApiCallerResult {
        private int status;
        private JSONObject result;

        public int getStatus() {
            return status;
        }

        public JSONObject getResult() {
            return result;
        }
    }

    public interface RestApiCallerHandler {
        void handle(RestApiCallerResult result);
    }
}
