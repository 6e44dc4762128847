/*
 * Listener for SdkManager's buy methods that receives one integer result code.
 */
package com.evteria.game.sdk;

public interface BuyCallback
{
  void onBuyResult(int resultCode);
}
