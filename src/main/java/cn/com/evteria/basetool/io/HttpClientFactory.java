/*
 * Builds one shared, thread-safe pool of HTTP connections and hands out clients backed by it.
 * configure fills the static params and connManager, and newClient wraps both in a new
 * DefaultHttpClient, so all clients made after one configure call share its pool and limits. Until
 * configure has run, both fields are null. Calling configure again replaces them without affecting
 * clients already made.
 */
package cn.com.evteria.basetool.io;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * HTTP连接管理，本处使用了HTTP1.1的长连接方式
 */
public final class HttpClientFactory {

    private static HttpParams params;
    private static ThreadSafeClientConnManager connManager;

    /**
     * 从连接工厂中获取一个连接
     * 
     * @return DefaultHttpClient
     */
    public static DefaultHttpClient newClient() {
        return new DefaultHttpClient(connManager,
            params);
    }

    /**
     * HTTP1.1的长连接方式初始化
     */
    public static void configure(InputStream is) {
        params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        // At most 20 pooled connections in all and 6 per host route. A request waits up to 60
        // seconds for a free pooled connection.
        ConnManagerParams.setMaxTotalConnections(params, 20);
        ConnManagerParams.setTimeout(params, 60000L);
        
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(6);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);

        // 30 s to connect, and 30 s of read inactivity before a socket times out.
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpClientParams.setRedirecting(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        Scheme scheme = new Scheme(  
                "http", PlainSocketFactory.getSocketFactory(), 80); 
        schemeRegistry.register(scheme);
        // If anything in this block throws, the trace is printed and only the http scheme stays
        // registered, so https URLs then have no scheme.
        try {
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            keystore.load(null, null);
            SSLSocketFactory sf = new TrustAllSocketFactory(keystore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            Scheme sslScheme =
                new Scheme("https", sf, 443);
            schemeRegistry.register(sslScheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
    }
}
