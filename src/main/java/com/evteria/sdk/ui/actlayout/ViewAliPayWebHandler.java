/*
 * Reacts to two codes for ViewAliPayWeb: 30000 records ACTION_OK and finishes the hosting
 * Activity, 40000 reloads the page, and any other code is ignored.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evteria.sdk.ui.ActionResult;

final class ViewAliPayWebHandler extends Handler
{
  private ViewAliPayWeb page;
  
  ViewAliPayWebHandler(ViewAliPayWeb page)
  {
    this.page = page;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      return;
    case 30000: 
      // The page's context must be an Activity, or the cast on the next line throws.
      page.setActionResult(ActionResult.ACTION_OK, 0);
      ((Activity)page.getContext()).finish();
      return;
    case 40000:
      page.loadPage();
    }
  }
}
