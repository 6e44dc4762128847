package com.example.wagamecenrtersdkdemo;

import com.evteria.game.sdk.WaGameSDKApplication;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.WaAppInfo;

public class WaGameCenterSdkDemoApplication extends WaGameSDKApplication {
	
	@Override
	public final WaAppInfo getAppInfo() {
		WaAppInfo appInfo = new WaAppInfo();
		
        // The base class calls getAppInfo() for this app's id, key and payment mode, and each call builds a
        // fresh WaAppInfo.
        appInfo.setAppId(7753);//appId
        appInfo.setAppKey("YOUR_APP_KEY");//appKey
        appInfo.setPayMode(com.evteria.sdk.entry.PayMode.online);//支付模式
		return appInfo;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		SdkManager.getInstance().setReady(true);
	}
}
