/*
 * Talkback record type that differs from its EZLogTalkbackBaseParams parent only in the systemName
 * value it declares.
 */
package com.videogo.ezdclog.params;

import com.videogo.openapi.annotation.HttpParam;

public class EZLogTalkbackDirectParams extends EZLogTalkbackBaseParams{

    @HttpParam(name = "systemName")
    public String systemName = "opensdk_mobile_talk_direct";
}
