/*
 * Runs one card purchase on its own thread with the same two-stage wait as BuyTask. It checks
 * connectivity and logs in silently when OrderCache has no current entry, waiting for onResult. It
 * then starts the card pay action with the CardBuyInfo and waits for onAction. The outcome's
 * result and status map to CardBuyCallback codes.
 */
package com.evteria.game.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.evteria.sdk.entry.CardBuyInfo;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.ActionTransfor.DataAction;

public class CardPayTask extends Thread implements ResultCallback, ActionCallback {
   private Activity activity;
   private CardBuyInfo cardInfo;
   private CardBuyCallback callback;
   /**
    * Integer.MIN_VALUE means no login result yet; actionResult stays null until the pay screen
    * answers.
    */
   private int resultCode = Integer.MIN_VALUE;
   private DataAction actionResult;

   public CardPayTask(Activity activity, CardBuyInfo cardInfo, CardBuyCallback callback) {
      this.activity = activity;
      this.cardInfo = cardInfo;
      this.callback = callback;
   }

   @Override
   public final void onAction(DataAction payResult) {
      // Storing and notifying under the same monitor as run()'s wait loops keeps a wake-up from
      // being lost.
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
         // The no-network code here is -20000, where BuyTask uses -18003.
         this.callback.onCardBuyResult(-20000);
      } else {
         if(OrderCache.getCurrent() == null) {
            // The login runs silent with no UI. Its result arrives through onResult on this
            // object.
            AccountAuthHelper.startAuthThread(this.activity, this, true, false);

            try {
               synchronized(this) {
                  while(this.resultCode == Integer.MIN_VALUE) {
                     this.wait();
                  }
               }
            } catch (InterruptedException e) {
               // After an interrupt, resultCode is still MIN_VALUE if nothing arrived, so the
               // check below reports -102.
               e.printStackTrace();
            }

            if(this.resultCode != 0) {
               this.callback.onCardBuyResult(-102);
               return;
            }
         }

         String actionName = "";
         Bundle callbackParam = new Bundle();
         // Only a non-null cardInfo fills the bundle and picks ActionCodes.CARD_PAY.
         if(this.cardInfo != null) {
            callbackParam.putParcelable("CardInfo", this.cardInfo);
            actionName = ActionCodes.CARD_PAY;
         }

         // This object receives the outcome as ActionCallback.onAction.
         ActionTransfor.startAction(this.activity, actionName, new DataAction(callbackParam), this, true);

         try {
            synchronized(this) {
               while(this.actionResult == null) {
                  this.wait();
               }
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
            this.callback.onCardBuyResult(-18003);
            return;
         }

         // OK reports 0 and CANCEL reports -18004. Under FAIL, the status passes through when it
         // is -18003, -20000 to -20006 or 20012. Any other status calls no callback.
         if(this.actionResult.result == ActionResult.ACTION_OK) {
            this.callback.onCardBuyResult(0);
         } else if(this.actionResult.result == ActionResult.ACTION_CANCEL) {
            this.callback.onCardBuyResult(-18004);
         } else if(this.actionResult.result == ActionResult.ACTION_FAIL) {
            // This test stands apart from the chain below, but -18003 matches nothing there, so
            // each status still yields at most one callback.
            if(this.actionResult.status == -18003) {
               this.callback.onCardBuyResult(-18003);
            }

            if(this.actionResult.status == -20000) {
               this.callback.onCardBuyResult(-20000);
            } else if(this.actionResult.status == -20001) {
               this.callback.onCardBuyResult(-20001);
            } else if(this.actionResult.status == -20002) {
               this.callback.onCardBuyResult(-20002);
            } else if(this.actionResult.status == -20003) {
               this.callback.onCardBuyResult(-20003);
            } else if(this.actionResult.status == -20004) {
               this.callback.onCardBuyResult(-20004);
            } else if(this.actionResult.status == -20005) {
               this.callback.onCardBuyResult(-20005);
            } else if(this.actionResult.status == -20006) {
               this.callback.onCardBuyResult(-20006);
            } else if(this.actionResult.status == 20012) {
               this.callback.onCardBuyResult(20012);
            }
         }
      }

   }
}
