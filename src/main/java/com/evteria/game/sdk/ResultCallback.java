/*
 * Receives one integer result. BuyTask and CardPayTask treat 0 as success.
 */
package com.evteria.game.sdk;

public interface ResultCallback {
   void onResult(int resultCode);
}
