package mobi.fenvonix.jianganshuiwu.util;

import android.util.Log;

/**
 * 
 * 日志输出
 * 
 */
public class L {

	/**
	 * android.util.Log throws for a null message (VolleyError.getMessage() can be null), so null
	 * is logged as the text "null".
	 */
	private static String text(String msg) {
		return msg == null ? "null" : msg;
	}

	public static void d(String tag, String msg) {
		Log.d(tag, text(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, text(msg));
	}

}
