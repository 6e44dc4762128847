package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;

final class ViewPayWaitPagePropsHandler extends Handler {
	private ViewPayWaitPageProps props;

	ViewPayWaitPagePropsHandler(ViewPayWaitPageProps paramViewPayWaitPageProps) {
		this.props = paramViewPayWaitPageProps;
	}

	/**
	 * Uses the same codes as the wait page handler, plus 10004. 10000 runs two steps in order.
	 * Unknown codes are dropped without base dispatch.
	 */
	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			ViewPayWaitPageProps.access$300(props);
			ViewPayWaitPageProps.access$400(props);
			break;
		case 10001:
			Toast.makeText(
					props.context,
					ResourceManager.getInstance().getString(
							-1016918260), Toast.LENGTH_LONG)
					.show();
			break;
		case 10002:
			ViewPayWaitPageProps.access$500(props);
			break;
		case 10003:
			ViewPayWaitPageProps.access$600(props);
			break;
		case 10004:
			ViewPayWaitPageProps.access$700(props);
			break;
		}
	}
}
