/*
 * Turns a list of amount values into clickable rows and keeps each row it builds in rowViews, a
 * map keyed by the row's hashCode. OptionClickListener walks that map to clear the old highlight
 * before it marks the clicked row. The listener and rowViews fields are package-visible so that
 * click handler can reach them.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the amount options. Each row is a StyledTextView, and clicks are reported through
 * AmountSelectCallback.onAmountSelected with the row position.
 */
public class MoneyTypeAdapter extends BaseAdapter {
	AmountSelectCallback listener;
	private Context context;
	private RelativeLayout.LayoutParams itemParams;
	private ArrayList items;
	Map rowViews;

	/**
	 * A null items list raises AssertionError at once; a null listener leaves the field at null.
	 */
	public MoneyTypeAdapter(Context context, ArrayList items, AmountSelectCallback listener) {
		if (items == null) {
			throw new AssertionError("moneyType is NullPointException");
		} else {
			if (listener != null) {
				this.listener = listener;
			}
			this.context = context;
			this.items = items;
			// The item count only sets the map's starting capacity; getView adds the rows later.
			this.rowViews = new HashMap(this.items.size());
			// One wrap-content params object is shared by every row through setParams.
			this.itemParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is never reused. Every row built is
		// added to rowViews.
		if (this.items != null) {
			StyledTextView text = new StyledTextView(this.context);
			convertView = text;
			text.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(60)));
			text.setGravity(Gravity.CENTER);
			text.setBackgroundDrawable(ResourceManager.getInstance()
					.getDrawable(100788916));
			String suffix = ResourceManager.getInstance().getString(-1569336216);
			// The label is the item's string form plus a resource suffix, so an item 100 shows as
			// "100" followed by that suffix.
			text.setText(this.items.get(position) + suffix);
			text.setParams(this.itemParams);
			text.setTextColor(ButtonStyleFactory.createTextColorList(-12670455,
					-16777216));
			text.setOnClickListener(new OptionClickListener(this, position));
			this.rowViews.put(convertView.hashCode(), convertView);
		}
		return convertView;
	}
}
