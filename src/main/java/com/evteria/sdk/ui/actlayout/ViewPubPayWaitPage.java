package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
  boolean cancelable = false;

  boolean needAuth = false;

  Handler handler = new WaitPageHandler(this);
  PaymentView resultView;
  private ActionTransfor.DataAction actionData = getActionRequest();
  String fromPage;
  WaBuyInfoOffline offlineBuyInfo;
  WaBuyInfoOnline onlineBuyInfo;
  PayProduct offlineOrder;
  ChargeInfo onlineOrder;
  boolean sufficientBalance;
  double balance;
  private Bundle bundle;

  public ViewPubPayWaitPage(Context paramContext, Intent paramIntent)
  {
    super(paramContext, paramIntent);

    if (this.actionData != null) {
      this.bundle = this.actionData.extras;
      this.bundle.setClassLoader(WaBuyInfoOffline.class.getClassLoader());
      this.fromPage = this.bundle.getString("fromPage");
      if (this.fromPage.equals("offline")) {
        this.bundle.setClassLoader(WaBuyInfoOffline.class.getClassLoader());
        this.offlineBuyInfo = ((WaBuyInfoOffline)this.bundle.getParcelable("BuyInfo"));
      } else {
        this.bundle.setClassLoader(WaBuyInfoOnline.class.getClassLoader());
        this.onlineBuyInfo = ((WaBuyInfoOnline)this.bundle.getParcelable("BuyInfo"));
      }
    }

    this.handler.sendEmptyMessage(10000);
  }

  // Shows the app icon, price and balance of the order and enables payment if the balance suffices.
  static void showPayInfo(ViewPubPayWaitPage paramPage, ChargeInfo paramChargeInfo, PayProduct paramPayProduct,
      boolean paramBoolean)
  {
    try {
      PackageManager localPackageManager = paramPage.getContext().getPackageManager();
      Drawable localDrawable = localPackageManager.getPackageInfo(paramPage.getContext().getPackageName(), 64).applicationInfo
          .loadIcon(localPackageManager);
      paramPage.resultView.setIcon(localDrawable);
    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace();
    }
    if ((paramChargeInfo != null) || (paramPayProduct != null)) {
      String str;
      double d;
      if (paramPage.fromPage.equals("online")) {
        paramPage.onlineOrder = paramChargeInfo;
        paramPage.needAuth = paramChargeInfo.isEnabled();
        str = paramChargeInfo.getProductName();
        d = paramChargeInfo.getAmount();
        if (paramBoolean) {
          paramPage.balance = paramChargeInfo.getFee();
        }
      } else {
        paramPage.offlineOrder = paramPayProduct;
        paramPage.needAuth = paramPayProduct.isEnabled();
        str = paramPayProduct.getProductName();
        d = paramPayProduct.getPrice();
        if (paramBoolean) {
          paramPage.balance = paramPayProduct.getRate();
        }
      }
      if (paramPage.needAuth)
        paramPage.resultView.setInputVisible(true);
      else
        paramPage.resultView.setInputVisible(false);
      if (paramPage.balance - d < 0.0D) {
        paramPage.sufficientBalance = false;
        paramPage.resultView.setButtonLoading(false);
        paramPage.resultView.setInputVisible(false);
        paramPage.resultView.setTipVisible(true);
      } else {
        paramPage.sufficientBalance = true;
        paramPage.resultView.setButtonLoading(true);
        paramPage.resultView.setTipVisible(false);
      }
      paramPage.resultView.setTitle(str);
      paramPage.resultView.setSubtitle(String.valueOf(d));
      paramPage.resultView.setMessage(String.valueOf(paramPage.balance));
      OrderCache.getCurrent();
    }
  }

  static void reportFailure(ViewPubPayWaitPage paramPage, ActionResult paramActionResult, int paramInt)
  {
    paramPage.setActionResult(paramActionResult, -18003);
  }

  static void queryPayResult(ViewPubPayWaitPage paramPage, String paramString1, String paramString2)
  {
    AppInfo localAppInfo = SdkApi.queryOrder(paramPage.getContext(), paramString1, paramString2);
    if (localAppInfo != null) {
      paramPage.handler.sendMessage(paramPage.handler.obtainMessage(50000, localAppInfo));
    } else {
      SdkHelper.startPayRequest(paramPage.getContext(), null, "", null, "");
      paramPage.handler.sendEmptyMessage(70000);
    }
  }

  static void onPayResult(ViewPubPayWaitPage paramPage, boolean paramBoolean, AppInfo paramAppInfo)
  {
    paramPage.handlePayResult(true, paramAppInfo);
  }

  private void handlePayResult(boolean paramBoolean, AppInfo paramAppInfo)
  {
    if (paramBoolean) {
      int i = paramAppInfo.getAppId();
      if (i == 200) {
        setActionResult(ActionResult.ACTION_OK, 0);
      } else {
        SdkHelper.startPayRequest(getContext(), null, "", null, "" + i);
        setActionResult(ActionResult.ACTION_FAIL, -18003);
      }
      ((Activity)getContext()).finish();
    } else {
      SdkHelper.startPayRequest(getContext(), null, "", null, null);
      Intent localIntent = new Intent(getContext(), WaActivity.class);
      localIntent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.ACTION_CHARGE);
      localIntent.putExtra("action_request", getActionRequest());
      localIntent.putExtra("orderId", getOrderId());
      startForResult(getContext(), localIntent, 1);
    }
  }

  static void startPay(ViewPubPayWaitPage paramPage)
  {
    if (paramPage.fromPage.equals("offline")) {
      paramPage.resultView.setLoading(true);
      new OfflinePayThread(paramPage).start();
    } else {
      paramPage.resultView.setLoading(true);
      new PubOnlinePayThread(paramPage).start();
    }
  }

  static void reportError(ViewPubPayWaitPage paramPage, ActionResult paramActionResult, int paramInt)
  {
    paramPage.setActionResult(paramActionResult, -18005);
  }

  static void startQuery(ViewPubPayWaitPage paramPage)
  {
    new QueryThread(paramPage).start();
  }

  static void showPasswordIfNeeded(ViewPubPayWaitPage paramPage)
  {
    if (paramPage.needAuth) {
      paramPage.resultView.setInputVisible(true);
    }
  }

  static void failAndFinish(ViewPubPayWaitPage paramPage)
  {
    paramPage.resultView.setLoading(false);
    paramPage.resultView.setButtonEnabled(true);
    paramPage.setActionResult(ActionResult.ACTION_FAIL, -18003);
    ((Activity)paramPage.getContext()).finish();
  }

  static void startRefresh(ViewPubPayWaitPage paramPage)
  {
    new RefreshThread(paramPage).start();
  }

  final String getOrderId() {
    return this.fromPage.equals("online") ? this.onlineOrder.getName() : this.offlineOrder.getName();
  }

  @Override
  protected final void initView() {
    this.titleLayout.setVisibility(8);
  }

  @Override
  protected final void handleActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    if ((paramInt1 == 1) && (paramInt2 == -1)) {
      if (paramIntent != null) {
        if (paramIntent.getBooleanExtra("refui", true))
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
    this.contentLayout.setBackgroundColor(1342177280);
    return new RelativeLayout.LayoutParams(-1, -1);
  }

  @Override
  protected final View createContentView() {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(0);
    }
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    localRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    this.resultView = new PaymentView(getContext(), this);
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(designToPx(460), designToPx(425));
    localLayoutParams.addRule(13);
    localRelativeLayout.addView(this.resultView, localLayoutParams);
    return localRelativeLayout;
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
  public void onClick(View paramView)
  {
    if (paramView.getId() != this.resultView.getButtonId())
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
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    if ((paramInt == 4) && (this.cancelable)) {
      bool = true;
      setActionResult(ActionResult.ACTION_CANCEL, -12);
      ((Activity)getContext()).finish();
    }
    return bool;
  }
}
