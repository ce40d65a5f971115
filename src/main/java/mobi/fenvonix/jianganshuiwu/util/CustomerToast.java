package mobi.fenvonix.jianganshuiwu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 显示一条短时间的提示
 * 
 */
public class CustomerToast {

	/**
	 * 弹出短时间消息
	 * @param context
	 * @param msg 显示的内容; null 或空串不显示
	 */
	public static void showToast(Context context, String msg) {
		if (context != null && msg != null && msg.length() > 0) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
