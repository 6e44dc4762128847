/*
 * Handles the same codes as ViewPayWaitPageHandler, applied to ViewPayWaitPageProps, plus 10004,
 * which finishes the page as pending. There is no super call, so unknown codes and posted
 * Runnables have no effect.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;

final class ViewPayWaitPagePropsHandler extends Handler {
	private ViewPayWaitPageProps props;

	ViewPayWaitPagePropsHandler(ViewPayWaitPageProps props) {
		this.props = props;
	}

	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			// Progress is shown before the task starts, so it is already visible while the task
			// runs.
			props.showProgress();
			props.startPayTask();
			break;
		case 10001:
			Toast.makeText(
					props.context,
					ResourceManager.getInstance().getString(
							-1016918260), Toast.LENGTH_LONG)
					.show();
			break;
		case 10002:
			props.finishWithSuccess();
			break;
		case 10003:
			props.finishWithFailure();
			break;
		case 10004:
			props.finishWithPending();
			break;
		}
	}
}
