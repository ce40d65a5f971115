/*
 * Field set of one talkback record, each field sent under its HttpParam name. The -1 and -2
 * defaults mark values that were never set, and plTp is fixed at 4 unless changed.
 */
package com.videogo.ezdclog.params;

import com.google.gson.annotations.Expose;
import com.videogo.openapi.annotation.HttpParam;

public class EZLogTalkbackClientParams extends BaseParams {

    /**
     * 设备序列号
     */
    @HttpParam(name = "serial")
    public String serial;

    /**
     * 通道号
     */
    @HttpParam(name = "channel")
    public int channel;

    /**
     * 对讲开始时间
     */
    @HttpParam(name = "start_t")
    public long start_t = -1;

    /**
     * 对讲结束时间
     */
    @HttpParam(name = "stop_t")
    public long stop_t = -1;

    @HttpParam(name = "opId")
    public String opId;

    @HttpParam(name = "cost")
    public int cost;

    @HttpParam(name = "prepCt")
    public int prepCt;

    /**
     * 错误码，默认-2
     */
    @HttpParam(name = "errCd")
    public int errCd = -2;

    /**
     * Stays -1 until a request count is assigned.
     */
    @HttpParam(name = "requestCt")
    public int requestCt = -1;

    /**
     * Stays -1 until a talk type is assigned.
     */
    @HttpParam(name = "talkType")
    public int talkType = -1;

    @HttpParam(name = "cnt")
    public int cnt;

    @HttpParam(name = "dnt")
    public int dnt;

    @HttpParam(name = "enc")
    public int enc;
    /**
     * 埋点系统名称
     */
    @HttpParam(name = "systemName")
    public String systemName = "opensdk_mobile_talk_main";

    /**
     * 埋点时间
     */
    @HttpParam(name = "time")
    public String time;

    /**
     * 埋点时间
     */
    @Expose
    public long timebyLong;

    /**
     * 埋点类型
     */
    @HttpParam(name = "plTp")
    public int plTp = 4;

    /**
     * Defaults to 0; no value for it is set in this class.
     */
    @HttpParam(name = "sync")
    public int sync = 0;

}
