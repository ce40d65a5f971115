/*
 * Talkback record type that adds nothing to EZLogTalkbackBaseParams but its own systemName value.
 */
package com.videogo.ezdclog.params;

import com.videogo.openapi.annotation.HttpParam;

public class EZLogTalkbackTTSParams extends EZLogTalkbackBaseParams {

    @HttpParam(name = "systemName")
    public String systemName = "opensdk_mobile_talk_tts";
}
