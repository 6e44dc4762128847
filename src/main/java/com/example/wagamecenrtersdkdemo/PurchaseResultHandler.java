/*
 * Shows online-purchase toasts on OnlineSecActivity: what 10000 means success, 30000 failure and
 * 20000 cancellation, and other codes are ignored.
 */
package com.example.wagamecenrtersdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PurchaseResultHandler extends Handler
{
	private OnlineSecActivity activity;
	
	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper.
	 */
	PurchaseResultHandler(OnlineSecActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		switch (msg.what) {
		case 10000:
			Toast.makeText(this.activity, "购买成功", Toast.LENGTH_SHORT).show();
			break;
		case 30000:
			Toast.makeText(this.activity, "购买失败", Toast.LENGTH_LONG).show();
			break;

			case 20000:
				Toast.makeText(this.activity, "取消购买", Toast.LENGTH_LONG).show(); 
				break;
			default:
				break;
		}
	}
}
