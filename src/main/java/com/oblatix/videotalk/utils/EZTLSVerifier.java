/*
 * Checks a server certificate chain against the device's trust store. onCertificateCheck takes one
 * byte buffer of concatenated certificates plus a boundary table, and cuts it into one array per
 * certificate. It then passes the list to the lazily created singleton's verifyCertificateChain.
 * That method parses each entry as X.509, derives an auth type and a hostname from the first
 * (leaf) certificate, and runs the platform's default X509TrustManager. If that manager cannot be
 * wrapped by X509TrustManagerExtensions, it uses a manager built over AndroidCAStore instead. The
 * result comes back as 0 for accepted and -1 for every failure; the only shared state is the
 * singleton instance.
 */
package com.oblatix.videotalk.utils;

import android.net.http.X509TrustManagerExtensions;

import com.ez.baselib.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EZTLSVerifier {
  /**
   * volatile makes the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile EZTLSVerifier sInstance;
  private static final String TAG = "EZTLSVerifier";

  private EZTLSVerifier() {
  }

  /**
   * The outer null check skips locking once the instance exists. The inner check stops two threads
   * that both passed the outer check from creating two instances.
   */
  public static EZTLSVerifier getInstance() {
    if (sInstance == null) {
      synchronized (EZTLSVerifier.class) {
        if (sInstance == null) {
          sInstance = new EZTLSVerifier();
        }
      }
    }
    return sInstance;
  }

  /**
   * certOffsets holds certCount+1 boundaries, and certificate i spans [certOffsets[i],
   * certOffsets[i+1]). For example, certCount 2, offsets {0, 800, 1500} and a 1500-byte buffer
   * yield an 800-byte and a 700-byte certificate.
   */
  public static int onCertificateCheck(byte[] certData, int[] certOffsets, int certCount) {
    LogUtil.i(TAG, "onCertificateCheck certCount=" + certCount
                  + ", certDataLen=" + (certData != null ? certData.length : 0)
                  + ", certOffsetsLen=" + (certOffsets != null ? certOffsets.length : 0));
    if (certData == null || certOffsets == null || certCount <= 0) {
      LogUtil.e(TAG, "onCertificateCheck invalid params");
      return -1;
    }
    // The end of the last certificate is read from certOffsets[certCount], so certCount+1 entries
    // are required.
    if (certOffsets.length < certCount + 1) {
      LogUtil.e(TAG, "onCertificateCheck certOffsets length mismatch"
                    + ", expected=" + (certCount + 1) + ", actual=" + certOffsets.length);
      return -1;
    }

    try {
      ArrayList<byte[]> certDerList = new ArrayList<byte[]>(certCount);
      for (int i = 0; i < certCount; i++) {
        int start = certOffsets[i];
        int end = certOffsets[i + 1];
        // Rejects empty or reversed ranges and bounds outside the buffer. Without this,
        // copyOfRange would throw, or would zero-pad a range that ends past the buffer.
        if (start < 0 || end > certData.length || start >= end) {
          LogUtil.e(TAG, "onCertificateCheck invalid offset range"
                        + ", index=" + i + ", start=" + start + ", end=" + end);
          return -1;
        }
        byte[] singleCert = Arrays.copyOfRange(certData, start, end);
        certDerList.add(singleCert);
        LogUtil.i(TAG, "onCertificateCheck cert[" + i + "] size=" + singleCert.length);
      }
      boolean ok = getInstance().verifyCertificateChain(certDerList);
      LogUtil.i(TAG, "onCertificateCheck verify result=" + ok);
      return ok ? 0 : -1;
    } catch (Exception e) {
      LogUtil.e(TAG, "onCertificateCheck exception: " + e.getMessage());
      return -1;
    }
  }

  /**
   * Treats element 0 as the leaf certificate. Rejection shows up as a CertificateException from
   * checkServerTrusted, which the outer catch turns into false.
   */
  public boolean verifyCertificateChain(ArrayList<byte[]> certDerList) {
    if (certDerList == null || certDerList.isEmpty()) {
      LogUtil.e(TAG, "verifyCertificateChain certDerList is empty");
      return false;
    }
    LogUtil.d(TAG, "verifyCertificateChain certCount=" + certDerList.size());

    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      X509Certificate[] certChain = new X509Certificate[certDerList.size()];
      for (int i = 0; i < certDerList.size(); i++) {
        certChain[i] = (X509Certificate) cf.generateCertificate(
            new ByteArrayInputStream(certDerList.get(i)));
        LogUtil.d(TAG, "verifyCertificateChain cert[" + i + "] subject="
                      + certChain[i].getSubjectDN().getName());
      }

      // No handshake details are passed in, so the auth type and hostname are inferred from the
      // leaf certificate alone.
      String authType = deriveAuthType(certChain[0]);
      String hostname = deriveHostname(certChain[0]);

      TrustManagerFactory tmf = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm());
      // Initialising with a null KeyStore makes the factory use the platform's default trust
      // anchors.
      tmf.init((java.security.KeyStore) null);
      TrustManager[] trustManagers = tmf.getTrustManagers();

      // Only the first X509TrustManager is consulted, because the method returns as soon as that
      // manager accepts the chain.
      for (TrustManager tm : trustManagers) {
        if (tm instanceof X509TrustManager) {
          X509TrustManager x509Tm = (X509TrustManager) tm;
          // X509TrustManagerExtensions rejects some trust managers with IllegalArgumentException;
          // in that case the chain is checked against the Android CA store instead.
          X509TrustManagerExtensions tmExt = null;
          try {
            tmExt = new X509TrustManagerExtensions(x509Tm);
          } catch (IllegalArgumentException e) {
            LogUtil.w(TAG, "verifyCertificateChain X509TrustManagerExtensions unsupported: "
                        + e.getMessage());
          }

          if (tmExt != null) {
            // This check also takes the derived hostname. The verified chain it returns is not
            // used.
            tmExt.checkServerTrusted(certChain, authType, hostname);
          } else {
            // The fallback check does not take the hostname.
            checkServerTrustedWithAndroidCAStore(certChain, authType);
          }
          LogUtil.d(TAG, "verifyCertificateChain passed");
          return true;
        }
      }
      LogUtil.e(TAG, "verifyCertificateChain no X509TrustManager found");
    } catch (Exception e) {
      LogUtil.e(TAG, "verifyCertificateChain failed: " + e.getMessage());
    }
    return false;
  }

  /**
   * Checks the chain with a trust manager built over Android's CA store.
   */
  private static void checkServerTrustedWithAndroidCAStore(X509Certificate[] certChain,
      String authType) throws Exception {
    // A KeyStore must be loaded before it is read. load(null) opens the platform CA store without
    // a stream or password.
    java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidCAStore");
    ks.load(null);
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(ks);
    for (TrustManager tm : tmf.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        ((X509TrustManager) tm).checkServerTrusted(certChain, authType);
        return;
      }
    }
    // Throwing here makes the caller's catch report false instead of treating a missing manager as
    // a pass.
    throw new IllegalStateException("no X509TrustManager found in AndroidCAStore fallback");
  }

  /**
   * An EC public key gives "ECDHE_ECDSA". Any other algorithm, including a missing key, gives
   * "ECDHE_RSA"; an RSA leaf, for example, yields "ECDHE_RSA".
   */
  static String deriveAuthType(X509Certificate leaf) {
    String alg = leaf.getPublicKey() != null
        ? leaf.getPublicKey().getAlgorithm() : null;
    return "EC".equalsIgnoreCase(alg) ? "ECDHE_ECDSA" : "ECDHE_RSA";
  }

  static String deriveHostname(X509Certificate leaf) {
    try {
      java.util.Collection<java.util.List<?>> sans = leaf.getSubjectAlternativeNames();
      if (sans != null) {
        for (java.util.List<?> san : sans) {
          // type 2 is a dNSName entry
          if (san != null && san.size() >= 2 && Integer.valueOf(2).equals(san.get(0))) {
            String name = String.valueOf(san.get(1));
            return name.startsWith("*.") ? ("www." + name.substring(2)) : name;
          }
        }
      }
    } catch (java.security.cert.CertificateParsingException e) {
      LogUtil.w(TAG, "deriveHostname parse SAN failed: " + e.getMessage());
    }
    return "";
  }
}
