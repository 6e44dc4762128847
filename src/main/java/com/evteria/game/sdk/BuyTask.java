/*
 * Runs one purchase on its own thread. It checks connectivity and logs in silently when OrderCache
 * has no current entry, waiting for onResult. It then starts the offline or online purchase action
 * for the configured layout and waits for onAction. Finally it maps the action outcome to a
 * BuyCallback code. run() and the two callbacks share resultCode and actionResult under this
 * object's monitor.
 */
package com.evteria.game.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.evteria.sdk.entry.LayoutStyle;
import com.evteria.sdk.entry.WaBuyInfoOffline;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.ActionTransfor.DataAction;

public class BuyTask extends Thread implements ResultCallback, ActionCallback {
   private Activity activity;
   private WaBuyInfoOffline offlineInfo;
   private WaBuyInfoOnline onlineInfo;
   private BuyCallback callback;
   private KeyValueStore store;
   /**
    * Integer.MIN_VALUE marks "no login result yet" for the wait loop in run().
    */
   private int resultCode = Integer.MIN_VALUE;
   /**
    * Stays null until onAction delivers the purchase screen's outcome.
    */
   private DataAction actionResult;

   public BuyTask(Activity activity, WaBuyInfoOffline offlineInfo, WaBuyInfoOnline onlineInfo, BuyCallback callback) {
      this.activity = activity;
      this.offlineInfo = offlineInfo;
      this.onlineInfo = onlineInfo;
      this.callback = callback;
      this.store = EncryptedStore.getInstance();
   }

   @Override
   public final void onAction(DataAction payResult) {
      // Setting the field and notifying under the monitor run() waits on means a result cannot
      // slip in between run()'s check and its wait().
      synchronized(this) {
         this.actionResult = payResult;
         this.notifyAll();
      }
   }

   @Override
   public final void onResult(int resultCode) {
      synchronized(this) {
         this.resultCode = resultCode;
         this.notifyAll();
      }
   }

   @Override
   public void run() {
      if(!NetworkUtils.isNetworkConnected(this.activity)) {
         // With no active network, the task reports -18003 and starts nothing.
         this.callback.onBuyResult(-18003);
      } else {
         // Login is needed only when OrderCache has no current entry. It runs silent (true) with
         // no UI (false).
         if(OrderCache.getCurrent() == null) {
            AccountAuthHelper.startAuthThread(this.activity, this, true, false);

            try {
               synchronized(this) {
                  // The loop re-checks after every wake-up, so spurious wake-ups and unrelated
                  // notifies are harmless.
                  while(this.resultCode == Integer.MIN_VALUE) {
                     this.wait();
                  }
               }
            } catch (InterruptedException e) {
               // Execution continues after an interrupt. If no result arrived, resultCode is still
               // MIN_VALUE, which is non-zero, so the next check reports -102.
               e.printStackTrace();
            }

            // Any non-zero login result, including the sentinel, ends the purchase with -102.
            if(this.resultCode != 0) {
               this.callback.onBuyResult(-102);
               return;
            }
         }

         String actionName = "";
         Bundle callbackParam = new Bundle();
         // offlineInfo wins when both infos are set. The bundle records which one was used under
         // "fromPage".
         if(this.offlineInfo != null) {
            callbackParam.putParcelable("BuyInfo", this.offlineInfo);
            callbackParam.putString("fromPage", "offline");
            // A simple layout selects the dedicated offline screen; any other layout shares FULL
            // with the online path.
            if(SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple) {
               actionName = ActionCodes.OFFLINE_SIMPLE;
            } else {
               actionName = ActionCodes.FULL;
            }
         } else {
            callbackParam.putParcelable("BuyInfo", this.onlineInfo);
            callbackParam.putString("fromPage", "online");
            if(SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple) {
               actionName = ActionCodes.ONLINE_SIMPLE;
            } else {
               actionName = ActionCodes.FULL;
            }
         }

         // This object is passed as the ActionCallback, so the screen's outcome arrives through
         // onAction.
         ActionTransfor.startAction(this.activity, actionName, new DataAction(callbackParam), this, true);

         try {
            synchronized(this) {
               // Woken by onAction, which must have stored a result before the fields below
               // are read.
               while(this.actionResult == null) {
                  this.wait();
               }
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt while waiting for the screen reports -18003.
            this.callback.onBuyResult(-18003);
            return;
         }

         // ACTION_OK reports 0 or -18005 by status, CANCEL reports -18004 and FAIL reports -18003.
         // Any other status under ACTION_OK, or any other result, calls no callback.
         if(this.actionResult.result == ActionResult.ACTION_OK) {
            if(this.actionResult.status == 0) {
               this.callback.onBuyResult(0);
            } else if(this.actionResult.status == -18005) {
               this.callback.onBuyResult(-18005);
            }
         } else if(this.actionResult.result == ActionResult.ACTION_CANCEL) {
            this.callback.onBuyResult(-18004);
         } else if(this.actionResult.result == ActionResult.ACTION_FAIL) {
            this.callback.onBuyResult(-18003);
         }
      }

   }
}
