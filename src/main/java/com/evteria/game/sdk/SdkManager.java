package com.evteria.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.evteria.sdk.entry.CardBuyInfo;
import com.evteria.sdk.entry.WaAppInfo;
import com.evteria.sdk.entry.WaBuyInfoOffline;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.protocol.OrderCache;

public final class SdkManager
{
  private static volatile SdkManager instance = null;
  private WaAppInfo appInfo;
  private Context context;
  private boolean ready;

  private SdkManager(Context paramContext)
  {
    this.context = paramContext;
  }

  public static int buyOffline(Activity paramActivity, WaBuyInfoOffline paramWaBuyInfoOffline, BuyCallback paramBuyCallback)
  {
    int i;
    if (!paramWaBuyInfoOffline.isValid())
    {
      i = -1;
    }
    else
    {
      new BuyTask(paramActivity, paramWaBuyInfoOffline, null, paramBuyCallback).start();
      i = 0;
    }
    return i;
  }

  public static int buyOnline(Activity paramActivity, WaBuyInfoOnline paramWaBuyInfoOnline, BuyCallback paramBuyCallback)
  {
    int i;
    if (!paramWaBuyInfoOnline.isValid())
    {
      i = -1;
    }
    else
    {
      new BuyTask(paramActivity, null, paramWaBuyInfoOnline, paramBuyCallback).start();
      i = 0;
    }
    return i;
  }

  public static void buyCard(Activity paramActivity, CardBuyInfo paramCardBuyInfo, CardBuyCallback paramCardBuyCallback)
  {
    new CardPayTask(paramActivity, paramCardBuyInfo, paramCardBuyCallback).start();
  }

  public static SdkManager getInstance()
  {
    if (instance == null)
      throw new IllegalStateException("Application Must be extends from WaGameSDKApplication");
    return instance;
  }

  public static void init(Context paramContext)
  {
    if (instance == null)
      instance = new SdkManager(paramContext);
  }

  public static void login(Activity paramActivity, ResultCallback paramResultCallback)
  {
    AccountAuthHelper.startAuthThread(paramActivity, paramResultCallback, true, true);
  }

  final int initAppInfo(WaAppInfo paramWaAppInfo, Context paramContext)
  {
    this.appInfo = paramWaAppInfo;
    OrderCache.restoreFromFile();
    new ExitOnFailTask(this, paramContext).execute(new Void[0]);
    return 0;
  }

  public final int getAppId()
  {
    return this.appInfo.getAppId();
  }

  public final WaAppInfo getAppInfo()
  {
    return this.appInfo;
  }

  public final Context getContext()
  {
    return this.context;
  }

  public final void setReady(boolean paramBoolean)
  {
    this.ready = paramBoolean;
  }
}
