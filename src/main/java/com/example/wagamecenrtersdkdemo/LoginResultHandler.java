/*
 * Shows login toasts on MainActivity: message what 10000 gives the success text, 20000 the failure
 * text, and any other code is ignored.
 */
package com.example.wagamecenrtersdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginResultHandler extends Handler {
	
	 private MainActivity activity;

	    /**
	     * The no-argument Handler constructor binds to the creating thread's Looper, so the toasts
	     * run on that thread.
	     */
	    LoginResultHandler(MainActivity activity) {
	        super();
	        this.activity = activity;
	    }

    @Override
    public final void handleMessage(Message msg) 
    {
        switch (msg.what) {
            case 10000:
                Toast.makeText(this.activity, "登录成功", Toast.LENGTH_SHORT).show();
                break;
            case 20000:
                Toast.makeText(this.activity, "登录失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
