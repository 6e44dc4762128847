package com.evteria.game.sdk;

import android.util.Base64;

/**
 * Turns the session key text of the login token (URL-safe Base64, as Base64Util writes it) into
 * the AES key bytes; null when the text does not decode.
 */
public final class KeyDecoder {

   public static byte[] decode(String text) {
      try {
         return Base64.decode(text, Base64.URL_SAFE);
      } catch (RuntimeException e) {
         return null;
      }
   }
}
