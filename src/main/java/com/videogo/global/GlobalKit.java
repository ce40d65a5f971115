/*
 * Process-wide settings holder whose public fields callers read and overwrite directly. It is
 * reached through a lazily created single instance; isJCTest lives on the class itself.
 */
package com.videogo.global;

import com.videogo.openapi.EZConstants;

public class GlobalKit {
	
	private static GlobalKit globalKit;

	public String previewStreamToken = "";
	public String talkStreamToken = "";
	public String playbackStreamToken = "";

	public boolean isPlayerP2PDisable = false;
	public boolean enableRealTimeFrameRateCallback = false;
	
	/**
	 * Starts at VIDEO_PRIORITY_NONE until a caller picks a quality.
	 */
	public EZConstants.EZVideoQuality videoQuality = EZConstants.EZVideoQuality.VIDEO_PRIORITY_NONE;
	
	public boolean enablePureAudio = false;

	public boolean enableDirectInner = true;

    public boolean enableP2P = false;

    public boolean enableVTDU = true;

	/**
	 * Static, so it is shared without going through getInstance.
	 */
	public static boolean isJCTest = false;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static GlobalKit getInstance() {
		if (globalKit == null) {
			globalKit = new GlobalKit();
		}
		return globalKit;
	}

}
