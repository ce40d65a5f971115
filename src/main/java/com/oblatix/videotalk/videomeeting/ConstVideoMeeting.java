/*
 * Holds the enums and constants shared by the video meeting code. Each enum pairs a constant with
 * the integer code used by the native layer. Where a make or fromDisplayId method exists, it turns
 * a code back into a constant, and codes it does not know fall back to a fixed default.
 */
package com.oblatix.videotalk.videomeeting;

/**
 * <p>描述：音视频通用常量工具类<p>
 */
public class ConstVideoMeeting {

  /**
   * 退房原因
   */
  public enum MoveRoomReason {
    /**
     * Codes 0 to 3 give the reason a client was moved out of the room; desc is a Chinese
     * user-facing text.
     */
    BAV_MOVE_OUT_REPEAT_JOIN(0, "在其它地方加入"),
    BAV_MOVE_OUT_ADMIN(1, "被管理员剔出"),
    BAV_MOVE_OUT_ROOM_DISSOLVED(2, "房间解散"),
    BAV_MOVE_OUT_CALL_OVERTIME(3, "通话时长超时");

    MoveRoomReason(int value, String desc) {
      this.value = value;
      this.desc = desc;
    }

    private int value;
    private String desc;

    public int getValue() {
      return this.value;
    }

    public String getDesc() {
      return this.desc;
    }

    /**
     * Codes outside 0 to 3 also map to BAV_MOVE_OUT_REPEAT_JOIN. A value of 7, for example, is
     * indistinguishable from a real 0.
     */
    public static MoveRoomReason make(int value) {
      switch (value) {
        case 0:
          return BAV_MOVE_OUT_REPEAT_JOIN;
        case 1:
          return BAV_MOVE_OUT_ADMIN;
        case 2:
          return BAV_MOVE_OUT_ROOM_DISSOLVED;
        case 3:
          return BAV_MOVE_OUT_CALL_OVERTIME;
        default:
          return BAV_MOVE_OUT_REPEAT_JOIN;
      }
    }
  }

  /**
   * 网络状态枚举
   */
  public enum NetQuality {
    BAV_NETWORK_QUALITY_UNKNOWN(0, "网络状态未知"),        //  网络质量未知(默认)
    BAV_NETWORK_QUALITY_EXCELLENT(1, "当前网络非常好"),    //  网络极好
    BAV_NETWORK_QUALITY_GOOD(2, "网络好"),    //  网络好
    BAV_NETWORK_QUALITY_POOR(3, "网络一般"),    //  网络一般
    BAV_NETWORK_QUALITY_BAD(4, "网络差"),    //  网络差
    BAV_NETWORK_QUALITY_VBAD(5, "网络非常差"),    //  网络很差
    BAV_NETWORK_QUALITY_UNAVAILABLE(6, "网络不满足");    //  网络不满足最低要求
    /**
     * Codes 0 to 6 rise as quality worsens, except that 0 means unknown.
     */
    NetQuality(int value, String desc) {
      this.value = value;
      this.desc = desc;
    }

    private int value;
    private String desc;

    public int getValue() {
      return this.value;
    }

    public String getDesc() {
      return this.desc;
    }

    /**
     * Out-of-range codes such as -1 or 7 return BAV_NETWORK_QUALITY_UNKNOWN, the same constant as
     * code 0.
     */
    public static NetQuality make(int value) {
      switch (value) {
        case 0:
          return BAV_NETWORK_QUALITY_UNKNOWN;
        case 1:
          return BAV_NETWORK_QUALITY_EXCELLENT;
        case 2:
          return BAV_NETWORK_QUALITY_GOOD;
        case 3:
          return BAV_NETWORK_QUALITY_POOR;
        case 4:
          return BAV_NETWORK_QUALITY_BAD;
        case 5:
          return BAV_NETWORK_QUALITY_VBAD;
        case 6:
          return BAV_NETWORK_QUALITY_UNAVAILABLE;
        default:
          return BAV_NETWORK_QUALITY_UNKNOWN;
      }
    }
  }

  /**
   * 流状态
   */
  public enum StreamState {
    /**
     * The values are powers of two, except BOTH_VIDEO. Its 5 equals 1 + 4, the big-video and
     * small-video values combined. This enum has no reverse lookup.
     */
    BAV_STREAM_INVALID(0),    //  流状态无效
    BAV_SUB_STREAM_BIG_VIDEO(1),    //  订阅一路大视频流ok
    BAV_SUB_STREAM_AUDIO(2),    //  订阅一路音频视频流ok
    BAV_SUB_STREAM_MIN_VIDEO(4),    //  订阅一路小视频流ok
    BAV_SUB_STREAM_BOTH_VIDEO(5),    //  订阅二路视频流ok
    BAV_SUB_STREAM_SHARE_VEDIO(8);    //  订阅屏幕共享视频流ok

    StreamState(int value) {
      this.value = value;
    }

    private int value;

    public int getValue() {
      return this.value;
    }
  }
  /**
   * Codes 0 to 2 are individual displays, and 3 is the fused stream.
   */
  public enum PlayerDisplayId {
    DISPLAY_ID_E0(0),
    DISPLAY_ID_E1(1),
    DISPLAY_ID_E2(2),
    DISPLAY_ID_FUSION(3);     //  融合流

    PlayerDisplayId(int value) {
      this.value = value;
    }

    public int value;

    /**
     * Codes other than 0 to 3 fall back to DISPLAY_ID_E0.
     */
    public static PlayerDisplayId  fromDisplayId(int value) {
      switch (value) {
        case 0:
          return DISPLAY_ID_E0;
        case 1:
          return DISPLAY_ID_E1;
        case 2:
          return DISPLAY_ID_E2;
        case 3:
          return DISPLAY_ID_FUSION;
        default:
          return DISPLAY_ID_E0;
      }
    }
  }

  /**
   * 全屏/半屏播放类型
   */
  public enum ScaleType {
    /**
     * getValue returns the integer code that identifies each scaling mode.
     */
    PLAYM4_ENUM_SCALE_FILL(0, "全窗口填充"),        //  全窗口填充
    PLAYM4_ENUM_SCALE_FIT(1, "窗口自适应"),        //  窗口自适应--原始分辨率模式
    PLAYM4_ENUM_SCALE_CENTER_CROP(2, "自适应裁剪"),        //  自适应裁剪,即原始比例不变,但是宽度和高度中较小一方填满播放区域
    ;
    ScaleType(int value, String desc) {
      this.value = value;
      this.desc = desc;
    }

    private int value;
    private String desc;

    public int getValue() {
      return this.value;
    }
  }

  /**
   * 回调日志等级
   */
  public enum BavLogLevel {
    /**
     * Values rise with verbosity, from 0 (no logs) to 5 (trace).
     */
    BAV_LOG_LEVEL_OFF(0),    //  没有任何日志
    BAV_LOG_LEVEL_ERROR(1),    //  级别1
    BAV_LOG_LEVEL_WARN(2),    //  级别2
    BAV_LOG_LEVEL_INFO(3),    //  级别3
    BAV_LOG_LEVEL_DEBUG(4),    //  级别4
    BAV_LOG_LEVEL_TRACE(5);    //  级别5

    BavLogLevel(int value) {
      this.value = value;
    }

    private int value;

    public int getValue() {
      return this.value;
    }
  }

  /**
   * token类型
   */
  public interface AuthType {
    /**
     * These are bytes, like m_iAuthType in BavClientStructureConfluenceParam, so they can be
     * assigned to that field without a cast.
     */
    byte BAV_AUTH_ROOM_PWD = (byte) 22;    //  房间密码类型
    byte BAV_AUTH_ERTC_TOKEN = (byte) 23;    //  token类型

  }

}
