/*
 * Starts the SDK login on each click, passing MainActivity as both arguments of SdkManager.login.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.SdkManager;

final class MainLoginListener implements View.OnClickListener {
	private MainActivity activity;
	
	MainLoginListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		SdkManager.login(this.activity, this.activity);
	}
}
