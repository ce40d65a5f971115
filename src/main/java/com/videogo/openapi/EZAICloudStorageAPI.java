/*
 * Wraps three cloud-storage HTTP calls that are all built the same way: request parameters go into
 * a BaseInfo or a JSONObject, an anonymous ApiResponse subclass turns the response text into a
 * bean, and BaseAPI or RestfulUtils sends the request and hands back whatever parse returned. Each
 * public method then checks the type of that returned object and gives null or false on any
 * mismatch, so callers get an empty result instead of a cast failure. parseActionList is a shared
 * recursive helper for nested suggestion items. The class keeps no instance state; it shares only
 * static constants.
 */
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.annotation.HttpParam;
import com.videogo.openapi.bean.BaseInfo;
import com.videogo.openapi.bean.EZAICloudChatResult;
import com.videogo.openapi.bean.EZAICloudSuggestedInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.model.ApiResponse;
import com.videogo.util.LocalInfo;
import com.ez.baselib.utils.LogUtil;
import com.videogo.util.ReflectionUtils;
import com.videogo.util.RestfulUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Open API - AI 云存储相关网络请求
 */
public class EZAICloudStorageAPI {
    /**
     * Log tag for the LogUtil calls in chatCompletions and getCloudStorageDeviceInfo.
     */
    private static final String TAG = "EZAICloudStorageAPI";
    
    /**
     * URL 路径 - 获取云存储设备信息
     */
    private static final String URL_CLOUD_STORAGE_DEVICE_INFO = "/api/lapp/cloud/v2/storage/device/info";
    
    /**
     * URL 路径 - 获取推荐内容
     */
    private static final String URL_SUGGESTED = "/api/service/open/cloud/intelligent/storage/chat/suggested";
    
    /**
     * URL 路径 - 对话补全
     */
    private static final String URL_COMPLETIONS = "/api/service/open/cloud/intelligent/storage/chat/completions";
    
    /**
     * 表示支持 AI 云存储的 aiCapacity 值
     */
    private static final int AI_CAPACITY = 12;

    /**
     * 获取推荐内容
     * @return 推荐内容信息
     * @throws BaseException API 调用异常
     */
    public EZAICloudSuggestedInfo getSuggestedInfo() throws BaseException {
        BaseInfo info = new BaseInfo();
        info.fixAppName2Empty();
        // parse receives the raw response text and returns null when the meta block is rejected or
        // no data object is present; the caller turns that null into a null result.
        ApiResponse resp = new ApiResponse() {
            @Override
            public Object parse(String result) throws BaseException, JSONException {
                // A response whose meta code parseMetaCode rejects is not read further, and the
                // method ends with null.
                if (!parseMetaCode(result)) {
                    return null;
                }
                
                JSONObject root = new JSONObject(result);
                JSONObject jsonObject = root.optJSONObject("data");

                if (jsonObject != null) {
                    EZAICloudSuggestedInfo ai = new EZAICloudSuggestedInfo();
                    // Reflection fills the annotated scalar fields first; the two list fields are
                    // then filled from their arrays just below.
                    ReflectionUtils.convJSONToObject(jsonObject, ai);
                    // The has and isNull checks mean an absent or explicit-null key leaves the
                    // list unset (null on the bean), while an empty array gives an empty list.
                    if (jsonObject.has("actionList") && !jsonObject.isNull("actionList")) {
                        JSONArray actionArray = jsonObject.getJSONArray("actionList");
                        ai.setActionList(parseActionList(actionArray));
                    }
                    
                    // Each keyword element becomes one KeywordItem, kept in array order.
                    if (jsonObject.has("searchKeywordList") && !jsonObject.isNull("searchKeywordList")) {
                        JSONArray keywordArray = jsonObject.getJSONArray("searchKeywordList");
                        List<EZAICloudSuggestedInfo.KeywordItem> keywordList = new ArrayList<>();
                        for (int i = 0; i < keywordArray.length(); i++) {
                            JSONObject keywordObj = keywordArray.getJSONObject(i);
                            EZAICloudSuggestedInfo.KeywordItem keywordItem = new EZAICloudSuggestedInfo.KeywordItem();
                            ReflectionUtils.convJSONToObject(keywordObj, keywordItem);
                            keywordList.add(keywordItem);
                        }
                        ai.setSearchKeywordList(keywordList);
                    }
                    
                    return ai;
                }
                return null;
            }
        };

        // BaseAPI sends the request with info's parameters and returns whatever parse produced.
        Object resInfo = BaseAPI.getInstance().get(URL_SUGGESTED, info, resp);
        // Any result that is not an EZAICloudSuggestedInfo, including null from parse, becomes
        // null.
        if (resInfo == null || !(resInfo instanceof EZAICloudSuggestedInfo)) {
            return null;
        }
        return (EZAICloudSuggestedInfo) resInfo;
    }

    /**
     * 对话补全
     * @param deviceSerial 设备序列号
     * @param cameraNo 通道号
     * @param messages 对话内容
     * @param relevanceLevel 相关性等级
     * @return 对话结果
     * @throws BaseException API 调用异常
     */
    public EZAICloudChatResult chatCompletions(String deviceSerial, int cameraNo,
                                              List<Map<String, String>> messages, int relevanceLevel) throws BaseException {
        // The body is built as JSON text and posted raw, unlike the other two calls, which send
        // their parameters through BaseInfo.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("model", "deepseek-v3");
            requestBody.put("deviceSerial", deviceSerial);
            // The camera number is sent as a string under localIndex; for example, cameraNo 1
            // becomes "1".
            requestBody.put("localIndex", String.valueOf(cameraNo));
            requestBody.put("relevanceLevel", relevanceLevel);
            
            JSONArray messagesArray = new JSONArray();
            // Only the role and content keys of each map are sent. A missing key yields null, and
            // org.json's put treats a null value as removing the key, so that message object lacks
            // it. An empty messages list gives an empty array.
            for (Map<String, String> message : messages) {
                JSONObject messageObj = new JSONObject();
                messageObj.put("role", message.get("role"));
                messageObj.put("content", message.get("content"));
                messagesArray.put(messageObj);
            }
            requestBody.put("messages", messagesArray);
        } catch (JSONException e) {
            // When building the body fails, the error is logged and null is returned without any
            // request being sent.
            LogUtil.e(TAG, "构建请求体失败: " + e.getMessage());
            return null;
        }

        // The token is looked up for this device and channel and goes in the query string, not the
        // body; getEZAccesstoken() must be non-null here or this line throws.
        String token = LocalInfo.getInstance().getEZAccesstoken().getDeviceVideoToken(deviceSerial, cameraNo);
        // The token is appended verbatim as the accessToken query value.
        String urlPath = URL_COMPLETIONS + "?accessToken=" + token;

        ApiResponse response = new ApiResponse() {
            @Override
            public Object parse(String result) throws BaseException, JSONException {
                if (!parseMetaCode(result)) {
                    return null;
                }
                
                JSONObject root = new JSONObject(result);
                JSONObject dataObj = root.optJSONObject("data");
                
                if (dataObj != null) {
                    // Only the first choice is read. A missing or empty choices array leads to the
                    // final null.
                    JSONArray choicesArray = dataObj.optJSONArray("choices");
                    if (choicesArray != null && choicesArray.length() > 0) {
                        JSONObject choiceObj = choicesArray.getJSONObject(0);
                        JSONObject messageObj = choiceObj.optJSONObject("message");
                        
                        if (messageObj != null) {
                            EZAICloudChatResult chatResult = new EZAICloudChatResult();
                            // content and role come from the annotated fields through reflection.
                            ReflectionUtils.convJSONToObject(messageObj, chatResult);
                            
                            if (messageObj.has("searchVideoList") && 
                                !messageObj.isNull("searchVideoList")) {
                                // Three parallel lists grow together, one entry per video, so
                                // index i in each refers to the same recording; this is why a
                                // keyword and a duration are always added, with defaults if
                                // needed.
                                JSONArray videoArray = messageObj.getJSONArray("searchVideoList");
                                List<EZCloudRecordFile> videoList = new ArrayList<>();
                                List<String> videoKeywords = new ArrayList<>();
                                List<Long> videoLongs = new ArrayList<>();
                                
                                for (int i = 0; i < videoArray.length(); i++) {
                                    JSONObject videoObj = videoArray.getJSONObject(i);
                                    
                                    EZCloudRecordFile cloudRecordFile = new EZCloudRecordFile();
                                    ReflectionUtils.convJSONToObject(videoObj, cloudRecordFile);
                                    // These fields are set explicitly after reflection and
                                    // override it; channelNo maps to cameraNo and storageVersion
                                    // to iStorageVersion because the JSON names differ from the
                                    // bean's.
                                    cloudRecordFile.setFileId(videoObj.optString("fileId"));
                                    cloudRecordFile.setDeviceSerial(videoObj.optString("deviceSerial"));
                                    cloudRecordFile.setCameraNo(videoObj.optInt("channelNo")); // 通道号单独处理
                                    cloudRecordFile.setFileSize(videoObj.optLong("fileSize"));
                                    cloudRecordFile.setCloudType(videoObj.optInt("cloudType")); // 云存储类型单独处理
                                    cloudRecordFile.setiStorageVersion(videoObj.optInt("storageVersion"));

                                    // org.json's isNull is also true when the key is absent, so
                                    // encryption is set only for a present, non-null keyChecksum.
                                    if (videoObj.isNull("keyChecksum") == false) {
                                        cloudRecordFile.setEncryption(videoObj.optString("keyChecksum"));
                                    }
                                    
                                    // startTime is read as epoch milliseconds into a default-zone
                                    // Calendar; a present but non-numeric value gives 0, which is
                                    // the epoch.
                                    if (videoObj.has("startTime")) {
                                        Calendar startTime = Calendar.getInstance();
                                        startTime.setTimeInMillis(videoObj.optLong("startTime"));
                                        cloudRecordFile.setStartTime(startTime);
                                    }
                                    
                                    if (videoObj.has("endTime")) {
                                        Calendar endTime = Calendar.getInstance();
                                        endTime.setTimeInMillis(videoObj.optLong("endTime"));
                                        cloudRecordFile.setStopTime(endTime);
                                    }
                                    videoList.add(cloudRecordFile);

                                    // An absent or null keyword becomes "" so the keyword list
                                    // stays aligned with videoList.
                                    if (videoObj.isNull("videoKeyword") == false) {
                                        videoKeywords.add(videoObj.optString("videoKeyword", ""));
                                    } else {
                                        videoKeywords.add("");
                                    }
                                    
                                    // A missing or non-numeric videoLong gives 0.
                                    videoLongs.add(videoObj.optLong("videoLong", 0));
                                }
                                chatResult.setSearchVideoList(videoList);
                                chatResult.setVideoKeywords(videoKeywords);
                                chatResult.setVideoLongs(videoLongs);
                            }
                            // If searchVideoList is absent or null, all three lists on the result
                            // stay null.
                            return chatResult;
                        }
                    }
                }
                return null;
            }
        };

        // The full request body, including the message contents, is logged at debug level.
        LogUtil.d(TAG, "chatCompletions request: " + requestBody.toString());

        Object resInfo = RestfulUtils.getInstance().post(requestBody.toString(), urlPath, response, true, false, true);
        // A null result or one of another type becomes null.
        if (resInfo == null || !(resInfo instanceof EZAICloudChatResult)) {
            return null;
        }
        return (EZAICloudChatResult) resInfo;
    }

    /**
     * 解析 actionList
     * @param actionArray JSON 数组
     * @return 解析后的 actionList
     * @throws JSONException JSON 解析异常
     */
    private List<EZAICloudSuggestedInfo.ActionItem> parseActionList(JSONArray actionArray) throws JSONException {
        // Recursive: each element's children array is parsed by this same method, so the nesting
        // depth follows the JSON with no limit.
        List<EZAICloudSuggestedInfo.ActionItem> actionList = new ArrayList<>();
        for (int i = 0; i < actionArray.length(); i++) {
            JSONObject actionObj = actionArray.getJSONObject(i);
            EZAICloudSuggestedInfo.ActionItem actionItem = new EZAICloudSuggestedInfo.ActionItem();
            
            ReflectionUtils.convJSONToObject(actionObj, actionItem);
            
            // Absent or null children leave the item's children unset rather than set to an empty
            // list.
            if (actionObj.has("children") && !actionObj.isNull("children")) {
                JSONArray childrenArray = actionObj.getJSONArray("children");
                actionItem.setChildren(parseActionList(childrenArray));
            }
            
            actionList.add(actionItem);
        }
        return actionList;
    }

    /**
     * 获取云存储设备信息
     * @param deviceSerial 设备序列号
     * @param channelNo 通道号
     * @return 是否支持 AI 功能
     * @throws BaseException API 调用异常
     */
    public boolean getCloudStorageDeviceInfo(String deviceSerial, int channelNo) throws BaseException {
        LogUtil.i(TAG, "Enter getCloudStorageDeviceInfo: deviceSerial=" + deviceSerial + ", channelNo=" + channelNo);
        
        // An anonymous BaseInfo subclass declares the two request parameters as @HttpParam fields,
        // initialised from the method arguments when the object is built.
        BaseInfo info = new BaseInfo() {
            @HttpParam(name = "deviceSerial")
            private String devSerial = deviceSerial;

            @HttpParam(name = "channelNo")
            private int cameraNo = channelNo;
        };
        info.fixDeviceVideoToken(deviceSerial, channelNo);

        ApiResponse resp = new ApiResponse() {
            @Override
            public Object parse(String result) throws BaseException, JSONException {
                // This call checks the response with parseCodeHttp, not parseMetaCode; a failed
                // check falls through to false.
                if (parseCodeHttp(result)) {
                    JSONObject root = new JSONObject(result);
                    JSONArray dataArray = root.optJSONArray("data");

                    if (dataArray == null || dataArray.length() == 0) {
                        return false;
                    }
                    
                    // Every data entry and every service in it is scanned, and the first
                    // aiCapacity equal to AI_CAPACITY returns true. A missing aiCapacity defaults
                    // to -1 and never matches; for services with aiCapacity 5 then 12, the second
                    // one returns true.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObj = dataArray.getJSONObject(i);

                        JSONArray cloudStorageServiceRespList = dataObj.optJSONArray("cloudStorageServiceRespList");
                        if (cloudStorageServiceRespList != null) {
                            for (int j = 0; j < cloudStorageServiceRespList.length(); j++) {
                                JSONObject cloudStorageServiceObj = cloudStorageServiceRespList.getJSONObject(j);
                                int aiCapacity = cloudStorageServiceObj.optInt("aiCapacity", -1);
                                if (aiCapacity == AI_CAPACITY) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        };

        Object resInfo = RestfulUtils.getInstance().post(info, URL_CLOUD_STORAGE_DEVICE_INFO, resp);
        // A null or non-Boolean result becomes false, so a failed request looks the same to
        // callers as a device without AI support.
        if (resInfo == null || !(resInfo instanceof Boolean)) {
            return false;
        }
        return (boolean) resInfo;
    }
}
