/*
 * Pairs an activity with a store for SessionCheckThread.
 */
package com.evteria.game.sdk;

import android.app.Activity;

final class SdkContext {
   Activity activity;
   private KeyValueStore store;

   public SdkContext(Activity activity, KeyValueStore store) {
      this.activity = activity;
      this.store = store;
   }
}
