/*
 * Keeps a static map from request id to callback. startAction numbers the request, stores its
 * callback and opens WaActivity with it, and deliver later removes that callback and calls it. The
 * map and the counter are both guarded by locking the map, so actions may start from any thread.
 */
package com.evteria.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.game.sdk.ActionCodes;
import java.util.HashMap;

/** Starts an action (a page in WaActivity) and hands its result to the waiting callback. */
public final class ActionTransfor {
    public static final String EXTRA_REQUEST = "action_request";
    static final String EXTRA_ROOT = "action_root";
    /**
     * An entry stays here until deliver removes it, so a request that never reaches deliver keeps
     * its callback.
     */
    private static final HashMap<Integer, ActionCallback> callbacks = new HashMap<Integer, ActionCallback>();
    private static int nextId;

    private ActionTransfor() {}

    public static void startAction(Context context, String action, DataAction data, ActionCallback callback,
            boolean newTask) {
        synchronized (callbacks) {
            // Ids start at 1 and grow with each call, so every pending request has its own key; a
            // null callback leaves no entry, and deliver then does nothing.
            data.requestId = ++nextId;
            if (callback != null) callbacks.put(data.requestId, callback);
        }
        Intent intent = new Intent(context, WaActivity.class);
        intent.putExtra(ActionCodes.EXTRA_ACTION, action);
        intent.putExtra(EXTRA_REQUEST, data);
        intent.putExtra(EXTRA_ROOT, true);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (newTask || !(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls the callback registered for the request once; later calls do nothing. */
    static void deliver(DataAction data) {
        if (data == null) return;
        ActionCallback callback;
        synchronized (callbacks) {
            // The callback runs after the lock is released, so it may itself start another action.
            callback = callbacks.remove(data.requestId);
        }
        if (callback != null) callback.onAction(data);
    }

    public static class DataAction implements Parcelable {
        /**
         * This stays ACTION_CANCEL unless a page records a result, so an action that gets no
         * answer reports cancel.
         */
        public ActionResult result = ActionResult.ACTION_CANCEL;
        public int status;
        public Bundle extras;
        int requestId;

        public DataAction(Bundle extras) {
            this.extras = extras != null ? extras : new Bundle();
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: id, result ordinal,
         * status, extras.
         */
        DataAction(Parcel in) {
            requestId = in.readInt();
            result = ActionResult.values()[in.readInt()];
            status = in.readInt();
            extras = in.readBundle(DataAction.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(requestId);
            out.writeInt(result.ordinal());
            out.writeInt(status);
            out.writeBundle(extras);
        }

        public static final Parcelable.Creator<DataAction> CREATOR = new Parcelable.Creator<DataAction>() {
            @Override
            public DataAction createFromParcel(Parcel in) {
                return new DataAction(in);
            }

            @Override
            public DataAction[] newArray(int size) {
                return new DataAction[size];
            }
        };
    }
}
