/*
 * Builds the purchase form in code and turns the SDK's buy results into handler messages.
 * PurchaseResultHandler then shows them on the main thread.
 */
package com.example.wagamecenrtersdkdemo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evteria.game.sdk.BuyCallback;

/**
 * Coin purchase screen: an amount field, quick-fill amounts and a buy button.
 */
public class OnlineSecActivity extends Activity implements BuyCallback {

	EditText amountInput;

	/**
	 * Built during field setup on the main thread, so onBuyResult may be called from any thread
	 * and the result still arrives on the main thread.
	 */
	Handler purchaseHandler = new PurchaseResultHandler(this);

	/**
	 * 异步购买游戏币的结果返回: 0 bought, -18004 cancelled, anything else failed.
	 */
	@Override
	public final void onBuyResult(int resultCode) {
		// 0 posts 10000 and -18004 posts 20000. Any other code, for example -1, posts 30000.
		if (resultCode == 0) {
			purchaseHandler.sendEmptyMessage(10000);
		} else if (resultCode == -18004) {
			purchaseHandler.sendEmptyMessage(20000);
		} else {
			purchaseHandler.sendEmptyMessage(30000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ScrollView scrollView = new ScrollView(this);
		scrollView.setBackgroundColor(Color.WHITE);
		setContentView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		TextView label = new TextView(this);
		label.setText("购买金额");
		label.setTextColor(Color.BLACK);
		label.setTextSize(18);
		layout.addView(label);

		amountInput = new EditText(this);
		// Digits only, with no sign or decimal point.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		layout.addView(amountInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout quick = new LinearLayout(this);
		layout.addView(quick);
		// The two arrays pair up by index: i = 2 gives the "10" button FillAmount10Listener. Keep
		// their lengths and order the same.
		String[] amounts = { "1", "5", "10", "50", "100", "500" };
		View.OnClickListener[] fills = { new FillAmount1Listener(this), new FillAmount5Listener(this),
				new FillAmount10Listener(this), new FillAmount50Listener(this), new FillAmount100Listener(this),
				new FillAmount500Listener(this) };
		for (int i = 0; i < amounts.length; i++) {
			Button fill = new Button(this);
			fill.setText(amounts[i]);
			fill.setOnClickListener(fills[i]);
			// Width 0 and weight 1 give the six buttons equal widths across the row.
			quick.addView(fill, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}

		Button buyBtn = new Button(this);
		buyBtn.setText("购买");
		buyBtn.setOnClickListener(new PurchaseClickListener(this));
		layout.addView(buyBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
