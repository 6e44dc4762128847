package com.example.wagamecenrtersdkdemo;

import com.evteria.game.sdk.WaGameSDKApplication;
import com.evteria.game.sdk.ae;
import com.evteria.sdk.entry.WaAppInfo;

public class WaGameCenterSdkDemoApplication extends WaGameSDKApplication {
	
	@Override
	public final WaAppInfo a() {
		WaAppInfo appInfo = new WaAppInfo();
		
        // The base class calls a() for this app's id, key and payment mode, and each call builds a
        // fresh WaAppInfo.
        appInfo.a(7753);//appId
        appInfo.a("YOUR_APP_KEY");//appKey
        appInfo.a(com.evteria.g.sdk.entry.b.online);//支付模式
		return appInfo;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ae.a().a(true);
	}
}
