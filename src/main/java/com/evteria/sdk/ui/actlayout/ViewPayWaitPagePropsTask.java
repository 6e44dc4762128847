package com.evteria.sdk.ui.actlayout;

import android.content.Context;
import android.os.Looper;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.entry.WaBuyInfoOffline;
import com.evteria.sdk.protocol.AppInfo;
import com.evteria.sdk.protocol.PayProduct;
import com.evteria.sdk.protocol.SdkApi;

/**
 * ViewPayWaitPageProps's worker: loads the offline product, shows the agreement (until "don't ask again"
 * is ticked) and a confirm dialog, waiting on lock for each, then pays the order from the balance.
 * Ends with success (10002), failure (10003) or pending when the pay answer is missing (10004).
 */
final class ViewPayWaitPagePropsTask implements Runnable {
	static final String AGREEMENT_KEY = "pay_agreement_accepted";
	Object lock = new Object();
	/** 1 while waiting for the page's onResume (ViewPayWaitPageProps.onResume). */
	int state;
	ViewPayWaitPageProps rootView;
	boolean confirmed;
	private WaBuyInfoOffline buyInfo;

	ViewPayWaitPagePropsTask(ViewPayWaitPageProps rootView, WaBuyInfoOffline buyInfo) {
		this.rootView = rootView;
		this.buyInfo = buyInfo;
	}

	@Override
	public final void run() {
		Context context = rootView.getContext();
		PayProduct product = buyInfo == null ? null
				: SdkApi.queryProduct(context, buyInfo.getPassword(), buyInfo.getSerial(), buyInfo.getAmount());
		if (product == null) {
			rootView.notifyOrderResult();
			return;
		}
		try {
			synchronized (lock) {
				EncryptedStore store = EncryptedStore.getInstance();
				if (store == null || !"true".equals(store.get(AGREEMENT_KEY))) {
					new AgreementDialogHandler(this, Looper.getMainLooper()).sendEmptyMessage(50000);
					lock.wait();
				}
				String message = product.getProductName() + " " + product.getPrice()
						+ ResourceManager.getInstance().getString(-1569336216);
				new ConfirmDialogHandler(this, Looper.getMainLooper(), message).sendEmptyMessage(50000);
				lock.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (!confirmed) {
			rootView.notifyOrderResult();
			return;
		}
		AppInfo info = SdkApi.queryOrder(context, product.getName(), null);
		if (info == null) {
			rootView.notifyOrderPending();
		} else if (info.getResultCode() == 200) {
			rootView.notifyOrderChecking();
		} else {
			rootView.notifyOrderResult();
		}
	}
}
