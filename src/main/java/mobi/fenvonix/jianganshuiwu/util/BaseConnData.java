package mobi.fenvonix.jianganshuiwu.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseConnData {
	
	public static String main_fw_url = "http://main.example:8087/jaswjk/call.nut";
	public static String main_base_url = "http://main.example:8086/";
	
	public static String vise_fw_url = "http://backup.example:8081/jaswjk/call.nut";
	public static String vise_base_h5_url = "http://backup.example:8081/";
	
	
	/**
	 * All requests read fw_url and base_h5_url, which start on the main server. Assigning the
	 * vise_ values to them moves later requests to the other server.
	 */
	public static String fw_url = main_fw_url;
	public static String base_h5_url = main_base_url;
	
	/**
	 * {0} becomes the action name and {1} the parameter list, so ACTION_INFO ends up as an object.
	 * For example, "getList" with {name=a, pagesize=10} gives {'ACTION_NAME':
	 * 'getList','ACTION_INFO': {'name':'a','pagesize':10}}.
	 */
	public static String commonTemp = "{'ACTION_NAME': {0},'ACTION_INFO': {{1}}}";
	
	/** 
	 * @Description: 把map转换成String类型 
	 * @param url
	 * @param paramMap
	 * @return 
	 */
	public static String commonUrlForString(String url,
			Map<String, String> paramMap) {
		String paramString = convertMapToString(paramMap);
		L.d("BaseConnData", paramString);
		return commonTemp.replace("{0}", "'"+url+"'").replace("{1}", paramString);
	}
	
	/** 
	 * @Description: 把map转换成json类型 
	 * @param param
	 * @param paramMap
	 * @return 
	 */
	public static JSONObject commonUrlForJson(String param ,
			Map<String, String> paramMap) {
		String paramString = convertMapToString(paramMap);
		
		// Returns null when the built text does not parse as JSON, so callers must check for null.
		JSONObject json = null;
		try {
			String request = commonTemp.replace("{0}", "'"+param+"'").replace("{1}", paramString);
			L.d("BaseConnData", request);
			json = new JSONObject(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/** 
	 * @Description: 把map转换成json数据 
	 * @param paramMap
	 * @return 
	 */
	private static String convertMapToString(Map<String, String> paramMap) {
		// Null or empty values are skipped. pagesize and current_page are written unquoted so they
		// parse as numbers. Key order follows the map's key set, and quoted values are escaped.
		StringBuilder params = new StringBuilder();
		List<String> keys = new ArrayList<String>(paramMap.keySet());
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			if (TextUtils.isEmpty(paramMap.get(key))){
				continue;
			}
			if (!key.equals("pagesize") && !key.equals("current_page") )
				params.append("'").append(key).append("'").append(":")
						.append(JSONObject.quote(paramMap.get(key)))
						.append(",");
			else
				params.append("'").append(key).append("'").append(":")
						.append(paramMap.get(key)).append(",");
		}
		// Drops the trailing comma, if any value was written.
		int lastComma = params.lastIndexOf(",");
		if (lastComma >= 0)
			params.deleteCharAt(lastComma);
		String paramString = params.toString();
		return paramString;
	}
	
	/** 
	 * @Description: 获取请求成功后的result_list 
	 * @param json
	 * @return
	 * @throws JSONException 
	 */
	public static JSONArray getJsonArray(JSONObject json) throws JSONException{
		// Throws JSONException unless ACTION_INFO is an object holding a RESULT_LIST array.
		JSONArray result_map = json.getJSONObject("ACTION_INFO").getJSONArray("RESULT_LIST");
		return result_map;
	}
	
	
	public static JSONArray getJsonArrayForPage(JSONObject json) throws JSONException{
		// For paged replies, ACTION_INFO itself must be an array.
		JSONArray result_map = json.getJSONArray("ACTION_INFO");
		return result_map;
	}
	
	/** 
	 * @Description: 获取请求成功后的ACTION_INFO
	 * @param json
	 * @return
	 * @throws JSONException 
	 */
	public static JSONObject getJson(JSONObject json) throws JSONException{
		JSONObject result_map = json.getJSONObject("ACTION_INFO");
		return result_map;
	}

}
