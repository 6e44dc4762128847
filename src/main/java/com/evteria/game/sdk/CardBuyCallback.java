/*
 * Listener for SdkManager.buyCard that receives one integer result code.
 */
package com.evteria.game.sdk;

public interface CardBuyCallback
{
  void onCardBuyResult(int resultCode);
}
