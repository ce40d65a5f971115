/*
 * Wraps one shared OkHttp client to send form POSTs and GETs, build each URL from a stored host
 * unless a direct address is requested, and hand the response text to a BaseResponse parser. Call
 * init once with a Context before getInstance, because the instance is null until then. POST
 * inputs are converted into name-to-value maps: from NameValuePair lists, or from BaseInfo and
 * HeaderInfo objects through ReflectionUtils. Those maps then feed a single map-based post.
 * Failures become BaseException codes: 200000 plus the HTTP status, 200001 for an unparsable body,
 * and 300009 to 300012 for transport errors.
 */
package com.ez.network;

import android.content.Context;

import com.ez.baselib.utils.AppSpUtils;
import com.ez.baselib.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RestfulUtils {
    public static final String TAG = "EZRTC";
    /**
     * Both timeouts are in milliseconds, so 30 * 1000 gives 30 seconds for connecting and for
     * reading.
     */
    private final static int RESPONSE_TIMEOUT = 30 * 1000;
    private final static int CONNECT_TIMEOUT = 30 * 1000;
    private Context mContext = null;
    private OkHttpClient mCurrentHttpClient;
    /**
     * The shared instance is set only by init, so it stays null until init has run.
     */
    private static RestfulUtils mHttpUtils = null;

    /**
     * This returns null if init has not been called yet; callers get no lazy creation here.
     */
    public static RestfulUtils getInstance() {
        return mHttpUtils;
    }

    private RestfulUtils(Context context) {
        mContext = context;
        // The field is still null at this point, so getClient builds a new client, and the result
        // is stored for every later request.
        mCurrentHttpClient = getClient();
    }

    /**
     * This returns the cached client once the constructor has stored it. Only the constructor's
     * first call reaches the builder.
     */
    private OkHttpClient getClient() {
        if (mCurrentHttpClient != null) {
            return mCurrentHttpClient;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(RESPONSE_TIMEOUT, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    public Object postData(List<NameValuePair> request, String url, BaseResponse resp) throws BaseException {
        return postData(request, url, resp, false);
    }

    public Object postDataDirectUrl(List<NameValuePair> request, String url, BaseResponse resp) throws BaseException {
        return postData(request, url, resp, true);
    }

    /**
     * Each pair is copied into a HashMap, so a repeated name keeps only its last value. The form
     * fields then follow HashMap order, not list order.
     */
    private Object postData(List<NameValuePair> request, String url, BaseResponse resp, boolean isDirectAddress) throws BaseException {
        Map<String, Object> params = new HashMap<>();
        for (NameValuePair np : request) {
            params.put(np.getName(), np.getValue());
        }
        return post(null, params, url, resp, isDirectAddress);
    }

    /**
     * Parses the HTTP response body; a malformed body is reported as error 200001.
     **/
    public static Object parse(String body, BaseResponse resp) throws BaseException {
        Object returnObj = null;
        try {
            //1.parse package to a new object
            returnObj = resp.parse(body);
        } catch (JSONException e) {
            throw new BaseException(200001);
        }
        return returnObj;
    }

    /**
     * Post to the configured host and parse the response body.
     */
    public Object post(BaseInfo request, String url, BaseResponse resp) throws BaseException {
        return post(null, request, url, resp, false);
    }

    /**
     * With a null headerInfo the header map stays empty, so the request carries no extra headers.
     * The body object is always flattened by reflection, so body must be non-null.
     */
    public Object post(HeaderInfo headerInfo, BaseInfo body, String url, BaseResponse resp, boolean isDirectAddress) throws BaseException {
        Map<String, Object> headermap = new HashMap<>();
        if (headerInfo != null) {
            ReflectionUtils.NameObjectParam[] headers = ReflectionUtils.convObjectToParams(headerInfo);
            for (ReflectionUtils.NameObjectParam header : headers) {
                headermap.put(header.name, header.object);
            }
        }
        Map<String, Object> bodymap = new HashMap<>();
        ReflectionUtils.NameObjectParam[] bodys = ReflectionUtils.convObjectToParams(body);
        for (ReflectionUtils.NameObjectParam b : bodys) {
            bodymap.put(b.name, b.object);
        }
        return post(headermap, bodymap, url, resp, isDirectAddress);
    }

    /**
     * Post a form body and parse the response body.
     */
    public Object post(Map<String, Object> headerInfo, Map<String, Object> body, String url, BaseResponse resp, boolean isDirectAddress) throws BaseException {

        OkHttpClient httpClient = getClient();
        String isUrl = url;
        if (!isDirectAddress)
            isUrl = AppSpUtils.getHost(mContext) + isUrl;
        String result = null;
        try {
            Request.Builder requestBuilder;
            //the content of the httpRequest
            LogUtil.i(TAG, "Request  >>>  " + isUrl + "\n" + "headerMap:" + headerInfo + "\n" + "paramMap:" + body);
            requestBuilder = new Request.Builder().url(isUrl);
            if (headerInfo != null) {
                Set<String> set = headerInfo.keySet();
                for (String key : set) {
                    Object value = headerInfo.get(key);
                    // header() replaces any earlier header of the same name. String.valueOf turns
                    // a null value into the text "null".
                    requestBuilder.header(key, String.valueOf(value));
                }
            }
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            Set<String> set = body.keySet();
            for (String key : set) {
                Object value = body.get(key);
                formBodyBuilder.add(key, String.valueOf(value));
            }
            requestBuilder.post(formBodyBuilder.build());
            //get the response of the httpIntent
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            // This placeholder stands in for a missing body, so the log and the parser still get a
            // non-null string.
            result = "fail to get response from server!";
            if (response.body() != null)
                result = response.body().string();
            LogUtil.i(TAG, "Response <<<  " + isUrl + "\n" + result);
            int code = response.code();
            if (!response.isSuccessful()) {
                // The status is folded into the error code, so a 404 response becomes
                // BaseException(404 + 200000) = 200404.
                throw new BaseException(code + 200000);
            }
            //parse result to an Object If an exception, the generated java exception.
            return RestfulUtils.parse(result, resp);
        } catch (OutOfMemoryError | RuntimeException | IOException e) {
            e.printStackTrace();
            if (e instanceof javax.net.ssl.SSLHandshakeException) {
                throw new BaseException(300010);
            }
            if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            }
            if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            }
            throw new BaseException(300009);
        }
    }

    /**
     * GET
     */
    public Object get(String url, HeaderInfo headerInfo, BaseInfo body, BaseResponse resp) throws BaseException {
        OkHttpClient httpClient = getClient();
        String result = null;
        // Unlike post, this GET always prefixes the stored host; there is no direct-address
        // option.
        url = AppSpUtils.getHost(mContext) + url;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // HttpUrl.parse returns null for a URL it cannot parse. The newBuilder call then
            // throws, and the catch block reports that as 300009.
            HttpUrl httpUrl = HttpUrl.parse(url);
            HttpUrl.Builder builder = httpUrl.newBuilder();
            if (body != null) {
                ReflectionUtils.NameObjectParam[] bodys = ReflectionUtils.convObjectToParams(body);
                for (ReflectionUtils.NameObjectParam b : bodys) {
                    // Body fields go into the query string rather than a request body, and each
                    // value is converted with String.valueOf.
                    builder.addQueryParameter(b.name, String.valueOf(b.object));
                }
            }
            requestBuilder.url(builder.build()).get();

            // the content of the httpRequest
            Headers.Builder headerBuilder = new Headers.Builder();
            if (headerInfo != null) {
                ReflectionUtils.NameObjectParam[] headers = ReflectionUtils.convObjectToParams(headerInfo);
                for (ReflectionUtils.NameObjectParam h : headers) {
                    // Headers.Builder.add keeps repeated names as separate header lines. This
                    // differs from post, which replaces a header that is already set.
                    headerBuilder.add(h.name, String.valueOf(h.object));
                }
            }
            // headers() replaces the whole header set on the builder, so it must stay the only
            // place headers are added to this request.
            requestBuilder.headers(headerBuilder.build());

            LogUtil.i(TAG, "Request  >>>  " + builder.build());
            // get the response of the httpIntent
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            result = "fail to get response from server!";
            if (response.body() != null)
                result = response.body().string();
            LogUtil.i(TAG, "Response <<<  " + url + "\n" + result);
            int code = response.code();
            if (!response.isSuccessful()) {
                throw new BaseException(code + 200000);
            }
            // parse result to an Object If an exception, the generated java exception.
            return RestfulUtils.parse(result, resp);
        } catch (Exception e) {
            e.printStackTrace();
            // A BaseException raised inside the try, such as 200404 or 200001, is rethrown
            // unchanged, so the generic 300009 fallback does not hide it.
            if (e instanceof BaseException) {
                throw (BaseException) e;
            }
            if (e instanceof javax.net.ssl.SSLHandshakeException) {
                throw new BaseException(300010);
            }
            if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            }
            if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            }
            throw new BaseException(300009);
        }
    }

    /**
     * GET
     */
    public Object get(String url, BaseResponse resp, boolean show_error) throws BaseException {
        OkHttpClient httpClient = getClient();
        String result = null;
        url = AppSpUtils.getHost(mContext) + url;
        try {
            Request.Builder requestBuilder = new Request.Builder().url(url).get();
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            result = "fail to get response from server!";
            if (response.body() != null)
                result = response.body().string();
            LogUtil.i(TAG, "Response <<<  " + url + "\n" + result);
            int code = response.code();
            if (!response.isSuccessful()) {
                throw new BaseException(code + 200000);
            }
            return RestfulUtils.parse(result, resp);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof BaseException) {
                throw (BaseException) e;
            }
            if (e instanceof javax.net.ssl.SSLHandshakeException) {
                throw new BaseException(300010);
            }
            if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            }
            if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            }
            throw new BaseException(300009);
        }
    }

    /**
     * The method is synchronized so concurrent first calls create only one instance. Later calls,
     * even with another Context, keep the first instance and its Context.
     */
    public synchronized static void init(Context context) {
        if (mHttpUtils == null) {
            mHttpUtils = new RestfulUtils(context);
        }
    }
}
