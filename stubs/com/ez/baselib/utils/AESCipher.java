// Stand-in for the RTC SDK's AES helper: AES-128 (ECB, PKCS5) with the seed's characters as key, text as hex.
package com.ez.baselib.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCipher {

    public static String parseByte2HexStr(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    public static String encrypt(String seed, String text) throws Exception {
        return parseByte2HexStr(cipher(Cipher.ENCRYPT_MODE, seed).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String seed, String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, seed).doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String seed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
