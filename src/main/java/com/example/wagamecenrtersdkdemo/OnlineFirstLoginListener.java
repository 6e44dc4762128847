/*
 * Starts the SDK login on each click, passing OnlineFirstActivity as both arguments of
 * SdkManager.login.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.SdkManager;

final class OnlineFirstLoginListener implements View.OnClickListener
{
	private OnlineFirstActivity activity;
	
	OnlineFirstLoginListener(OnlineFirstActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(View view) {
		SdkManager.login(this.activity, this.activity);
	}
}
