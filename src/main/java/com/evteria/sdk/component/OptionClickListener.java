/*
 * Handles a click on one amount row. It resets every row held in the adapter's rowViews to the
 * plain background, gives the clicked view the selected one, then reports the position captured
 * when the row was built.
 */
package com.evteria.sdk.component;

import android.view.View;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.Iterator;

final class OptionClickListener implements View.OnClickListener {
	private MoneyTypeAdapter adapter;
	private int position;

	OptionClickListener(MoneyTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		if (this.adapter.rowViews != null) {
			Iterator iter = adapter.rowViews.keySet().iterator();
			while (iter.hasNext()) {
				((StyledTextView) adapter.rowViews.get(iter.next()))
						.setBackgroundDrawable(ResourceManager.getInstance()
								.getDrawable(100788916));
			}
			v.setBackgroundDrawable(ResourceManager
					.getInstance().getDrawable(2007015291));
			adapter.listener.onAmountSelected(this.position);
		}
	}
}
