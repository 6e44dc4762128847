/*
 * Turns the codes sent by CardPayThread and CardQueryThread into the card page's next step. 10000
 * begins submission and 90000 starts polling with the charge id. The other codes end the page with
 * a result code, some after a toast that shows an amount.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.ActionResult;

final class ViewPayForCardHandler extends Handler {
	private ViewPayForCard card;

	ViewPayForCardHandler(ViewPayForCard card) {
		this.card = card;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			ViewPayForCard.showProgressAndSubmit(card);
			break;
		// Codes 20000 through 80000 come from CardPayThread's checks and map in order to -20000
		// through -20006.
		case 20000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20000);
			break;
		case 30000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20001);
			break;
		case 40000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20002);
			break;
		case 50000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20003);
			break;
		case 60000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20004);
			break;
		case 70000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20005);
			break;
		case 80000:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -20006);
			break;
		case 90000:
			String chargeId = (String) msg.obj;
			ViewPayForCard.startQueryThread(card, chargeId);
			break;
		case 90001:
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, -18003);
			break;
		// obj holds needChange and arg1 holds the fee above the expected amount in hundredths, so
		// 150 is shown as 1.5 through the format string.
		case 90002:
			boolean needChange = ((Boolean) msg.obj).booleanValue();
			if (needChange) {
				String format = ResourceManager.getInstance().getString(
						1338272444);
				String money = String.valueOf(msg.arg1 / 100.0);
				Toast.makeText(card.getContext(),
						String.format(format, money),
						Toast.LENGTH_LONG).show();
			}

			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_OK, 0);
			break;
		// arg1 is the fee actually charged, which is below the expected amount; the toast shows it
		// before the page fails.
		case 90003:
			String format = ResourceManager.getInstance().getString(
					1338272443);
			String money = String.valueOf(msg.arg1 / 100.0);

			Toast.makeText(card.getContext(),
					String.format(format, money),
					Toast.LENGTH_LONG).show();
			ViewPayForCard.finishWithResult(card, ActionResult.ACTION_FAIL, 20012);
			break;
		}
	}
}
