/*
 * An AsyncTask whose Boolean result decides, back on the UI thread, whether to show a message from
 * ResourceManager and kill the app's own process.
 */
package com.evteria.game.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;
import android.widget.Toast;

final class ExitOnFailTask extends AsyncTask {
   private SdkManager sdkCore;
   private Context context;

   ExitOnFailTask(SdkManager sdkCore, Context context) {
      this.sdkCore = sdkCore;
      this.context = context;
   }

   @Override
   protected final Object doInBackground(Object[] arg0) {
      return Boolean.valueOf(true);
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute(result);
      if(!((Boolean)result).booleanValue()) {
         // Duration 1 is Toast.LENGTH_LONG. The process is then killed right after the toast is
         // queued.
         Toast.makeText(this.context, ResourceManager.getInstance().getString(-1648029224), 1).show();
         Process.killProcess(Process.myPid());
      }

   }
}
