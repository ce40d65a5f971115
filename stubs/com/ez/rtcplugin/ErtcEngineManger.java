// Stand-in for the RTC SDK's engine plug-in loader: the engine it provides is the EZRtc one.
package com.ez.rtcplugin;

import com.ez.basertc.api.BaseEngineInterface;
import com.ez.ezrtc.impl.EZRtcImpl;

public class ErtcEngineManger {

    public static BaseEngineInterface getEzrtcEngineInstance() {
        return new EZRtcImpl();
    }
}
