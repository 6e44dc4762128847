package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.ae;

final class MainLoginListener implements View.OnClickListener {
	private MainActivity activity;
	
	MainLoginListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// The same MainActivity instance is passed as both arguments.
		ae.a().a(this.activity, this.activity);
	}
}
