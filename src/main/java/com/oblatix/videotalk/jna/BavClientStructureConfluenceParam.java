/*
 * JNA structure that mirrors a native struct of client start-up parameters. getFieldOrder fixes
 * the order in which JNA lays the public fields out in native memory. Fixed-length byte arrays are
 * used for text values, and JNA Pointer fields are used for native addresses. ByReference and
 * ByValue pick whether the struct is passed as a pointer or copied inline. toJson renders most of
 * the fields as a readable key/value text.
 */
package com.oblatix.videotalk.jna;

import com.oblatix.videotalk.utils.StringUtils;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * <p>描述：Client 初始化的相关参数。<p>
 */
public class BavClientStructureConfluenceParam extends Structure {

  /**
   * Marker subclass: when used as a native parameter or field, JNA passes the address of the
   * struct's memory instead of its contents.
   */
  public static class ByReference extends BavClientStructureConfluenceParam implements Structure.ByReference {

  }

  /**
   * Marker subclass: when used as a native parameter or return type, JNA copies the whole struct
   * by value.
   */
  public static class ByValue extends BavClientStructureConfluenceParam implements Structure.ByValue {

  }

  /**
   * JNA allocates and reads native memory strictly in this order, so it must match the native
   * declaration. Every public field added to the class must also be named here, or JNA rejects the
   * layout.
   */
  @Override
  protected List<String> getFieldOrder() {
    return Arrays.asList("m_szAppId", "m_szUserRoomId", "m_iRoomId",
        "m_uClientId", "m_szCustomId", "m_szPassword",
        "m_iAuthType", "m_iCltType", "m_iStsPort",
        "m_szStsAddr", "m_iVcPort", "m_szVcAddr", "m_szAudioFilePath",
        "m_szVideoFilePath", "m_audioType", "m_szPublicKey",
        "m_iPublicKeyVersion", "m_szExtensionParas",
        "m_szAdaptParas", "m_iSupportHEVC", "m_iEnableAACOPUS",
        "m_iEnableStsDclog", "m_iTlsPort", "m_iTls", "m_iDomainNum",
        "m_szDomainArray", "m_pTlsCertCb");
  }

  /**
   * app信息
   */
  public byte[] m_szAppId = new byte[257];

  /**
   * 房间号 数字字符串
   */
  public byte[] m_szUserRoomId = new byte[257];

  /**
   * Integer room number; it sits next to m_szUserRoomId, which holds a room number as text.
   */
  public int m_iRoomId;

  /**
   * 客户端 房间内唯一id
   */
  public int m_uClientId;

  /**
   * toJson prints this buffer under the key m_szSelfId, not under its field name.
   */
  public byte[] m_szCustomId = new byte[257];

  /**
   * 密码/token
   */
  public byte[] m_szPassword = new byte[513];
  /**
   * token 类型
   */
  public byte m_iAuthType;

  /**
   * 此标记用于标记当前Client的类型
   */
  public byte m_iCltType;

  /**
   * 当前STS服务的端口号
   */
  public short m_iStsPort;

  /**
   * 当前STS服务的IP地址
   */
  public byte[] m_szStsAddr = new byte[65];

  /**
   * 当前VoiceConfluence服务的端口号
   */
  public short m_iVcPort;

  /**
   * 当前VoiceConfluence服务的IP地址
   */
  public byte[] m_szVcAddr = new byte[65];

  /**
   * SDK保存录制音频文件
   */
  public byte[] m_szAudioFilePath = new byte[513];

  /**
   * SDK保存录制视频文件
   */
  public byte[] m_szVideoFilePath = new byte[513];

  /**
   * 音频压缩类型
   */
  public int m_audioType;

  /**
   * 公钥
   */
  public byte[] m_szPublicKey = new byte[129];

  /**
   * 公钥版本号
   */
  public int m_iPublicKeyVersion;

  /**
   * 扩展字段
   */
  public byte[] m_szExtensionParas = new byte[513];

  /**
   * 适配库参数
   */
  public byte[] m_szAdaptParas = new byte[513];

  /**
   * Single-byte flags. A Java byte maps to an 8-bit native field, so these occupy one byte each in
   * the layout.
   */
  public byte m_iSupportHEVC;

  public byte m_iEnableAACOPUS;

  public byte m_iEnableStsDclog;

  /**
   * A Java short is signed, so a port above 32767 reads back, and prints in toJson, as a negative
   * number.
   */
  public short m_iTlsPort;
  // 是否使用tls
  public byte m_iTls;
  /**
   * toJson prints this count, but not the m_szDomainArray pointer next to it.
   */
  public int m_iDomainNum;
  /**
   * Pointer fields default to null, which JNA writes as a NULL native address.
   */
  public Pointer m_szDomainArray;
  public Pointer m_pTlsCertCb;

  /**
   * 将参数拼接为JSON样式的字符串
   *
   * @return 参数字符串
   */
  public String toJson() {
    // String fields go through StringUtils.bytes2String. m_szCustomId and m_szPassword are emitted
    // as m_szSelfId and m_szAuthToken. m_szPublicKey, m_szAdaptParas and both pointers are left
    // out.
    return "{\n"
           + "\"m_szAppId\": " + StringUtils.bytes2String(m_szAppId) + ",\n"
           + "\"m_szUserRoomId\": " + StringUtils.bytes2String(m_szUserRoomId) + ",\n"
           + "\"m_iRoomId\": " + m_iRoomId + ",\n"
           + "\"m_uClientId\": " + m_uClientId + ",\n"
           + "\"m_szSelfId\": \"" + StringUtils.bytes2String(m_szCustomId) + "\",\n"
           + "\"m_szAuthToken\": \"" + StringUtils.bytes2String(m_szPassword) + "\",\n"
           + "\"m_iAuthType\": " + m_iAuthType + ",\n"
           + "\"m_iCltType\": " + m_iCltType + ",\n"
           + "\"m_iStsPort\": " + m_iStsPort + ",\n"
           + "\"m_szStsAddr\": \"" + StringUtils.bytes2String(m_szStsAddr) + "\",\n"
           + "\"m_iVcPort\": \"" + m_iVcPort + "\",\n"
           + "\"m_szVcAddr\": \"" + StringUtils.bytes2String(m_szVcAddr) + "\",\n"
           + "\"m_szAudioFilePath\": \"" + StringUtils.bytes2String(m_szAudioFilePath) + "\",\n"
           + "\"m_szVideoFilePath\": \"" + StringUtils.bytes2String(m_szVideoFilePath) + "\",\n"
           + "\"m_audioType\": \"" + m_audioType + "\",\n"
           + "\"m_iPublicKeyVersion\": \"" + m_iPublicKeyVersion + "\",\n"
           + "\"m_szExtensionParas\": \"" + StringUtils.bytes2String(m_szExtensionParas) + "\",\n"
           + "\"m_iSupportHEVC\": \"" + m_iSupportHEVC + "\",\n"
           + "\"m_iEnableAACOPUS\": \"" + m_iEnableAACOPUS + "\",\n"
           + "\"m_iEnableStsDclog\": \"" + m_iEnableStsDclog + "\",\n"
           + "\"m_iTls\": \"" + m_iTls + "\",\n"
           + "\"m_iTlsPort\": \"" + m_iTlsPort + "\",\n"
           + "\"m_iDomainNum\": \"" + m_iDomainNum + "\",\n"
           + "}";
  }
}
