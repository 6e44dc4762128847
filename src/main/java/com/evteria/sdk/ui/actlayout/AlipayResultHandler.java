/*
 * Parses a pay result string posted as message 1 on the given looper and hands the outcome back to
 * the OnlinePayThread host. It copies the text between "resultStatus=" and ";memo=" into
 * host.view.statusText, sets host.succeeded when that text equals "{9000}", and wakes threads
 * waiting on host.lock. The normal path and both catch paths call notifyAll, so a waiter is woken
 * even when parsing fails.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class AlipayResultHandler extends Handler {
    private OnlinePayThread host;

    AlipayResultHandler(OnlinePayThread host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public final void dispatchMessage(Message message) {
        if (message.what == 1) {
            String result = (String) message.obj;
            try {
                String key = "resultStatus=";
                // statusText first holds the key itself, so if the slicing below throws, the key
                // text stays in statusText.
                this.host.view.statusText = key;
                // For example, "resultStatus={9000};memo=x" gives start 0 + 13 = 13. With ";memo="
                // at 19, statusText becomes "{9000}".
                int length = result.indexOf(key) + key.length();
                this.host.view.statusText = result.substring(length, result.indexOf(";memo="));
                // succeeded is written only after a successful parse. On an exception it keeps its
                // previous value.
                this.host.succeeded = "{9000}".equals(this.host.view.statusText);
                synchronized (this.host.lock) {
                    try {
                        this.host.lock.notifyAll();
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                synchronized (this.host.lock) {
                    try {
                        this.host.lock.notifyAll();
                    } catch (Exception e1) {
                    }
                }
            } catch (Throwable throwable) {
                synchronized (this.host.lock) {
                    try {
                        this.host.lock.notifyAll();
                    } catch (Exception e) {
                    }
                }
                throw throwable;
            }
        }
        // super still runs for every message, including message 1, so a Runnable callback or
        // handleMessage also sees it.
        super.dispatchMessage(message);
    }
}
