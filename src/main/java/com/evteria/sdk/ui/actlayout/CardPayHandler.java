package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;

/**
 * ViewPubPayForCard's steps: 10000 fetch the card channels off the main thread, 10001 show them,
 * 20000 submit; PayForCardThread answers 30000 (input rejected, obj = the string id to toast),
 * 90000 (charged) or 80000 (failed).
 */
final class CardPayHandler extends Handler {
	private ViewPubPayForCard page;

	CardPayHandler(ViewPubPayForCard page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			new ChargeTypesThread(page).start();
			break;
		case 10001:
			ViewPubPayForCard.loadChargeTypes(page);
			break;
		case 20000:
			ViewPubPayForCard.showProgressAndSubmit(page);
			break;
		case 30000:
			page.dismissProgress();
			Toast.makeText(page.getContext(), ResourceManager.getInstance().getString(msg.arg1), Toast.LENGTH_LONG).show();
			break;
		case 80000:
			ViewPubPayForCard.finishWithResult(page, false);
			break;
		case 90000:
			ViewPubPayForCard.finishWithResult(page, true);
			break;
		}
	}
}
