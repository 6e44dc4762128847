package com.evteria.sdk.component;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Runs on a timer. Ticks only count up, so dismiss can happen at most once.
 */
final class CountdownTask extends TimerTask {
	private FloatingWindow owner;

	CountdownTask(FloatingWindow owner) {
		this.owner = owner;
	}

	// Dismisses the owner window on the fourth tick, on the UI thread, where its buttons dismiss it too.
	public final void run() {
		this.ticks += 1;
		// Skips dismissal when the owner has no root view; ticks after the fourth do nothing.
		if ((this.ticks == 4) && (owner.rootView != null))
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					owner.dismiss();
				}
			});
	}

	private int ticks = 0;
}
