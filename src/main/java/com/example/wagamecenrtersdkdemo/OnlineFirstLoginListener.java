package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.ae;

final class OnlineFirstLoginListener implements View.OnClickListener
{
	private OnlineFirstActivity activity;
	
	OnlineFirstLoginListener(OnlineFirstActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(View view) {
		// The same OnlineFirstActivity instance is passed as both arguments.
		ae.a().a(this.activity, this.activity);
	}
}
