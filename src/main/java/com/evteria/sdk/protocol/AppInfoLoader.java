/*
 * Collects the running app's package name, signature hash, label, icon and version code into one
 * InstalledApp. loadAppInfo asks the PackageManager for the app's own package with its signatures.
 * signatureHash turns the first signature into hex text, digests that text's UTF-8 bytes and
 * hex-encodes the digest.
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;

import com.evteria.game.sdk.HashUtil;

final class AppInfoLoader {

    private AppInfoLoader() {
    }

    /**
     * 获取手机上当前app的包名签名签名摘要
     */
    public static InstalledApp loadAppInfo(Context context) {

        InstalledApp app = null;

        PackageManager pm = null;
        PackageInfo pkgInfo = null;
        try {
            pm = context.getPackageManager();
            pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            app = new InstalledApp();

            app.setPackageName(pkgInfo.packageName);
            // Only the first signature is hashed, and indexing it assumes the array has at least
            // one entry.
            app.setAppSign(signatureHash(pkgInfo.signatures[0].toByteArray()));
            app.setAppLabel(pm.getApplicationLabel(pkgInfo.applicationInfo));
            app.setIcon(pm.getApplicationIcon(pkgInfo.packageName));
            app.setVersionCode(pkgInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the caller gets null rather than a partly filled
            // object.
            app = null;
        }

        return app;
    }

    private static String signatureHash(byte[] certList) {
        // Stays null for null input or when the UTF-8 encoding fails.
        String certListHash = null;
        if (null != certList) {
            String certListHex = HmacSigner.toHex(certList).toString();
            try {
                // The digest is taken over the hex string's bytes, not the raw certificate bytes,
                // so the result depends on toHex's letter case.
                certListHash = HmacSigner.toHex(HashUtil.digest(certListHex.getBytes("UTF-8"))).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return certListHash;
    }

}
