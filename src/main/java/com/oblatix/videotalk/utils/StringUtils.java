package com.oblatix.videotalk.utils;

import java.nio.charset.StandardCharsets;

public class StringUtils {

  /**
   * The text of a C string buffer (as in a JNA structure's byte[] field): the UTF-8 bytes before
   * the first NUL, or the whole buffer when it has none.
   */
  public static String bytes2String(byte[] bytes) {
    int end = 0;
    while (end < bytes.length && bytes[end] != 0) {
      end++;
    }
    return new String(bytes, 0, end, StandardCharsets.UTF_8);
  }
}
