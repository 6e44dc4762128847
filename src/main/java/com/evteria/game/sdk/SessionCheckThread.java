/*
 * Logs out on a background thread. When an OrderCache is current, it invalidates the account token
 * if AccountAuthHelper says it should, then clears the cache. With no current cache it does
 * nothing.
 */
package com.evteria.game.sdk;

import com.evteria.sdk.protocol.OrderCache;

final class SessionCheckThread extends Thread
{
  private SdkContext owner;

  SessionCheckThread(SdkContext sdkContext)
  {
    this.owner = sdkContext;
  }

  @Override
  public final void run()
  {
    if (OrderCache.getCurrent() != null)
    {
      if (AccountAuthHelper.shouldInvalidateToken(this.owner.activity))
        AccountAuthHelper.invalidateToken(this.owner.activity);
      OrderCache.clear();
    }
  }
}
