// Stands in for the Alipay app's pay service (bound by SecurePayer); every payment answers not paid unless a test sets paid.
package standin.alipay;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

/**
 * Register it for SecurePayer's bind (Robolectric), and make the Alipay app look installed:
 *   shadowOf(app).setComponentNameAndServiceForBindService(AlipayStandIn.COMPONENT, AlipayStandIn.BINDER);
 *   PackageInfo p = new PackageInfo(); p.packageName = AlipayStandIn.PACKAGE; p.applicationInfo = new ApplicationInfo();
 *   p.applicationInfo.packageName = AlipayStandIn.PACKAGE; shadowOf(app.getPackageManager()).installPackage(p);
 */
public class AlipayStandIn extends Service {
    public static final String PACKAGE = "com.alipay.android.app";
    public static final ComponentName COMPONENT = new ComponentName(PACKAGE, AlipayStandIn.class.getName());
    private static final String UNPAID = "resultStatus={4000};memo={};result={}";
    private static volatile String answer = UNPAID;
    /** The order info of the last payment asked for, or null. */
    public static volatile String lastPayInfo;

    public static final IAlixPay.Stub BINDER = new IAlixPay.Stub() {
        @Override public void registerCallback(IRemoteServiceCallback callback) {}
        @Override public String pay(String payInfo) {
            lastPayInfo = payInfo;
            return answer;
        }
        @Override public void unregisterCallback(IRemoteServiceCallback callback) {}
    };

    /** Test hook: true answers the next payments as paid, false (the default) as not paid. */
    public static void setPaidForTest(boolean paid) {
        answer = paid ? "resultStatus={9000};memo={};result={}" : UNPAID;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
