package com.evteria.game.sdk;

public abstract interface BuyCallback
{
  public abstract void onBuyResult(int paramInt);
}
