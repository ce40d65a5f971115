package mobi.fenvonix.jianganshuiwu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * 网络状态
 * 
 */
public class NetUtils {

	/**
	 * 判断网络是否连接
	 * @param context
	 * @return true if the active network is connected; needs ACCESS_NETWORK_STATE
	 */
	public static boolean isConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

}
