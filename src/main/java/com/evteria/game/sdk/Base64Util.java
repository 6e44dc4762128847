package com.evteria.game.sdk;

import android.util.Base64;

public final class Base64Util
{
  public static String encodeUrlSafe(byte[] paramArrayOfByte)
  {
    return Base64.encodeToString(paramArrayOfByte, 10).replaceAll("=", ".");
  }
}
