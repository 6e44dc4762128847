package com.evteria.game.sdk;

public abstract interface CardBuyCallback
{
  public abstract void onCardBuyResult(int paramInt);
}
