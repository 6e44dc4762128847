/*
 * Process-wide singleton holding the Application context and app info, plus static entry points
 * for login and purchases. init must run before getInstance, which otherwise throws;
 * WaGameSDKApplication calls init in onCreate and then calls initAppInfo. The offline and online
 * buy methods validate their info and start a BuyTask thread. They return -1 for invalid input and
 * 0 once the task has started, and the real outcome arrives later through the callback.
 */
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

  private SdkManager(Context context)
  {
    this.context = context;
  }

  public static int buyOffline(Activity activity, WaBuyInfoOffline buyInfo, BuyCallback callback)
  {
    int result;
    if (!buyInfo.isValid())
    {
      result = -1;
    }
    else
    {
      // BuyTask receives the offline info and null for the online info. buyOnline passes them the
      // other way round.
      new BuyTask(activity, buyInfo, null, callback).start();
      result = 0;
    }
    return result;
  }

  public static int buyOnline(Activity activity, WaBuyInfoOnline buyInfo, BuyCallback callback)
  {
    int result;
    if (!buyInfo.isValid())
    {
      result = -1;
    }
    else
    {
      new BuyTask(activity, null, buyInfo, callback).start();
      result = 0;
    }
    return result;
  }

  public static void buyCard(Activity activity, CardBuyInfo cardInfo, CardBuyCallback callback)
  {
    // Unlike the other buy methods, this starts the task without validating the card info and
    // returns nothing.
    new CardPayTask(activity, cardInfo, callback).start();
  }

  public static SdkManager getInstance()
  {
    if (instance == null)
      throw new IllegalStateException("Application Must be extends from WaGameSDKApplication");
    return instance;
  }

  public static void init(Context context)
  {
    if (instance == null)
      instance = new SdkManager(context);
  }

  public static void login(Activity activity, ResultCallback callback)
  {
    // Passes true for both boolean flags of startAuthThread.
    AccountAuthHelper.startAuthThread(activity, callback, true, true);
  }

  /**
   * Restores the saved order cache from file before starting ExitOnFailTask. Always returns 0.
   */
  final int initAppInfo(WaAppInfo paramWaAppInfo, Context paramContext)
  {
    this.appInfo = paramWaAppInfo;
    OrderCache.restoreFromFile();
    new ExitOnFailTask(this, paramContext).execute(new Void[0]);
    return 0;
  }

  public final int getAppId()
  {
    // Throws NullPointerException until initAppInfo has stored the app info.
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

  public final void setReady(boolean ready)
  {
    this.ready = ready;
  }
}
