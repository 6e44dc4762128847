package com.evteria.game.sdk;

public class ClickFilter
{
  private static long lastClickTime;

  public static boolean isFastClick()
  {
    long l = System.currentTimeMillis();
    long time = l - lastClickTime;
    if ((0L < time) && (time < 1000L))
      return true;
    lastClickTime = l;
    return false;
  }
}
