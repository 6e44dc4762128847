/*
 * Static byte-array wrappers over commons-codec Base64.
 */
package com.evteria.game.sdk;

import org.apache.commons.codec.binary.Base64;

/**
 * Standard-alphabet Base64 on bytes, unwrapped.
 */
public final class StandardBase64 {

   /**
    * Characters outside the Base64 alphabet are skipped, not rejected.
    */
   public static byte[] decode(byte[] data) {
      return Base64.decodeBase64(data);
   }

   public static byte[] encode(byte[] data) {
      return Base64.encodeBase64(data);
   }
}
