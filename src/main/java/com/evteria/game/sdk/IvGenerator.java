package com.evteria.game.sdk;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The 16-byte CBC IV used with a session key: the MD5 of the key.
 */
public final class IvGenerator {

   public static byte[] fromKey(byte[] key) {
      return DigestUtils.md5(key);
   }
}
