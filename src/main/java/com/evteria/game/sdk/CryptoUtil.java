package com.evteria.game.sdk;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * AES/ECB/PKCS5Padding with the MD5 of the given key bytes as key, so a key of any length works.
 */
public final class CryptoUtil {

   public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
      return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
   }

   public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
      return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
   }

   private static Cipher cipher(int mode, byte[] key) throws Exception {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(mode, new SecretKeySpec(DigestUtils.md5(key), "AES"));
      return cipher;
   }
}
