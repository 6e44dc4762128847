/*
 * Flips the SDK's shared layout style between simple and common on each click. It then has
 * MainActivity rebuild its payment views to match the new style.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.SdkManager;

final class ModeToggleListener implements View.OnClickListener {
	private MainActivity activity;
	
	ModeToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Any style other than simple, common included, switches to simple.
		if(SdkManager.getInstance().getAppInfo().getLayoutStyle() == com.evteria.sdk.entry.LayoutStyle.simple){
			SdkManager.getInstance().getAppInfo().setLayoutStyle(com.evteria.sdk.entry.LayoutStyle.common);
		}else{
			SdkManager.getInstance().getAppInfo().setLayoutStyle(com.evteria.sdk.entry.LayoutStyle.simple);
		}
		// Runs after the style change, so the refreshed views see the new value.
		activity.refreshPayViews();
	}
}
