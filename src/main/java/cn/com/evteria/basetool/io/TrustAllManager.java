/*
 * Trust manager for the TLS context built by TrustAllSocketFactory. Server chains are passed to
 * the platform's default X509 trust manager, and client chains are not checked at all.
 */
package cn.com.evteria.basetool.io;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
    private TrustAllSocketFactory factory;
    /**
     * 系统默认的证书校验，用于校验服务器证书
     */
    private final X509TrustManager defaultManager;

    TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
        this.factory = factory;
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store, and the first
        // manager it returns is cast to X509TrustManager.
        tmf.init((KeyStore) null);
        defaultManager = (X509TrustManager) tmf.getTrustManagers()[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[]  chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException from the default check aborts the handshake.
        defaultManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
