/*
 * Turns the card-purchase messages from ChargeCallback into toasts on OnlineThrActivity: what
 * 10000 shows a success text, and what 20000 shows a failure with the SDK result code appended.
 */
package com.example.wagamecenrtersdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChargeResultHandler extends Handler {
	
	private OnlineThrActivity activity;
    
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it.
     */
    ChargeResultHandler(OnlineThrActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) 
    {
        switch (msg.what) {
        case 10000:
                Toast.makeText(this.activity, "您的充值已到账：250两", Toast.LENGTH_SHORT).show();
                break;

            case 20000:
            	// The cast relies on ChargeCallback putting an Integer in obj; any other type
            	// throws ClassCastException.
            	int resultCode = (Integer)msg.obj;
                Toast.makeText(this.activity, "购买失败:"+resultCode, Toast.LENGTH_LONG).show(); 
                break;

            default:
                break;
        }
    }
}
