// Stand-in for the RTC SDK's statistics upload: posts a batch of records (a JSON array, form field "logs") to its path on the kept host.
package com.ez.dclog;

import android.content.Context;

import com.ez.network.BaseException;
import com.ez.network.BaseResponse;
import com.ez.network.NameValuePair;
import com.ez.network.RestfulUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class EZDcLogHttpHelper {

    private String url;

    public void init(Context context, String url) {
        RestfulUtils.init(context.getApplicationContext());
        this.url = url;
    }

    /** Throws when the post fails (no answer, an HTTP error, a body that is no JSON), so that the batch is kept for the next upload. */
    public void submit(List<String> logs) throws BaseException {
        NameValuePair batch = new NameValuePair("logs", "[" + String.join(",", logs) + "]");
        RestfulUtils.getInstance().postData(Collections.singletonList(batch), url, new BaseResponse() {
            @Override
            public Object parse(String body) throws org.json.JSONException {
                return new JSONObject(body);
            }
        });
    }
}
