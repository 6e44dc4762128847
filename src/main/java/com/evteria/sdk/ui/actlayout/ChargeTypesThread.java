package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.ChargeTypeManager;

/**
 * Fetches the charge types off the main thread (ChargeTypeManager keeps them), then lets
 * ViewPubPayForCard show them (10001).
 */
final class ChargeTypesThread extends Thread {
	private ViewPubPayForCard page;

	ChargeTypesThread(ViewPubPayForCard page) {
		this.page = page;
	}

	@Override
	public final void run() {
		ChargeTypeManager.fetchChargeTypes();
		page.handler.sendEmptyMessage(10001);
	}
}
