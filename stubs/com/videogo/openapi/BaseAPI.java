/*
 * Stand-in for the camera SDK's open-platform API base: GET requests with a bean's parameters.
 */
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.BaseInfo;
import com.videogo.openapi.model.ApiResponse;
import com.videogo.util.RestfulUtils;

public class BaseAPI {

    private static final BaseAPI INSTANCE = new BaseAPI();

    public static BaseAPI getInstance() {
        return INSTANCE;
    }

    public Object get(String path, BaseInfo info, ApiResponse response) throws BaseException {
        String query = info.toQuery();
        return RestfulUtils.getInstance().request("GET", query.isEmpty() ? path : path + "?" + query, null, null, response);
    }
}
