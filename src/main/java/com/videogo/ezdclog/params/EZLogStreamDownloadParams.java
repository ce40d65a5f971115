/*
 * Field set of one download statistics record, each field sent under its HttpParam name. The -1
 * defaults mark values that were never measured.
 */
package com.videogo.ezdclog.params;

import com.videogo.openapi.annotation.HttpParam;

public class EZLogStreamDownloadParams extends BaseParams {

    /**
     * errCd starts at this value, so a record submitted without recordStreamEnd reports -2.
     */
    public static final int ERR_CD_USER_CANCEL = -2;

    public static final int TRANS_RESULT_SUCCESS = 0;
    public static final int TRANS_RESULT_SYSTRANSFORM_FAIL = 1;
    public static final int TRANS_RESULT_VERIFYCODE_ERROR = 2;
    public static final int TRANS_RESULT_NONE = -1;

    /**
     * 埋点系统名称
     */
    @HttpParam(name = "systemName")
    public String systemName = "opensdk_mobile_play_download";

    /**
     * 回放类型
     */
    @HttpParam(name = "pbType")
    public int pbType = 1;

    /**
     * A new random UUID is set on each recordStart.
     */
    @HttpParam(name = "opId")
    public String opId;

    @HttpParam(name = "prepCt")
    public int prepCt;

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

    @HttpParam(name = "errCd")
    public int errCd = ERR_CD_USER_CANCEL;

    /**
     * Milliseconds from the local start to the first data, or -1 when no data time was reported.
     */
    @HttpParam(name = "cost")
    public int cost = -1;

    @HttpParam(name = "via")
    public int via = -1;

    @HttpParam(name = "start_t")
    public long start_t = -1;

    @HttpParam(name = "data_t")
    public long data_t = -1;

    @HttpParam(name = "stop_t")
    public long stop_t = -1;

    /**
     * flow and file_size default to 0; a file_size of 0 lets the helper fall back to the file's
     * length on disk.
     */
    @HttpParam(name = "flow")
    public long flow;

    @HttpParam(name = "file_size")
    public long file_size;

    @HttpParam(name = "rd_begin")
    public String rd_begin;

    @HttpParam(name = "rd_end")
    public String rd_end;

    @HttpParam(name = "enc")
    public int enc;

    /**
     * -1 未检测 0 成功 1 系统转封装失败 2 设备验证码异常
     */
    @HttpParam(name = "transResult")
    public int transResult = TRANS_RESULT_NONE;

    /**
     * Elapsed milliseconds of the conversion step; -1 until recordTransResult runs.
     */
    @HttpParam(name = "transCost")
    public int transCost = -1;

    /**
     * 时间
     */
    @HttpParam(name = "time")
    public String time;

    /**
     * 客户端NAT类型
     */
    @HttpParam(name = "cnt")
    public int cnt;
    /**
     * 设备网络类型
     */
    @HttpParam(name = "dnt")
    public int dnt;
}
