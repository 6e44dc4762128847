/*
 * Encodes bytes as unwrapped URL-safe Base64, replacing each '=' padding character with '.'.
 */
package com.evteria.game.sdk;

import android.util.Base64;

public final class Base64Util
{
  public static String encodeUrlSafe(byte[] data)
  {
    return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP).replaceAll("=", ".");
  }
}
