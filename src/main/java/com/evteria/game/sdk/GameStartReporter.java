/*
 * Builds a "gamestart" report URL on a worker thread and passes it to SdkHelper.checkUrlReachable.
 * The URL holds the base address, version, uid, app id and channel.
 */
package com.evteria.game.sdk;

import java.net.URLEncoder;

import com.evteria.sdk.protocol.OrderCache;

final class GameStartReporter extends Thread {
   private WaGameSDKApplication application;

   GameStartReporter(WaGameSDKApplication application) {
      this.application = application;
   }

   @Override
   public final void run() {
      StringBuffer url = new StringBuffer();

      try {
         // The base address and version string come from ResourceManager by reference. Only the
         // version is URL-encoded.
         url.append(ResourceManager.getInstance().getString(2082995253));
         url.append("?ac=gamestart");
         url.append("&ver=" + URLEncoder.encode(ResourceManager.getInstance().getString(1382771929), "UTF-8"));
         String uid = null;
         // uid is the current OrderCache uid, or the device id when there is none. It is
         // left out when both are null.
         if(OrderCache.getCurrent() != null) {
            uid = OrderCache.getCurrent().getUid();
         }

         if(uid != null) {
            url.append("&uid=" + URLEncoder.encode(uid, "UTF-8"));
         } else {
            String phoneImei = DeviceInfo.getDeviceId(this.application.getApplicationContext());
            if(phoneImei != null) {
               url.append("&uid=" + URLEncoder.encode(phoneImei, "UTF-8"));
            }
         }

         // The app id and channel are appended as they are, without encoding.
         url.append("&appid=" + this.application.appInfo.getAppId());
         url.append("&channel=" + SdkHelper.readChannelId(this.application.getApplicationContext()));
         SdkHelper.checkUrlReachable(url.toString());
      } catch (Exception e) {
         // Any exception drops the whole report silently, including one thrown part-way through
         // building the URL.
         ;
      }

   }
}
