/*
 * Full-screen view with a background image. A tap on it runs OnlineFirstLoginListener. Results
 * reported to onResult become messages for OnlineHandler, and the caller's "from" extra is kept in
 * fromSource.
 */
package com.example.wagamecenrtersdkdemo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.evteria.game.sdk.ResultCallback;

public class OnlineFirstActivity extends Activity implements ResultCallback {

	private Handler handler = new OnlineHandler(this);

	String fromSource;

	/**
	 * 网页支付登录回调
	 */
	@Override
	public final void onResult(int resultCode) {
		// Codes -106, -102, -12 and 0 map to messages 40000, 20000, 10000 and 30000, and any other
		// code sends no message.
		switch (resultCode) {
		case -106:
			handler.sendEmptyMessage(40000);
			break;
		case -102:
			handler.sendEmptyMessage(20000);
			break;
		case -12:
			handler.sendEmptyMessage(10000);
			break;
		case 0:
			handler.sendEmptyMessage(30000);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundResource(R.drawable.rechangbg);
		layout.setGravity(Gravity.CENTER);
		setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// null when the starting intent has no "from" extra.
		fromSource = getIntent().getStringExtra("from");
		layout.setOnClickListener(new OnlineFirstLoginListener(this));
	}
}
