/*
 * Shows a small white popup below an anchor view, with three text rows in a vertical list and a
 * divider image after each row. All three rows share the constructor's listener and carry view ids
 * 1, 2 and 3, so one handler can tell them apart by id. Sizes scale with the display density read
 * at construction.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteria.game.sdk.ResourceManager;

public class SelectPopup {
	private Context context;
	private PopupWindow popupWindow;
	private View.OnClickListener listener;

	public SelectPopup(Context context, View.OnClickListener listener) {

		this.context = context;
		this.listener = listener;
		// Density must be read before the first dpToPx call below, which scales by it.
		density = this.context.getApplicationContext().getResources()
				.getDisplayMetrics().density;
		LinearLayout layout = new LinearLayout(this.context);
		layout.setBackgroundColor(Color.WHITE);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this.context);
		text.setOnClickListener(this.listener);
		text.setText(ResourceManager.getInstance().getString(294408923));
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextSize(16);
		text.setTextColor(Color.BLACK);
		text.setId(1);
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				dpToPx(240), dpToPx(50));
		rowParams.leftMargin = dpToPx(25);
		layout.addView(text, rowParams);
		layout.addView(createDivider(this.context, 1188990633),
				new LinearLayout.LayoutParams(-1, -2));
		text = new TextView(this.context);
		text.setOnClickListener(this.listener);
		text.setText(ResourceManager.getInstance().getString(294408924));
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextSize(16);
		text.setTextColor(Color.BLACK);
		text.setId(2);
		rowParams = new LinearLayout.LayoutParams(dpToPx(240), dpToPx(50));
		rowParams.leftMargin = dpToPx(25);
		layout.addView(text, rowParams);
		layout.addView(createDivider(this.context, 1188990633),
				new LinearLayout.LayoutParams(-1, -2));
		text = new TextView(this.context);
		text.setOnClickListener(this.listener);
		text.setText(ResourceManager.getInstance().getString(294408925));
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextSize(16);
		text.setId(3);
		text.setTextColor(Color.BLACK);
		rowParams = new LinearLayout.LayoutParams(dpToPx(240), dpToPx(50));
		rowParams.leftMargin = dpToPx(25);
		layout.addView(text, rowParams);
		// The last divider uses a different drawable from the two between rows.
		layout.addView(createDivider(this.context, -1250755437),
				new LinearLayout.LayoutParams(-1, -2));
		// The popup is 240 units wide, the same as each row, and wraps its content in height;
		// passing true makes it focusable.
		popupWindow = new PopupWindow(layout, dpToPx(240),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// Without a background drawable, older Android versions do not close a PopupWindow on an
		// outside touch.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private final int dpToPx(int dpValue) {
		// Divides by 1.5 before scaling: with density 2.0, 240 gives 320 px, and 50 gives 66.67,
		// which the int cast cuts to 66.
		return (int) (density * (float) (dpValue / 1.5));
	}

	public final void dismiss() {
		popupWindow.dismiss();
		// After dismiss the field is null, so showBelow or dismiss must not be called again on
		// this instance.
		popupWindow = null;
	}

	public final void showBelow(View anchor, int xOffset, int yOffset) {
		popupWindow.showAsDropDown(anchor, xOffset, yOffset);
	}

	private static ImageView createDivider(Context context, int resourceId) {
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(resourceId));
		return imageView;
	}

	private float density;
}
