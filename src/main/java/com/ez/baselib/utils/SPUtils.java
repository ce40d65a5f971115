/*
 * Singleton over one private SharedPreferences file, giving plain string and int accessors plus a
 * pair of methods that store and read strings with both key and value encrypted by AESCipher.
 * getInstance returns null until init has run, so callers such as NetLineConfigUtils call init
 * first. The encrypted pair derives its cipher seed from the package name on every call, so
 * entries written by saveDate are read back through getDataWithAes, not the plain getters.
 */
package com.ez.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPUtils {
    private static String TAG = "SPUtils";
    private static final String SETTING_PREFERENCES = "EZ_ERTC";
    private SharedPreferences mSharePref;
    private Context context;
    private static SPUtils instance;

    private SPUtils(Context context) {
        this.context = context;
        mSharePref = context.getSharedPreferences(SETTING_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return instance;
    }

    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore their
     * context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
    }


    public void saveDate(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            LogUtil.e(TAG, "setDataWithAes: invalid key!");
            return;
        }

        // A null or empty value is still stored, as the encryption of an empty string.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        try {
            // AES key: first 16 hex chars of the package name without dots
            String seed = context.getPackageName().replace(".", "");
            seed = AESCipher.parseByte2HexStr(seed.getBytes());
            // Throws if the hex string has fewer than 16 characters; the catch below then drops
            // the write, printing only the stack trace.
            seed = seed.substring(0, 16);
            key = AESCipher.encrypt(seed, key);
            value = AESCipher.encrypt(seed, value);
            this.mSharePref.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDataWithAes(String key) {
        String value = null;
        if (TextUtils.isEmpty(key)) {
            LogUtil.e(TAG, "getDataWithAes: invalid key!");
            return value;
        }

        try {
            String seed = context.getPackageName().replace(".", "");
            seed = AESCipher.parseByte2HexStr(seed.getBytes());
            seed = seed.substring(0, 16);
            // The lookup key is encrypted with the same seed as in saveDate so it can match the
            // stored entry.
            key = AESCipher.encrypt(seed, key);
            value = this.mSharePref.getString(key, "");
            if (!TextUtils.isEmpty(value)) {
                return AESCipher.decrypt(seed, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null covers a missing or empty stored entry as well as any failure while encrypting or
        // decrypting.
        return null;
    }


    public String getStringValue(String field, String defStr) {
        if (null == mSharePref) return null;
        String m_ret = mSharePref.getString(field, defStr);

        return m_ret;
    }

    public void setStringValue(String field, String defStr) {
        if (null == mSharePref) return;

        SharedPreferences.Editor m_editor = mSharePref.edit();
        m_editor.putString(field, defStr);
        m_editor.apply();
    }

    public int getIntValue(String field, int defStr) {
        // Returns -1 rather than the caller's default when no preferences object exists.
        if (null == mSharePref) return -1;
        int m_ret = mSharePref.getInt(field, defStr);
        return m_ret;
    }

    public void setIntValue(String field, int defStr) {
        if (null == mSharePref) return;
        SharedPreferences.Editor m_editor = mSharePref.edit();
        m_editor.putInt(field, defStr);
        m_editor.apply();
    }
}
