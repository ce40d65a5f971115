/*
 * Wraps one HTTP call made through a Volley request queue that all instances share, and reports
 * the outcome to a ResponeseListener. getInstanceForString builds a GET whose reply arrives as a
 * String, and getInstanceForJson builds a POST of a JSON body to BaseConnData.fw_url whose reply
 * arrives as a JSONObject. requestServer checks connectivity, can show the shared LoadingProgress
 * dialog, and then queues the request chosen by the type flag set in the constructor. Both the
 * success and error callbacks dismiss the dialog and call doResult with the MethodCode given at
 * construction, which lets one listener tell several requests apart.
 */
package mobi.fenvonix.jianganshuiwu.util;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/** 
 * @Description: 执行HTTP请求的封装父类    
 */
public class ConnectNetAsyncTask {
	/** 请求时的url */
	protected String url;
	/** 是否阻塞显示Dialog */
	protected boolean isShowDialog;
	/** 上下文 */
	protected Context mContext;
	/** 判断post请求是否有json类型的参数 */
	protected JSONObject jsonObject;
	/** 请求标志 */
	private String type;

	/**
	 * String constructor: type "1" sends requestServer down the GET path.
	 */
	public ConnectNetAsyncTask(Context context, String url,
			boolean isShowDialog, MethodCode code) {
		this.url = url;
		this.isShowDialog = isShowDialog;
		mContext = context;
		type = "1";
		methodCode = code;
	}

	/**
	 * JSON constructor: type "0" selects the POST path, and jsonObject becomes the request body.
	 */
	public ConnectNetAsyncTask(Context context, String url,
			boolean isShowDialog, JSONObject jsonObject, MethodCode code) {
		this.url = url;
		this.isShowDialog = isShowDialog;
		mContext = context;
		this.jsonObject = jsonObject;
		methodCode = code;
		type = "0";
	}

	/** 加载时Dialog */
	private LoadingProgress loadingDialog;

	/**
	 * 网络请求返回码
	 */
	public static enum ReturnCode {
		SUCCESS, TIME_OUT, SERVER_ERROR, NETWORK_ERROR
	}

	/**
	 * 区分不同url的连接请求code(区分多个监听)
	 */
	public enum MethodCode {
		ZERO, ONE, TWO, THREE
	}
	
	/**
	 * Static, so every instance shares one queue. It is created lazily from the context of
	 * whichever instance asks first.
	 */
	protected static RequestQueue mRequestQueue;

	public RequestQueue getRequestQueueInstance() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mContext);
		}
		return mRequestQueue;
	}

	/**
	 * Field initializers run before constructor bodies, so both constructors overwrite this ZERO
	 * default.
	 */
	private MethodCode methodCode = MethodCode.ZERO;

	public static ConnectNetAsyncTask getInstanceForString(Context context,
			String url, boolean showdailog, MethodCode code) {
		return new ConnectNetAsyncTask(context, url, showdailog, code);
	}

	public static ConnectNetAsyncTask getInstanceForJson(Context context,
			boolean showdailog, JSONObject jsonObject, MethodCode code) {
		return new ConnectNetAsyncTask(context, BaseConnData.fw_url, showdailog,
				jsonObject, code);
	}

	public void requestServer() {
		// With no connection, only a toast is shown: nothing is queued and the listener is never
		// called.
		if (!NetUtils.isConnected(mContext)) {
			CustomerToast.showToast(mContext, "网络连接失败，请检查网络！");
			return;
		}
		if (isShowDialog) {
			loadingDialog = LoadingProgress.getInstance();
			// LoadingProgress is a single shared instance, so a dialog still showing from an
			// earlier request is closed before the new one opens.
			if (loadingDialog.mDialog != null && loadingDialog.mDialog.isShowing()) {
				loadingDialog.mDialog.dismiss();
			}
			loadingDialog.showRoundProcessDialog(mContext);
		}
		// The queue must exist before either build method adds a request to it.
		mRequestQueue = getRequestQueueInstance();
		if ("1".equals(type)) {
			buildStringRequset();
		} else if ("0".equals(type)) {
			buildJsonRequest();
		}
	}

	private void buildStringRequset() {
		// Retry policy: 10-second initial timeout and up to 2 retries, using Volley's default
		// backoff multiplier.
		mRequestQueue.add(new StringRequest(Method.GET, url,
				new Listener<String>() {
					
					@Override
					public void onResponse(String result) {
						
						// loadingDialog is assigned only when isShowDialog was true, so otherwise
						// this check skips the dismissal.
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						
						// Any exception from the listener is caught and only printed. This
						// includes a ClassCastException when no listener was set and the context
						// does not implement ResponeseListener.
						try {
							
							L.d("ConnectNetAsyncTask",result);
							
							getResponeseListener().doResult(result,
									methodCode, ReturnCode.SUCCESS);
						} catch (Exception e) {
							e.printStackTrace();
							
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						processError(error);
					}
				}).setRetryPolicy(
				new DefaultRetryPolicy(10000, 2,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
	}

	/**
	 * Errors produce a toast and pass TIME_OUT or SERVER_ERROR to doResult.
	 */
	private void processError(VolleyError error) {
		L.e("ConnectNetAsyncTask",error.getMessage());
		ReturnCode code;
		// Only TimeoutError maps to TIME_OUT. Every other VolleyError, including connection
		// failures, is reported as SERVER_ERROR, so NETWORK_ERROR is never produced here.
		if (error instanceof TimeoutError) {
			CustomerToast.showToast(mContext, "连接超时,请稍后再试！");
			code = ReturnCode.TIME_OUT;
		} else {
			CustomerToast.showToast(mContext, "服务器内部异常,请稍后再试！");
			code = ReturnCode.SERVER_ERROR;
		}
		try {
			// On failure, the VolleyError itself is passed as the result object.
			getResponeseListener().doResult(error, methodCode, code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildJsonRequest() {
		mRequestQueue.add(new JsonObjectRequest(Method.POST, url, jsonObject,
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject result) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						try {
							L.d("ConnectNetAsyncTask",result.toString());
							getResponeseListener().doResult(result,
									methodCode, ReturnCode.SUCCESS);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						processError(error);
					}
				}).setRetryPolicy(
				new DefaultRetryPolicy(10000, 2,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
	}

	/**
	 * Returns this, so the call can be chained after getInstanceForString or getInstanceForJson.
	 */
	public ConnectNetAsyncTask setResponeseListener(ResponeseListener listener) {
		this.responeseListener = listener;
		return this;
	}

	private ResponeseListener responeseListener;

	/**
	 * 实现接口获取网络请求执行结果,此方法处于主线程
	 */
	public interface ResponeseListener {
		public void doResult(Object result, MethodCode methodCode, ReturnCode code)
				throws Exception;
	}

	/**
	 * Falls back to casting the context, so an activity that implements ResponeseListener needs no
	 * setter call.
	 */
	public ResponeseListener getResponeseListener() {
		return this.responeseListener == null ? (ResponeseListener) mContext
				: this.responeseListener;
	}

}
