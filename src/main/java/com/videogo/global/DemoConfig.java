/*
 * Holds the app's static configuration constants and builds its storage folder paths. Each getter
 * appends a fixed subfolder name to one of two roots. The external cache root holds records,
 * captures and streams. The external files root holds general logs, crash logs and SADP logs. The
 * getters only build strings and create no directories.
 */
package com.videogo.global;

import com.videogo.OblatixApplication;

/**
 * The folder paths are built once at class load from OblatixApplication.mInstance, which must
 * already be set; a null external directory yields a path starting with "null".
 */
public class DemoConfig {
	
	//DemoConfig.java文件包含APP所需要的静态参数及一些业务功能配置。
	public static final String APPKEY_DEV = "";
	
	//TOKEN测试版本
	public static final String TOKEN_DEV = "";
	
	//ACCESSTOKEN正式版本
	public static final String TOKEN_JC = "";
	
	//DEVICE为测试版本设备信息
	public static final String DEVICE_DEV= "";
	
	//DEVICE_JC为正式版本设备信息
	public static final String DEVICE_JC= "";
	
	//WIFI一键配置设备名称
	public static final String WIFI_CONFIG_DEVICE = "";
	
	//WIFI一键配置设备验证码
	public static final String WIFI_CONFIG_VERIFY_CODE = "";
	
	public static final String APPKEY_JC = "";
	
	// ERTC
	public static final String ERTC_ROOM_ID = "";
	public static final String ERTC_DEVICE_TOKEN = "";
	public static final String ERTC_CLIENT_TOKEN = "";
	public static final String ERTC_APP_ID = "";
	public static final String ERTC_USER_ID = "";
	
	public static final String OblatixTest = "OblatixTest";
	
	// cacheFolder
	private static final String DEMO_CACHE_FOLDER = OblatixApplication.mInstance.getExternalCacheDir() + "/0_OpenSDK";

	// filesFolder
	private static final String DEMO_FILE_FOLDER = OblatixApplication.mInstance.getExternalFilesDir(null) + "/0_OpenSDK";

	public static String getDemoCacheFolder() {
		return DEMO_CACHE_FOLDER;
	}

	public static String getRecordsFolder() {
		// Example: a cache root of X/0_OpenSDK gives X/0_OpenSDK/Records.
		return DEMO_CACHE_FOLDER + "/Records";
	}

	public static String getCapturesFolder() {
		return DEMO_CACHE_FOLDER + "/Captures";
	}
	
	public static String getStreamsFolder() {
		return DEMO_CACHE_FOLDER + "/Streams";
	}

	public static String getLogsFolder() {
		// Logs go under the files root, not the cache root, unlike records, captures and streams.
		return DEMO_FILE_FOLDER + "/Logs";
	}
	
	public static String getCrashLogsFolder() {
		return DEMO_FILE_FOLDER + "/CrashLogs";
	}

	public static String getSadpLogsFolder() {
		return DEMO_FILE_FOLDER + "/SadpLogs";
	}
}
