// Stand-in for the RTC SDK's detail statistics record: the room, user and session it belongs to.
package com.ez.dclog.params;

import com.ez.network.anotation.HttpParam;

public class ERTCDetailStatistics extends ERTCBaseParams {
    @HttpParam(name = "roomId")
    public String roomId;
    @HttpParam(name = "userId")
    public String userId;
    @HttpParam(name = "sid")
    public String sid;
}
