package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * ViewPayForAli's steps: 10000 fill the amounts, 20000 pay (Alipay app for "aliapk", else the WAP
 * page), 80000 hand the pay info to the Alipay app, 1 its result, 90005 top-up done, 50000 / 90004
 * failed, 90003 no Alipay app; 40000 / 70000 / 90002 / 90006 reject the typed amount with the field's
 * hint.
 */
final class AliHandler extends Handler {
	private ViewPayForAli ali;

	AliHandler(ViewPayForAli ali) {
		this.ali = ali;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			ViewPayForAli.loadAmounts(ali);
			break;
		case 20000:
			ViewPayForAli.showProgress(ali);
			if ("aliapk".equals(ali.fromPage)) {
				ViewPayForAli.startSubmitThread(ali);
			} else {
				new AliWapPayTask(ali);
			}
			break;
		case 80000:
			ViewPayForAli.startAlipay(ali, (String) msg.obj);
			break;
		case 1:
			// Only resultStatus {9000} between "resultStatus=" and ";memo=" is a payment; the
			// charge order is then checked with the server.
			String result = String.valueOf(msg.obj);
			int start = result.indexOf("resultStatus=") + "resultStatus=".length();
			int end = result.indexOf(";memo=");
			if (end >= start && "{9000}".equals(result.substring(start, end))) {
				ViewPayForAli.startQueryThread(ali, ali.protocolRequest.getChargeOrderId());
			} else {
				ViewPayForAli.finishWithResult(ali, false);
			}
			break;
		case 90005:
			ViewPayForAli.finishWithResult(ali, true);
			break;
		case 50000:
		case 90004:
			ViewPayForAli.finishWithResult(ali, false);
			break;
		case 90003:
			ali.dismissProgress();
			break;
		case 40000:
		case 70000:
		case 90002:
		case 90006:
			ali.dismissProgress();
			Toast.makeText(ali.getContext(), ali.amountInput.getHint(), Toast.LENGTH_LONG).show();
			break;
		}
	}
}
