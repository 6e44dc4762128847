package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evteria.sdk.ui.ActionResult;

final class ViewAliPayWebHandler extends Handler
{
  private ViewAliPayWeb web;
  
  ViewAliPayWebHandler(ViewAliPayWeb paramViewAliPayWeb)
  {
    this.web = paramViewAliPayWeb;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Unknown codes are ignored.
    default: 
      return;
    // Success reports ACTION_OK and then finishes the hosting Activity, so the context must be an
    // Activity.
    case 30000: 
      web.setActionResult(ActionResult.ACTION_OK, 0);
      ((Activity)web.getContext()).finish();
      return;
    case 40000:
      web.loadPage();
    }
  }
}
