// Stand-in for the RTC SDK's statistics record base: who sent it (app, device, client version and type).
package com.ez.dclog.params;

import com.ez.network.anotation.HttpParam;

public class ERTCBaseParams {
    @HttpParam(name = "appId")
    public String appId;
    @HttpParam(name = "hc")
    public String hc;
    @HttpParam(name = "clnVer")
    public String clnVer;
    @HttpParam(name = "clnType")
    public int clnType;
}
