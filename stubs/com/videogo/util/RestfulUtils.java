/*
 * Stand-in for the camera SDK's HTTP client of the open platform: sends a request to apiUrl and
 * hands the body to the caller's parser. A request that can't reach the server fails with
 * NETWORK_ERROR, a body that isn't the platform's JSON with the HTTP status.
 */
package com.videogo.util;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.BaseInfo;
import com.videogo.openapi.model.ApiResponse;

import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RestfulUtils {

    /** The error code of a request that got no answer. */
    public static final int NETWORK_ERROR = 400031;

    /** The open platform's address (the tests point it at the server stand-in). */
    public static String apiUrl = "https://open.example";

    private static final RestfulUtils INSTANCE = new RestfulUtils();

    public static RestfulUtils getInstance() {
        return INSTANCE;
    }

    /** A form POST of the bean's parameters. */
    public Object post(BaseInfo info, String path, ApiResponse response) throws BaseException {
        return request("POST", path, info.toQuery(), "application/x-www-form-urlencoded", response);
    }

    /**
     * A POST of the body, JSON or a form. The SDK's client takes two more flags that this one has no
     * use for (the caller puts the token in the path).
     */
    public Object post(String body, String path, ApiResponse response, boolean json, boolean flag2, boolean flag3)
            throws BaseException {
        return request("POST", path, body, json ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded", response);
    }

    /** Sends the request (body null: none) and parses the answer, whatever its HTTP status. */
    public Object request(String method, String path, String body, String contentType, ApiResponse response)
            throws BaseException {
        int status;
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new BaseException(e.toString(), NETWORK_ERROR);
        }
        try {
            return response.parse(text);
        } catch (JSONException e) {
            throw new BaseException("HTTP " + status + ": " + text, status);
        }
    }
}
