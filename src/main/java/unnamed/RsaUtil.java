/*
 * RSA helpers: key-pair generation into a two-entry map, MD5withRSA signing and verifying, and
 * chunked encryption and decryption with either kind of key. Methods that take a key string turn
 * it into bytes with FileCipherUtil.encryptText and parse those as PKCS#8 for private keys or
 * X.509 for public keys, while the Object variants take ready key objects. Signatures and encoded
 * keys come back as strings through FileCipherUtil.decryptToString. Each chunk is a separate
 * doFinal call, and empty input gives an empty result without any cipher call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaUtil
{
    public static final String ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    private static final String PUBLIC_KEY_NAME = "RSAPublicKey";
    private static final String PRIVATE_KEY_NAME = "RSAPrivateKey";
    /**
     * 117 is the largest plaintext a 1024-bit key takes under PKCS#1 v1.5 padding (128 minus 11),
     * and 128 is that key's ciphertext block; the loops below write these numbers directly instead
     * of reading the constants, so changing the constants alone changes nothing.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;

    public static Map<String, Object> generateKeyPair() throws Exception {
        final KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA");
        // The 117 and 128 chunk sizes used below hold only for this 1024-bit key size.
        instance.initialize(1024);
        final KeyPair generateKeyPair = instance.generateKeyPair();
        final RSAPublicKey rsaPublicKey = (RSAPublicKey)generateKeyPair.getPublic();
        final RSAPrivateKey rsaPrivateKey = (RSAPrivateKey)generateKeyPair.getPrivate();
        // The map keys are the same strings as PUBLIC_KEY_NAME and PRIVATE_KEY_NAME, which the
        // key-string getters look up.
        final Map<String, Object> hashMap = new HashMap<>(2);
        hashMap.put("RSAPublicKey", rsaPublicKey);
        hashMap.put("RSAPrivateKey", rsaPrivateKey);
        return hashMap;
    }

    public static String sign(final byte[] array, final String s) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        // The private key bytes are parsed as PKCS#8, and the raw signature bytes are returned
        // through FileCipherUtil.decryptToString.
        final PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encryptText));
        final Signature instance = Signature.getInstance("MD5withRSA");
        instance.initSign(generatePrivate);
        instance.update(array);
        return FileCipherUtil.decryptToString(instance.sign());
    }

    public static boolean verify(final byte[] array, final String s, final String s2) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        final PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encryptText));
        final Signature instance = Signature.getInstance("MD5withRSA");
        instance.initVerify(generatePublic);
        instance.update(array);
        // The signature string goes through the same FileCipherUtil.encryptText conversion as the
        // key; Signature.verify returns false on a mismatch and can throw if the bytes are not a
        // well-formed signature.
        return instance.verify(FileCipherUtil.encryptText(s2));
    }

    public static byte[] decryptByPrivateKey(final byte[] array, final String s) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        final PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(encryptText);
        final KeyFactory instance = KeyFactory.getInstance("RSA");
        final PrivateKey generatePrivate = instance.generatePrivate(pkcs8EncodedKeySpec);
        // Asking Cipher for the key factory's algorithm name, "RSA", takes the provider's default
        // mode and padding, while the Object variants name RSA/ECB/PKCS1Padding outright.
        final Cipher instance2 = Cipher.getInstance(instance.getAlgorithm());
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance2.init(2, generatePrivate);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        // Each pass decrypts one 128-byte ciphertext block and appends the plaintext, with num
        // recomputed from blockIndex; 384 input bytes give blocks at offsets 0, 128 and 256, and
        // the last pass takes whatever remains.
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 128) {
                array2 = instance2.doFinal(array, num, 128);
            }
            else {
                array2 = instance2.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 128;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Uses the same 128-byte block loop as decryptByPrivateKey, but with a ready PrivateKey and an
     * explicit RSA/ECB/PKCS1Padding cipher.
     */
    public static byte[] decryptByPrivateKeyObject(final byte[] array, final PrivateKey privateKey) throws Exception {
        final Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        instance.init(2, privateKey);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 128) {
                array2 = instance.doFinal(array, num, 128);
            }
            else {
                array2 = instance.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 128;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Decrypts data encrypted with the private key, such as the output of encryptByPrivateKey,
     * using a public key parsed from its X.509 bytes, again in 128-byte blocks.
     */
    public static byte[] decryptByPublicKey(final byte[] array, final String s) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        final X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encryptText);
        final KeyFactory instance = KeyFactory.getInstance("RSA");
        final PublicKey generatePublic = instance.generatePublic(x509EncodedKeySpec);
        final Cipher instance2 = Cipher.getInstance(instance.getAlgorithm());
        instance2.init(2, generatePublic);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 128) {
                array2 = instance2.doFinal(array, num, 128);
            }
            else {
                array2 = instance2.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 128;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    public static byte[] encryptByPublicKey(final byte[] array, final String s) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        final X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encryptText);
        final KeyFactory instance = KeyFactory.getInstance("RSA");
        final PublicKey generatePublic = instance.generatePublic(x509EncodedKeySpec);
        final Cipher instance2 = Cipher.getInstance(instance.getAlgorithm());
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance2.init(1, generatePublic);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        // Plaintext is cut into chunks of at most 117 bytes, and each becomes one 128-byte block;
        // 300 bytes become chunks of 117, 117 and 66, giving 3 × 128 = 384 output bytes, which the
        // decrypt methods split back at 128.
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 117) {
                array2 = instance2.doFinal(array, num, 117);
            }
            else {
                array2 = instance2.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 117;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Uses the same 117-byte chunking as encryptByPublicKey, with a ready PublicKey and an
     * explicit RSA/ECB/PKCS1Padding cipher.
     */
    public static byte[] encryptByPublicKeyObject(final byte[] array, final PublicKey publicKey) throws Exception {
        final Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        instance.init(1, publicKey);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 117) {
                array2 = instance.doFinal(array, num, 117);
            }
            else {
                array2 = instance.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 117;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Encrypts with the private key so that decryptByPublicKey can open the result, using the same
     * 117-in, 128-out chunking.
     */
    public static byte[] encryptByPrivateKey(final byte[] array, final String s) throws Exception {
        final byte[] encryptText = FileCipherUtil.encryptText(s);
        final PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(encryptText);
        final KeyFactory instance = KeyFactory.getInstance("RSA");
        final PrivateKey generatePrivate = instance.generatePrivate(pkcs8EncodedKeySpec);
        final Cipher instance2 = Cipher.getInstance(instance.getAlgorithm());
        instance2.init(1, generatePrivate);
        final int length = array.length;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int num = 0;
        int blockIndex = 0;
        while (length - num > 0) {
            byte[] array2;
            if (length - num > 117) {
                array2 = instance2.doFinal(array, num, 117);
            }
            else {
                array2 = instance2.doFinal(array, num, length - num);
            }
            byteArrayOutputStream.write(array2, 0, array2.length);
            ++blockIndex;
            num = blockIndex * 117;
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    /**
     * Takes the key stored by generateKeyPair under "RSAPrivateKey", gets its PKCS#8 encoding and
     * converts it with FileCipherUtil.decryptToString; a map without that entry throws
     * NullPointerException.
     */
    public static String getPrivateKeyString(final Map<String, Object> map) throws Exception {
        return FileCipherUtil.decryptToString(((Key)map.get("RSAPrivateKey")).getEncoded());
    }

    /**
     * Does the same for "RSAPublicKey", whose getEncoded gives the X.509 form that the public-key
     * methods parse.
     */
    public static String getPublicKeyString(final Map<String, Object> map) throws Exception {
        return FileCipherUtil.decryptToString(((Key)map.get("RSAPublicKey")).getEncoded());
    }
}
