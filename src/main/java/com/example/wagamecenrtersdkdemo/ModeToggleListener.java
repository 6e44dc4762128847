package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.ae;

final class ModeToggleListener implements View.OnClickListener {
	private MainActivity activity;
	
	ModeToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		com.evteria.g.sdk.entry.h mayLayoutStyle = ae.a().c().f();
		// Only simple switches to common; every other value, including null, switches to simple.
		if(mayLayoutStyle == com.evteria.g.sdk.entry.h.simple){
			ae.a().c().a(com.evteria.g.sdk.entry.h.common);
		}else{
			ae.a().c().a(com.evteria.g.sdk.entry.h.simple);
		}
		// This refresh runs after the style change so the views pick up the new value.
		activity.refreshPayViews();
	}
}
