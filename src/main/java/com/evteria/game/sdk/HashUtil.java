package com.evteria.game.sdk;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 digests: raw bytes (16 of them) and lower-case hex text.
 */
public final class HashUtil {

   public static byte[] digest(byte[] data) {
      return DigestUtils.md5(data);
   }

   public static String hash(byte[] data) {
      return DigestUtils.md5Hex(data);
   }
}
