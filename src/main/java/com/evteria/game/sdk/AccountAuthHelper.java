/*
 * Static helpers around the Android AccountManager for the SDK's account type. invalidateToken
 * fetches the first account's token and invalidates it. shouldInvalidateToken decides from the
 * registered authenticators and device properties whether that is wanted. The two start methods
 * launch LoginThread or SessionCheckThread and return at once.
 */
package com.evteria.game.sdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evteria.g.sdk.account.utils.AccountConstants;

public final class AccountAuthHelper {
   public static boolean authChecked = false;

   /**
    * Returns false when a failure skipped the invalidation, so the token stays valid.
    */
   public static boolean invalidateToken(Activity context) {
      AccountManager am = AccountManager.get(context);
      // The token type comes from ResourceManager, so ResourceManager.init must already have run;
      // otherwise getInstance() returns null and this line throws outside the try.
      String authTokenType = ResourceManager.getInstance().getString(360082052);
      try {
         // With no account of this type (a login through the SDK's own pages) there is no token to
         // invalidate. getResult() blocks until the token arrives, so this must run off the main
         // thread. Any failure skips the invalidation.
         Account[] accounts = am.getAccountsByType(AccountConstants.ACCOUNT_TYPE);
         if(accounts.length == 0) {
            return true;
         }
         // Only the first account of the type is used, and the activity is passed so
         // AccountManager can start any prompt the authenticator asks for.
         AccountManagerFuture future = am.getAuthToken(accounts[0], authTokenType, null, context, null, null);
         Bundle result = (Bundle)future.getResult();
         am.invalidateAuthToken(authTokenType, result.getString("authtoken"));
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Returns immediately; callers such as BuyTask then wait for the outcome to reach
    * callback.onResult.
    */
   public static void startAuthThread(Activity context, ResultCallback callback, boolean silent, boolean showUi) {
      (new LoginThread(context, callback, silent, showUi)).start();
   }

   /**
    * True only when an authenticator for ACCOUNT_TYPE is registered, the SDK level is above 14 and
    * the brand property, once lowercased, equals the literal. For example, level 14 gives false
    * even with a matching brand, and an empty brand gives false.
    */
   public static boolean shouldInvalidateToken(Context context) {
      boolean result = false;
      AccountManager am = AccountManager.get(context);
      boolean found = false;
      AuthenticatorDescription[] types = am.getAuthenticatorTypes();

      for(int i = 0, len = types.length; i < len; ++i) {
         AuthenticatorDescription type = types[i];
         if(TextUtils.equals(type.type, AccountConstants.ACCOUNT_TYPE)) {
            found = true;
            break;
         }
      }

      if(found) {
         // getSdkVersion yields 3 when the property can't be read, which fails the level test.
         int versionInt = NetworkUtils.getSdkVersion();
         String brand = NetworkUtils.getSystemProperty("ro.product.brand");
         if(!TextUtils.isEmpty(brand)) {
            String lowerBrand = brand.toLowerCase();
            if(versionInt > 14 && "xiaomi".equals(lowerBrand)) {
               result = true;
            }
         }
      }

      return result;
   }

   /**
    * Passes the EncryptedStore singleton, which is null unless EncryptedStore.init has run.
    */
   public static void startAuthFlow(Activity activity) {
      KeyValueStore store = EncryptedStore.getInstance();
      SdkContext sdkContext = new SdkContext(activity, store);
      SessionCheckThread checker = new SessionCheckThread(sdkContext);
      checker.start();
   }
}
