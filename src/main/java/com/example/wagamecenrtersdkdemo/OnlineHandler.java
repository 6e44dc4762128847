/*
 * Turns OnlineFirstActivity's login result codes into short toasts. It uses the no-argument
 * Handler constructor, so it must be built on a thread with a Looper, and it runs on that thread.
 */
package com.example.wagamecenrtersdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows OnlineFirstActivity's login results: 10000 cancelled, 20000 failed, 30000 logged in,
 * 40000 left through the login dialog's status label.
 */
final class OnlineHandler extends Handler {

	private OnlineFirstActivity activity;

	OnlineHandler(OnlineFirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			Toast.makeText(this.activity, "取消登录", Toast.LENGTH_SHORT).show();
			break;
		case 20000:
			Toast.makeText(this.activity, "登录失败", Toast.LENGTH_SHORT).show();
			break;
		case 30000:
			Toast.makeText(this.activity, "登录成功", Toast.LENGTH_SHORT).show();
			break;
		case 40000:
			Toast.makeText(this.activity, "退出登录", Toast.LENGTH_SHORT).show();
			break;
		// Any other code is ignored.
		default:
			break;
		}
	}
}
