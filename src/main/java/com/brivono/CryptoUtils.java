/*
 * Runs RSA with PKCS#1 padding and AES/CBC/PKCS5 transforms over byte arrays, and builds lowercase
 * hex digests by chaining hmacHex. The RSA methods rebuild the private key from KeyCodec.decode on
 * every call and process input in fixed-size chunks, appending each chunk's output to one stream.
 * The string-keyed AES methods derive a 16-byte key through toAesKey and take their IV from
 * IvProvider.getIv, so encryption and decryption agree only when both get the same IV. The RSA
 * methods and aesDecryptFixedIv throw on failure; the others print the stack trace and return
 * null.
 */
package com.brivono;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

	/**
	 * Maps a 4-bit value to its lowercase hex digit for hmacHex.
	 */
	private static final char[] hexChars = new char[] { '0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private static final byte[] emptyBytes = new byte[16];
	private static final IvParameterSpec zeroIv = new IvParameterSpec(emptyBytes);

	/**
	 * Input is cut into 245-byte pieces, sized for a 256-byte modulus minus the 11 bytes of PKCS#1
	 * v1.5 padding overhead; being static synchronized, all RSA calls share the class lock.
	 */
	public static synchronized byte[] rsaEncryptByPrivateKey(byte[] data, String key)
			throws Exception {
		PrivateKey privateKey = KeyFactory
				.getInstance("RSA")
				.generatePrivate(
						new PKCS8EncodedKeySpec(KeyCodec.decode(key)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, privateKey);
		int i = data.length;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int j = 0;
		for (int i1 = 0; i - j > 0; i1++) {
			byte[] cache;
			if (i - j > 245) {
				cache = cipher.doFinal(data, j, 245);
			} else {
				cache = cipher
						.doFinal(data, j, i - j);
			}
			outputStream.write(cache, 0, cache.length);
			// The next offset comes from the chunk counter: for 600 bytes the chunks start at 0,
			// 245 and 490 (the last one 110 bytes), then j becomes 735 and the loop stops; empty
			// input yields an empty array.
			j = (i1 + 1) * 245;
		}
		byte[] arr = outputStream.toByteArray();
		outputStream.close();
		return arr;
	}

	/**
	 * Uses 256-byte pieces, one per ciphertext block; a shorter trailing piece goes to doFinal as
	 * is.
	 */
	public static synchronized byte[] rsaDecryptByPrivateKey(byte[] data, String key)
			throws Exception {
		PrivateKey privateKey = KeyFactory
				.getInstance("RSA")
				.generatePrivate(
						new PKCS8EncodedKeySpec(KeyCodec.decode(key)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		int i = data.length;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int j = 0;
		for (int i1 = 0; i - j > 0; i1++) {
			byte[] cache;
			if (i - j > 256) {
				cache = cipher.doFinal(data, j, 256);
			} else {
				cache = cipher
						.doFinal(data, j, i - j);
			}
			outputStream.write(cache, 0, cache.length);
			j = (i1 + 1) * 256;
		}
		byte[] arr = outputStream.toByteArray();
		outputStream.close();
		return arr;
	}

	
	public static byte[] aesEncrypt(byte[] data, String key) {
		byte[] enData = null;
		try {

			SecretKeySpec skeySpec = toAesKey(key);
			byte[] iv = IvProvider.getIv();
	
			IvParameterSpec ivSpec = new IvParameterSpec(iv);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// If this init fails the cipher stays uninitialized, so doFinal throws and the outer
			// catch leaves the result null.
			try {
				cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			}
	
			enData = cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enData;
	}

	public static byte[] aesDecrypt(byte[] data, String key) {
		byte[] deData = null;
		try {
			SecretKeySpec skeySpec = toAesKey(key);

			byte[] iv = IvProvider.getIv();

			IvParameterSpec ivSpec = new IvParameterSpec(iv);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			try {
				cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			}

			deData = cipher.doFinal(data);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return deData;
	}

	/**
	 * Null counts as an empty string; the text is padded with '0' characters or cut to 16
	 * characters, so "abc" becomes "abc0000000000000". The limit counts chars, so the key is 16
	 * bytes only when every character is one UTF-8 byte.
	 */
	private static SecretKeySpec toAesKey(String key) {
		byte[] Iv = null;
		if (key == null) {
			key = "";
		}
		StringBuffer sb = new StringBuffer(16);
		sb.append(key);
		while (sb.length() < 16) {
			sb.append("0");
		}
		if (sb.length() > 16) {
			sb.setLength(16);
		}
		try {
			Iv = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		SecretKeySpec skeySpec = new SecretKeySpec(Iv, "AES");
		return skeySpec;
	}

	public static String signText(String data) {
		String result = null;
		if (data == null || 0 == data.length()) {
			return result;
		}

		try {
			
			String secKey = "SHA1";
			// The second digest runs over the first digest's hex text followed by the original
			// data.
			result=hmacHex("",hmacHex(secKey, data) + data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String hmacHex(String key, String data) {
		String hex = null;
		if (data == null) {
			return hex;
		}

		try {
			byte[] bytes = data.getBytes("UTF-8");
			bytes = DigestUtil.digest(bytes, key);
			int count = bytes.length;
			StringBuilder builder = new StringBuilder(count << 1);
			for (int index = 0; index < count; ++index) {
				// High nibble first; masking with 0xf drops sign extension, so byte 0xF0 (-16)
				// gives 'f' then '0'.
				builder.append(hexChars[0xf & (bytes[index] >> 4)]).append(hexChars[0xf & bytes[index]]);
			}
			hex = builder.toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return hex;
	}
	/**
	 * Takes raw key bytes with no string padding, and lets errors propagate.
	 */
	public static byte[] aesDecryptFixedIv(byte[] keyBytes, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), zeroIv);
		return cipher.doFinal(data);
	}
	public static String decryptWithPrefixedIv(byte[] data) {
		try {
			byte[] ivAndKeyBuffer = new byte[16];
			// The first 16 bytes become the AES key and the rest the ciphertext; input shorter
			// than 16 bytes makes this allocation throw, which leads to DeviceUtil.handleError and
			// a null result.
			byte[] obj = new byte[data.length - 16];
			System.arraycopy(data, 0, ivAndKeyBuffer, 0, 16);
			System.arraycopy(data, 16, obj, 0, data.length - 16);
			SecretKeySpec keySpec = new SecretKeySpec(ivAndKeyBuffer, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(IvProvider.getIv()));
			byte[] plain = cipher.doFinal(obj);
			return new String(plain, "UTF-8");
		} catch (Exception e) {
			DeviceUtil.handleError();
			e.printStackTrace();
		}
		return null;
	}
}
