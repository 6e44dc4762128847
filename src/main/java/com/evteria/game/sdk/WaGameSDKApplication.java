/*
 * Base Application that games extend to start the SDK. onCreate initialises resources, the HTTP
 * client and the encrypted store in wali.cfg, creates SdkManager, and hands it the subclass's
 * getAppInfo result before starting a GameStartReporter. The order matters, because
 * SdkManager.getInstance throws until init has run.
 */
package com.evteria.game.sdk;

import android.app.Application;

import cn.com.evteria.basetool.io.HttpClientFactory;

import com.evteria.sdk.entry.WaAppInfo;

import java.io.File;

public abstract class WaGameSDKApplication extends Application
{
  WaAppInfo appInfo;

  /**
   * Called once from onCreate, after SdkManager is created.
   */
  public abstract WaAppInfo getAppInfo();

  @Override
  public void onCreate()
  {
    ResourceManager.init(this);
    HttpClientFactory.configure(null);
    try
    {
      EncryptedStore.init(this, new File(getFilesDir(), "wali.cfg"));
    }
    catch (VerifyException e)
    {
      // A verify failure is only logged, and startup continues.
      e.printStackTrace();
    }
    SdkManager.init(this);
    this.appInfo = getAppInfo();
    SdkManager.getInstance().initAppInfo(this.appInfo, this);
    new GameStartReporter(this).start();
    super.onCreate();
  }
}
