/*
 * A plain holder that is filled through its setters and read by the list adapter; the icon has no
 * getter here.
 */
package com.evteria.sdk.ui.actlayout;

import android.graphics.drawable.Drawable;

/** One row of ViewPayLog's list (AppListAdapter); the detail is the price. */
final class AppItem {
	private Drawable icon;
	private String title;
	private String subtitle;
	private String price;

	final void setIcon(Drawable icon) {
		this.icon = icon;
	}

	final void setTitle(String title) {
		this.title = title;
	}

	final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	final void setPrice(String price) {
		this.price = price;
	}

	final String getTitle() {
		return title;
	}

	final String getSubtitle() {
		return subtitle;
	}

	/**
	 * The detail of a row is the price from setPrice, and it is null until that is called.
	 */
	final String getDetail() {
		return price;
	}
}
