/*
 * Checks CryptoUtils under Robolectric, which supplies android.util.Base64. One test covers AES
 * with a text key, with a key-prefixed payload and with a fixed IV. The other covers block-wise
 * RSA with a Base64 private key, plus a text signature. Each test also pins down the null returns
 * on bad input.
 */
package com.brivono;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {
    /**
     * Builds length bytes cycling through 'a' to 'z'; text(28) ends in "ab".
     */
    private static byte[] text(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) ('a' + i % 26);
        }
        return data;
    }

    @Test
    public void aesRoundTripsAndAWrongKeyOrShortPayloadGivesNothing() throws Exception {
        byte[] plain = "离线数据 offline data".getBytes("UTF-8");
        byte[] sealed = CryptoUtils.aesEncrypt(plain, "k3y");

        assertFalse(Arrays.equals(plain, sealed));
        // The short key "k3y" is expected to act as that key right-padded with '0' to 16
        // characters.
        assertArrayEquals(plain, CryptoUtils.aesDecrypt(sealed, "k3y0000000000000"));
        // A non-matching key must give null rather than throw.
        assertNull(CryptoUtils.aesDecrypt(sealed, "another key"));

        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IvProvider.getIv()));
        ByteArrayOutputStream prefixed = new ByteArrayOutputStream();
        // The payload is the 16 key bytes followed by the ciphertext made with IvProvider's IV.
        // decryptWithPrefixedIv must recover the text from that layout, and a 20-byte payload
        // gives null.
        prefixed.write(key);
        prefixed.write(cipher.doFinal(plain));
        assertEquals("离线数据 offline data", CryptoUtils.decryptWithPrefixedIv(prefixed.toByteArray()));
        assertNull(CryptoUtils.decryptWithPrefixedIv(new byte[20]));

        // Re-initialising with a fixed 16-byte IV builds the input that aesDecryptFixedIv is
        // expected to open with the key alone.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        assertArrayEquals(plain, CryptoUtils.aesDecryptFixedIv(key, cipher.doFinal(plain)));
    }

    @Test
    public void rsaWorksInBlocksWithAPrivateKeyText() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);
        byte[] plain = text(600);

        byte[] signed = CryptoUtils.rsaEncryptByPrivateKey(plain, privateKey);
        // A 2048-bit key gives 256-byte blocks, and PKCS#1 padding leaves 245 data bytes in each.
        // So 600 bytes need 3 blocks of 245, 245 and 110, which gives 768 bytes.
        assertEquals(3 * 256, signed.length);
        Cipher open = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        open.init(Cipher.DECRYPT_MODE, pair.getPublic());
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        for (int at = 0; at < signed.length; at += 256) {
            opened.write(open.doFinal(signed, at, 256));
        }
        assertArrayEquals(plain, opened.toByteArray());

        Cipher seal = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        seal.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        // This is the reverse direction: public-key encryption in 245-byte chunks, which
        // rsaDecryptByPrivateKey must undo.
        for (int at = 0; at < plain.length; at += 245) {
            sealed.write(seal.doFinal(plain, at, Math.min(245, plain.length - at)));
        }
        assertArrayEquals(plain, CryptoUtils.rsaDecryptByPrivateKey(sealed.toByteArray(), privateKey));
        // Only the length, 40 characters, is checked. Empty input is expected to give null.
        assertEquals(40, CryptoUtils.signText("cell=4115|20481").length());
        assertNull(CryptoUtils.signText(""));
    }
}
