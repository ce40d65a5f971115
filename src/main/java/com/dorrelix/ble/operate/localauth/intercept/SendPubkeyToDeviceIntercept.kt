/*
 * Starts local authentication with an ECDH exchange on secp256k1 through the BouncyCastle
 * provider. A fresh key pair is generated, and its 64-byte raw public point is sent together with
 * uniqueId. The device's 64-byte point from the reply is prefixed with 0x04 and agreed with the
 * app's private key, and the result is cut to a 16-byte master key. That key decrypts
 * randomSecret, and random, masterKey and isNeedUserId go onto the chain for the secret-check
 * step. If the reply carries a uuid proof and a session key is cached for serial plus uniqueId,
 * the proof is recomputed to set chain.isDeviceAuth, which decides whether the next step takes the
 * fast path.
 */
package com.dorrelix.ble.operate.localauth.intercept

import com.dorrelix.ble.DorreLixBleConfig
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.model.DorreLixLocalAuthSendKeyResp
import com.dorrelix.ble.operate.localauth.BleLocalAuthType
import com.dorrelix.ble.utils.AesUtil
import com.dorrelix.ble.utils.BleUtils
import com.dorrelix.ble.utils.DorreLixBleGlobalVariable
import com.ez.baselib.utils.LogUtil
import com.dorrelix.ble.utils.hutools.HexUtil

import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.spec.InvalidKeySpecException
import java.util.Arrays

import javax.crypto.KeyAgreement

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECParameterSpec
import org.bouncycastle.jce.spec.ECPublicKeySpec
import org.bouncycastle.math.ec.ECCurve

/**
 * Description: app发送公钥至设备
 */
class SendPubkeyToDeviceIntercept : BleLocalAuthIntercept {

    /**
     * Step code reported through interruptException for failures in this step.
     */
    companion object {
        const val SEND_PUB_KEY_TO_DEVICE = 0
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun onIntercept(chain: BleLocalAuthIntercept.Chain) {
        // Re-registering BouncyCastle under the name BC makes the "BC" lookups below resolve to
        // this provider rather than to whatever held that name before.
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())

        //app生成secp256k1公私钥
        val ecGenParameterSpec = ECNamedCurveTable.getParameterSpec("secp256k1")
        // A new key pair is generated on every call, so each authentication gets its own master
        // key.
        val keyPairGenerator = KeyPairGenerator.getInstance("ECDH", "BC")
        keyPairGenerator.initialize(ecGenParameterSpec, SecureRandom())
        val keyPair = keyPairGenerator.generateKeyPair()
        val appPriKey = keyPair.private
        val appPubKey = keyPair.public

        //去掉前缀0x04，取64字节公钥发送给设备
        val appPubKeyByteArray = (appPubKey as BCECPublicKey).q.getEncoded(false).copyOfRange(1, 65)

        chain.localAuthRequest.localAuthSendAppPubKey(
            appPubKeyByteArray,
            chain.uniqueId,
            object :IEZIoTResultCallback<DorreLixLocalAuthSendKeyResp> {
            override fun onSuccess(sendKeyResp: DorreLixLocalAuthSendKeyResp) {
                if (sendKeyResp.value == 0) {     //1.判断返回是否成功
                    //注：设备返回的devicePubKey不含前缀，手动补上0x04后才能作为未压缩点解码
                    val devicePubKeyCompressed = sendKeyResp.devicePubKey
                    // A reply of any length other than 64 cannot form the 65-byte point. value is
                    // 0 on this path, so the error code is 740000.
                    if (devicePubKeyCompressed.size != 64) {
                        chain.interruptException(SEND_PUB_KEY_TO_DEVICE, 740000 + sendKeyResp.value, "")
                        return
                    }

                    //设置新byteArray长度65
                    val devicePubKeyByteArray = ByteArray(65)
                    // Rebuilds the uncompressed form the curve decoder expects, with the 64
                    // received bytes placed at offsets 1 to 64.
                    devicePubKeyByteArray[0] = 0x04
                    for (i in devicePubKeyCompressed.indices) {
                        devicePubKeyByteArray[i + 1] = devicePubKeyCompressed[i]
                    }

                    //3. 生成主密钥masterKey----取16字节长度
                    val masterKey =
                        geneMasterKey(appPriKey, devicePubKeyByteArray).copyOfRange(0, 16)


                    //4. 通过主密钥masterKey，取出随机数random
                    val iv = DorreLixBleConfig.getInstance().iv

                    // Both sides derive the same shared secret, so randomSecret decrypts correctly
                    // only under this truncated master key.
                    val random =
                        AesUtil.decrypt(masterKey, iv, sendKeyResp.randomSecret)

                    // These three values feed the session-key derivation in the secret-check step.
                    chain.random = random
                    chain.masterKey = masterKey
                    chain.isNeedUserId = sendKeyResp.isNeedUserId
                    LogUtil.i("DorreLix_BLE_LOCAL_AUTH", "random : ${random}")


                    //快速应用层重连
                    //判断返回的是否是uuid的判断标志且uniqueId不为空
                    if (sendKeyResp.isDeviceAuth == true && chain.uniqueId != null && sendKeyResp.deviceUUIDSecret != null) {
                        //设备返回的uuid应答
                        val deviceUUIDSecret = sendKeyResp.deviceUUIDSecret
                        //取出sessionKey
                        val sessionKeyMap = DorreLixBleGlobalVariable.SESSION_KEY_MAP.get()
                        // The lookup key is serial concatenated with uniqueId, the same form the
                        // secret-check step writes after a full authentication.
                        val localSessionKey = sessionKeyMap.get(chain.deviceSerial + chain.uniqueId)
                        if (localSessionKey != null) {
                            //sessionKey加密devideUUID生成uuid回包
                            var uuidDecryptHex = HexUtil.decodeHex(localSessionKey as String)
                            // deviceUuid is encrypted with the chosen key, and isDeviceAuth
                            // becomes true only if the result equals deviceUUIDSecret byte for
                            // byte.
                            try {
                                //返回s2时用本地sessionKey解密出新的密钥
                                if (sendKeyResp.s2 != null) {
                                    // When s2 is present, the cached key decrypts it into a new
                                    // key. That key is used for the proof and is stored
                                    // hex-encoded as s2Decrypt, so the next step can use it as the
                                    // session key.
                                    uuidDecryptHex = AesUtil.decrypt(HexUtil.decodeHex(localSessionKey as String), iv, sendKeyResp.s2)
                                    chain.s2Decrypt = HexUtil.encodeHexStr(uuidDecryptHex)
                                    LogUtil.i("DorreLix_BLE_LOCAL_AUTH", "showDebug Fast 2.0")
                                }
                                //设备uuid加密进行比较
                                val localUUIDSecret = AesUtil.encrypt(uuidDecryptHex, iv, sendKeyResp.deviceUuid)
                                //设备比较结果
                                chain.isDeviceAuth = Arrays.equals(localUUIDSecret, deviceUUIDSecret)
                                LogUtil.i("DorreLix_BLE_LOCAL_AUTH", "showDebug localUUIDSecret : ${BleUtils.bytes2String16(localUUIDSecret)} deviceUUIDSecret : ${BleUtils.bytes2String16(deviceUUIDSecret)}")
                            } catch (e : Exception) {
                                e.printStackTrace()
                                LogUtil.i("DorreLix_BLE_LOCAL_AUTH", "showDebug Fast 2.0 error ")
                                // Any failure in this proof falls back to the full path instead of
                                // stopping the chain.
                                chain.isDeviceAuth = false
                            }
                        }
                        else {
                            // Without a cached key the proof cannot be checked, so the full path
                            // is forced.
                            chain.isDeviceAuth = false
                        }

                    }


                    LogUtil.i("DorreLix_BLE_LOCAL_AUTH",
                        "showDebug iv : " + BleUtils.bytes2String16(DorreLixBleConfig.getInstance().iv) +
                            " randomSecret : " + BleUtils.bytes2String16(sendKeyResp.randomSecret)
                        )
                    // When the reply lacks the uuid fields or uniqueId is null, chain.isDeviceAuth
                    // keeps whatever value it already had.
                    chain.process(BleLocalAuthType.SEND_PUBKEY_TO_DEVICE);
                } else {
                    // A non-zero value is added to the base code; for example, 5 gives 740005.
                    chain.interruptException(SEND_PUB_KEY_TO_DEVICE, 740000  + sendKeyResp.value, "")
                }
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                // Request errors pass through with their own code and description.
                chain.interruptException(SEND_PUB_KEY_TO_DEVICE, errorCode, errorDesc)
            }

        })
   }



    /**
     * @param appPriKey app私钥
     * @param devicePubKeyByteArray device公钥
     * @return 主密钥
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidKeySpecException::class)
    fun geneMasterKey(appPriKey: PrivateKey, devicePubKeyByteArray: ByteArray): ByteArray {
        // Produces the raw ECDH shared secret from the app's private key and the device's decoded
        // point, and the caller keeps its first 16 bytes.
        val keyAgreement = KeyAgreement.getInstance("ECDH", "BC")
        keyAgreement.init(appPriKey)
        keyAgreement.doPhase(getDevicePubKey(devicePubKeyByteArray), true)
        return keyAgreement.generateSecret()
    }

    /**
     * Turns the 65-byte uncompressed encoding into a PublicKey by decoding the point on a
     * prime-field curve built from three hex constants. The point is then paired with the named
     * secp256k1 parameter spec for the key factory.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidKeySpecException::class)
    private fun getDevicePubKey(devicePubKeyByteArray: ByteArray): PublicKey {
        val parameterSpec = ECNamedCurveTable.getParameterSpec("secp256k1")
        val ecSpec: ECParameterSpec = parameterSpec
        val curve: ECCurve = ECCurve.Fp(
            BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16),
            BigInteger("0000000000000000000000000000000000000000000000000000000000000000", 16),
            BigInteger("0000000000000000000000000000000000000000000000000000000000000007", 16)
        )
        val decodePoint = curve.decodePoint(devicePubKeyByteArray)
        val publicKeySpec2 = ECPublicKeySpec(decodePoint, ecSpec)
        val keyFactory = KeyFactory.getInstance("ECDH", "BC")
        return keyFactory.generatePublic(publicKeySpec2)
    }

}
