package com.evteria.game.sdk;

import android.content.Context;

import com.evteria.sdk.protocol.OrderCache;

final class SessionCheckThread extends Thread
{
  private SdkContext owner;

  SessionCheckThread(SdkContext paramSdkContext)
  {
    this.owner = paramSdkContext;
  }

  @Override
  public final void run()
  {
    if (OrderCache.getCurrent() != null)
    {
      if (AccountAuthHelper.shouldInvalidateToken((Context) this.owner.activity))
        AccountAuthHelper.invalidateToken(this.owner.activity);
      OrderCache.clear();
    }
  }
}
