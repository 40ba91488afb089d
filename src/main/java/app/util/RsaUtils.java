/*
 * Encrypts a string with an RSA public key. encrypt passes a built-in base64 X.509 key to
 * encryptWithPublicKey, which decodes it, builds the key through KeyFactory and returns the
 * ciphertext as base64 text.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * 取得公钥加密数据
     *
     * @param data 源数据
     * @return 加密后的Base64编码数据
     * @throws Exception
     */
    public static String encrypt(String data) throws Exception {
        String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB";
        return encryptWithPublicKey(data, key);
    }


    /**
     * 公钥加密
     *
     * @param data 源数据
     * @param key  base64公钥
     * @return base64编码的密文
     * @throws Exception
     */
    public static String encryptWithPublicKey(String data, String key) throws Exception {
        // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, otherwise
        // generatePublic throws.
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        // With PKCS#1 v1.5 padding, one call takes at most the key size in bytes minus 11; a
        // 2048-bit key, for example, takes 245 UTF-8 bytes, and longer data makes doFinal throw.
        // Base64.DEFAULT output includes line breaks.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        //设置Cipher工作模式加密
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        //返回Base64编码后的密文
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.DEFAULT);
    }


}
