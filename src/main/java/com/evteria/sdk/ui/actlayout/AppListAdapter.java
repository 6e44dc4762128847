/*
 * Adapts a list of AppItem values to HeaderView rows, each showing its item's title, subtitle and
 * detail. Every row gets the same icon: the icon of the application with one fixed package name.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evteria.sdk.component.HeaderView;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<AppItem> items;

	public AppListAdapter(Context context, ArrayList<AppItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A recycled view is reused as is and cast to HeaderView below, so convertView must come
		// from this adapter.
		if (convertView == null) {
			view = new HeaderView(context);
		} else {
			view = convertView;
		}

		if (items != null && items.size() > 0) {
			Drawable icon = null;
			PackageManager pm = context.getPackageManager();
			// The icon is looked up again on every getView call; if that package is not installed,
			// the exception is printed and setIcon receives null.
			try {
				ApplicationInfo ai = pm.getApplicationInfo(
						"com.xiaomi.gamecenter.sdk.ui",
						PackageManager.GET_META_DATA);
				icon = pm.getApplicationIcon(ai);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			((HeaderView) view).setIcon(icon);
			((HeaderView) view).setTitle(items.get(position).getTitle());
			((HeaderView) view).setSubtitle(items.get(position)
					.getSubtitle());
			((HeaderView) view).setDetail(items.get(position).getDetail());
		}

		return view;
	}
}
