/*
 * Opens OnlineThrActivity from MainActivity with an explicit intent on each click.
 */
package com.example.wagamecenrtersdkdemo;

import android.content.Intent;
import android.view.View;

final class OnlineThrNavListener implements View.OnClickListener {
    private MainActivity activity;

    OnlineThrNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Under the standard launch mode, each click stacks another card-purchase screen.
        Intent intent = new Intent(this.activity, OnlineThrActivity.class);
        this.activity.startActivity(intent);
    }

}
