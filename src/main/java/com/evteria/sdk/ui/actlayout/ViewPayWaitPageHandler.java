/*
 * Maps four codes to ViewPayWaitPage actions. 10000 shows progress and then starts the pay task,
 * and 10001 only shows a toast while the page stays open. 10002 and 10003 finish with success or
 * failure. Other codes and posted Runnables are ignored.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;

final class ViewPayWaitPageHandler extends Handler {
	private ViewPayWaitPage page;

	ViewPayWaitPageHandler(ViewPayWaitPage page) {
		this.page = page;
	}

	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			page.showProgress();
			page.startPayTask();
			break;
		case 10001:
			Toast.makeText(
					page.context,
					ResourceManager.getInstance().getString(
							-1016918260), Toast.LENGTH_LONG)
					.show();
			break;
		case 10002:
			page.finishWithSuccess();
			break;
		case 10003:
			page.finishWithFailure();
			break;
		}
	}
}
