// Stand-in for the RTC SDK's camera-texture callback (beauty filters); no frames reach it here.
package com.ez.basertc;

public interface RTCPreviewTextureCallBack {
}
