/*
 * Opens OnlineSecActivity from MainActivity with an explicit intent on each click.
 */
package com.example.wagamecenrtersdkdemo;

import android.content.Intent;
import android.view.View;

final class OnlineSecNavListener implements View.OnClickListener {
    private MainActivity activity;

    OnlineSecNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Under the standard launch mode, each click stacks another instance.
        Intent intent = new Intent(this.activity, OnlineSecActivity.class);
        this.activity.startActivity(intent);
    }

}
