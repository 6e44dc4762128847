/*
 * Debounces clicks with one static timestamp. A call within 1000 ms of the last accepted click
 * returns true and leaves the timestamp unchanged.
 */
package com.evteria.game.sdk;

public class ClickFilter
{
  private static long lastClickTime;

  public static boolean isFastClick()
  {
    long now = System.currentTimeMillis();
    long elapsed = now - lastClickTime;
    if ((0L < elapsed) && (elapsed < 1000L))
      return true;
    lastClickTime = now;
    return false;
  }
}
