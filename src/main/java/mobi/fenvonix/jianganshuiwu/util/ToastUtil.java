package mobi.fenvonix.jianganshuiwu.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 
 * 此Toast只显示一定时间
 * 
 */
public class ToastUtil {
	/**
	 * Shared instance, created with the application context of the first context passed to toast().
	 */
	private static Toast toastInstance;
	/**
	 * 弹出短时间消息
	 * @param context
	 * @param resId 字符串id
	 */
	public static void makeToast(Context context,int resId){
		if(context != null){
			String toastStr = context.getResources().getString(resId);
			// getString throws for an unknown id, and empty strings are not shown.
			if(toastStr != null && !"".equals(toastStr)){
				Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * 复用同一个Toast实例,居中显示内容
	 * @param context
	 * @param content 显示的内容
	 */
	public static void toast(Context context, String content) {
		if(content != null) {
			if(toastInstance == null) {
				toastInstance = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
			}
			// Reusing one Toast replaces the text on screen instead of queueing another toast.
			toastInstance.setText(content);
			toastInstance.setGravity(Gravity.CENTER, 0, 0);
			toastInstance.show();
		}
	}
	
}
