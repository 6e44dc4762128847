/*
 * Shows a centred payment dialog over a translucent backdrop for an order whose source, "offline"
 * or "online", is read from the request bundle key "fromPage", together with a parcelable
 * "BuyInfo". The constructor posts message 10000 to a WaitPageHandler. showPayInfo fills the
 * dialog and decides whether the balance covers the price. When it does, the dialog button posts
 * message 40000. When it does not, the button opens a charge activity with request code 1, whose
 * answer either posts message 90002 or ends the page. Static helpers that take the page start the
 * pay, query and refresh threads, and queryPayResult reports to the handler with message 50000 or
 * 70000.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.entry.WaBuyInfoOffline;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.protocol.AppInfo;
import com.evteria.sdk.protocol.ChargeInfo;
import com.evteria.sdk.protocol.PayProduct;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.component.PaymentView;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;
import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.ClickFilter;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;

public class ViewPubPayWaitPage extends BaseActionLayout
  implements View.OnClickListener
{
  /**
   * Gates the back key in onKeyDown; it starts as false.
   */
  boolean cancelable = false;

  /**
   * Copied from the order's isEnabled in showPayInfo; it controls whether the dialog's input is
   * shown.
   */
  boolean needAuth = false;

  Handler handler = new WaitPageHandler(this);
  PaymentView resultView;
  /**
   * This initialiser runs after the superclass constructor and before the constructor body, so the
   * body can read it.
   */
  private ActionTransfor.DataAction actionData = getActionRequest();
  String fromPage;
  WaBuyInfoOffline offlineBuyInfo;
  WaBuyInfoOnline onlineBuyInfo;
  PayProduct offlineOrder;
  ChargeInfo onlineOrder;
  /**
   * Set only by showPayInfo, from whether balance minus price is at least zero.
   */
  boolean sufficientBalance;
  /**
   * Starts at 0.0, and showPayInfo replaces it from the order only when useOrderBalance is true.
   */
  double balance;
  private Bundle bundle;

  public ViewPubPayWaitPage(Context context, Intent intent)
  {
    super(context, intent);

    if (this.actionData != null) {
      this.bundle = this.actionData.extras;
      // The bundle needs a class loader before getParcelable can rebuild the BuyInfo class.
      // fromPage must be present, and any value other than "offline" takes the online branch.
      this.bundle.setClassLoader(WaBuyInfoOffline.class.getClassLoader());
      this.fromPage = this.bundle.getString("fromPage");
      if (this.fromPage.equals("offline")) {
        this.bundle.setClassLoader(WaBuyInfoOffline.class.getClassLoader());
        this.offlineBuyInfo = this.bundle.getParcelable("BuyInfo");
      } else {
        this.bundle.setClassLoader(WaBuyInfoOnline.class.getClassLoader());
        this.onlineBuyInfo = this.bundle.getParcelable("BuyInfo");
      }
    }

    // This is posted even when there is no action request.
    this.handler.sendEmptyMessage(10000);
  }

  // Shows the app icon, price and balance of the order and enables payment if the balance suffices.
  static void showPayInfo(ViewPubPayWaitPage page, ChargeInfo chargeInfo, PayProduct product,
      boolean useOrderBalance)
  {
    // The icon is loaded from the app's own package info. If the lookup fails, the error is
    // printed and the rest of the method still runs.
    try {
      PackageManager packageManager = page.getContext().getPackageManager();
      Drawable icon = packageManager.getPackageInfo(page.getContext().getPackageName(), PackageManager.GET_SIGNATURES).applicationInfo
          .loadIcon(packageManager);
      page.resultView.setIcon(icon);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Nothing more happens when both inputs are null. fromPage decides which input is read, so
    // that one must be non-null.
    if ((chargeInfo != null) || (product != null)) {
      String productName;
      double price;
      if (page.fromPage.equals("online")) {
        page.onlineOrder = chargeInfo;
        page.needAuth = chargeInfo.isEnabled();
        productName = chargeInfo.getProductName();
        price = chargeInfo.getAmount();
        if (useOrderBalance) {
          page.balance = chargeInfo.getFee();
        }
      } else {
        page.offlineOrder = product;
        page.needAuth = product.isEnabled();
        productName = product.getProductName();
        price = product.getPrice();
        if (useOrderBalance) {
          page.balance = product.getRate();
        }
      }
      if (page.needAuth)
        page.resultView.setInputVisible(true);
      else
        page.resultView.setInputVisible(false);
      // With balance 5.0 and price 6.0 the difference is -1.0, so payment is marked insufficient,
      // the input is hidden and the tip is shown. A balance of 6.0 against a price of 6.0 gives
      // 0.0, which counts as sufficient.
      if (page.balance - price < 0.0D) {
        page.sufficientBalance = false;
        page.resultView.setButtonLoading(false);
        page.resultView.setInputVisible(false);
        page.resultView.setTipVisible(true);
      } else {
        page.sufficientBalance = true;
        page.resultView.setButtonLoading(true);
        page.resultView.setTipVisible(false);
      }
      page.resultView.setTitle(productName);
      page.resultView.setSubtitle(String.valueOf(price));
      page.resultView.setMessage(String.valueOf(page.balance));
      OrderCache.getCurrent();
    }
  }

  static void reportFailure(ViewPubPayWaitPage page, ActionResult result, int code)
  {
    page.setActionResult(result, -18003);
  }

  static void queryPayResult(ViewPubPayWaitPage page, String orderId, String extraData)
  {
    // A non-null AppInfo goes to the handler as the object of message 50000. Null calls
    // startPayRequest and posts message 70000.
    AppInfo appInfo = SdkApi.queryOrder(page.getContext(), orderId, extraData);
    if (appInfo != null) {
      page.handler.sendMessage(page.handler.obtainMessage(50000, appInfo));
    } else {
      SdkHelper.startPayRequest(page.getContext(), null, "", null, "");
      page.handler.sendEmptyMessage(70000);
    }
  }

  static void onPayResult(ViewPubPayWaitPage page, boolean hasResult, AppInfo appInfo)
  {
    // This always takes the result branch of handlePayResult, so appInfo must be non-null.
    page.handlePayResult(true, appInfo);
  }

  private void handlePayResult(boolean hasResult, AppInfo appInfo)
  {
    if (hasResult) {
      int code = appInfo.getResultCode();
      // Result code 200 means success. Any other code is passed as text to startPayRequest and the
      // page fails with -18003. The activity finishes in both cases.
      if (code == 200) {
        setActionResult(ActionResult.ACTION_OK, 0);
      } else {
        SdkHelper.startPayRequest(getContext(), null, "", null, "" + code);
        setActionResult(ActionResult.ACTION_FAIL, -18003);
      }
      ((Activity)getContext()).finish();
    } else {
      // Used when the balance falls short. It opens the charge action in WaActivity with request
      // code 1, passing the current request and the order id. handleActivityResult receives the
      // answer.
      SdkHelper.startPayRequest(getContext(), null, "", null, null);
      Intent intent = new Intent(getContext(), WaActivity.class);
      intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.ACTION_CHARGE);
      intent.putExtra("action_request", getActionRequest());
      intent.putExtra("orderId", getOrderId());
      startForResult(getContext(), intent, 1);
    }
  }

  static void startPay(ViewPubPayWaitPage page)
  {
    if (page.fromPage.equals("offline")) {
      page.resultView.setLoading(true);
      new OfflinePayThread(page).start();
    } else {
      page.resultView.setLoading(true);
      new PubOnlinePayThread(page).start();
    }
  }

  static void reportError(ViewPubPayWaitPage page, ActionResult result, int code)
  {
    page.setActionResult(result, -18005);
  }

  static void startQuery(ViewPubPayWaitPage page)
  {
    new QueryThread(page).start();
  }

  static void showPasswordIfNeeded(ViewPubPayWaitPage page)
  {
    if (page.needAuth) {
      page.resultView.setInputVisible(true);
    }
  }

  static void failAndFinish(ViewPubPayWaitPage page)
  {
    page.resultView.setLoading(false);
    page.resultView.setButtonEnabled(true);
    page.setActionResult(ActionResult.ACTION_FAIL, -18003);
    ((Activity)page.getContext()).finish();
  }

  static void startRefresh(ViewPubPayWaitPage page)
  {
    new RefreshThread(page).start();
  }

  final String getOrderId() {
    // showPayInfo must already have stored the order that matches fromPage, or this call
    // dereferences a null order.
    return this.fromPage.equals("online") ? this.onlineOrder.getName() : this.offlineOrder.getName();
  }

  @Override
  protected final void initView() {
    this.titleLayout.setVisibility(View.GONE);
  }

  @Override
  protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1 with RESULT_OK is handled. "refui" defaults to true, so data without
    // that extra posts message 90002, while "refui" false or null data ends the page.
    if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
      if (data != null) {
        if (data.getBooleanExtra("refui", true))
          this.handler.sendEmptyMessage(90002);
        else {
          ((Activity)getContext()).finish();
        }
      } else
        ((Activity)getContext()).finish();
    }
  }

  @Override
  protected final RelativeLayout.LayoutParams createContentLayoutParams()
  {
    // 0x50000000 is black at alpha 0x50, about 31 percent opacity, behind the dialog.
    this.contentLayout.setBackgroundColor(0x50000000);
    return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
  }

  @Override
  protected final View createContentView() {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    RelativeLayout layout = new RelativeLayout(getContext());
    layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    this.resultView = new PaymentView(getContext(), this);
    // The dialog has a fixed size of 460 by 425 design units, converted by designToPx, and is
    // centred.
    RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(designToPx(460), designToPx(425));
    dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(this.resultView, dialogParams);
    return layout;
  }

  @Override
  protected final void onResume()
  {
  }

  @Override
  protected final void onDestroy()
  {
  }

  @Override
  public void onClick(View v)
  {
    // Only the dialog button acts, and ClickFilter.isFastClick drops rapid repeats before either
    // branch runs.
    if (v.getId() != this.resultView.getButtonId())
      return;
    if (ClickFilter.isFastClick()) {
      return;
    }
    if (this.sufficientBalance) {
      this.handler.sendEmptyMessage(40000);
    } else
      handlePayResult(false, null);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean consumed = false;
    // Back is consumed only when cancelable is true. It then reports a cancel with code -12 and
    // finishes; otherwise false is returned.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.cancelable)) {
      consumed = true;
      setActionResult(ActionResult.ACTION_CANCEL, -12);
      ((Activity)getContext()).finish();
    }
    return consumed;
  }
}
