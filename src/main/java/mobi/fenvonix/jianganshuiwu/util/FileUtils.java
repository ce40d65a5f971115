package mobi.fenvonix.jianganshuiwu.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 
 * 文件工具
 * 
 */
public class FileUtils {

	/**
	 * 获取Uri对应的文件路径
	 * @param context
	 * @param uri a file:// Uri, or a content:// Uri of the media store (for example a gallery pick)
	 * @return the file path, or null when the Uri is null, of another scheme, or has no DATA column
	 */
	public static String getUriPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
			return uri.getPath();
		}
		if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			return null;
		}
		String path = null;
		Cursor cursor = null;
		try {
			String[] projection = { MediaStore.MediaColumns.DATA };
			cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
				if (index >= 0) {
					path = cursor.getString(index);
				}
			}
		} catch (RuntimeException e) {
			// A provider without a DATA column, or without permission to read, gives no path.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

}
