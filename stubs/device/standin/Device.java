// Stands in for the device and the user's finger: runs the app in Robolectric and obeys ./run's commands from stdin.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import standin.alipay.AlipayStandIn;

/** ./run's device: the app's Application comes from the manifest; activities started by the app are launched here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    public static void main(String[] args) {
        System.setProperty("run.activity", args.length > 0 ? args[0] : "MainActivity");
        System.setProperty("javax.net.ssl.trustStore", "stubs/server/gateway.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        // Conscrypt first, as in Robolectric's sandbox (Android's TLS), so the gateway shakes hands with the app's client.
        java.security.Security.insertProviderAt(org.conscrypt.Conscrypt.newProvider(), 1);
        Backend.start(); // before the app's start-up report; it serves from outside Robolectric's sandbox
        for (Failure f : JUnitCore.runClasses(Device.class).getFailures()) System.err.println(f.getTrace());
        System.exit(0);
    }

    /** One started activity; requestCode >= 0 when its caller waits for a result. */
    private static final class Started {
        ActivityController<? extends Activity> controller; int requestCode;
        Started(ActivityController<? extends Activity> c, int r) { controller = c; requestCode = r; }
        Activity get() { return controller.get(); }
    }

    private final List<Started> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsSeen;

    /** This app's package has a signing certificate and an icon, as an installed app has (AppInfoLoader reads both). */
    public static void installThisApp(Application app) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0102")};
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new android.graphics.drawable.ColorDrawable());
    }

    /** The Alipay app looks installed, and the Alipay stand-in answers SecurePayer's bind. */
    public static void installAlipay(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(AlipayStandIn.COMPONENT, AlipayStandIn.BINDER);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = AlipayStandIn.PACKAGE;
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = AlipayStandIn.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(alipay);
    }

    @Test
    public void run() throws Exception {
        installAlipay(app);
        installThisApp(app);

        String name = System.getProperty("run.activity");
        launch(new Intent(app, Class.forName(name.contains(".") ? name : "com.example.wagamecenrtersdkdemo." + name)), -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "show": show(); break;
                    case "tap": tap(find(line.trim().substring(4).trim())); break;
                    case "type": View e = find(w[1]); e.requestFocus(); ((EditText) e).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
                    case "wait": waitFor(Long.parseLong(w[1])); break;
                    case "shot": shot(w[1]); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("? commands: show, tap N|TEXT, type N TEXT, back, wait MS, shot FILE.png, quit");
                }
                settle();
            } catch (Exception ex) {
                System.out.println("! " + ex);
            }
        }
        if (stack.isEmpty()) System.out.println("(the app has closed)");
    }

    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        // An Intent that names no component is only printed here, whereas a device would hand it
        // to an installed app that handles it.
        if (intent.getComponent() == null) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        if (!stack.isEmpty()) top().controller.pause();
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(new Started(Robolectric.buildActivity(c, intent).setup(), requestCode));
    }

    private Started top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs what is due on the main thread, launches started activities and closes finished ones. */
    private void settle() throws ClassNotFoundException {
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            IntentForResult next;
            while ((next = shadowOf(top().get()).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                launch(next.intent, next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Started s = stack.get(i);
                if (!s.get().isFinishing()) continue;
                changed = true;
                stack.remove(i);
                if (s.get().isDestroyed()) continue;
                if (i < stack.size()) { s.controller.stop().destroy(); continue; }
                s.controller.pause();
                if (!stack.isEmpty()) {
                    if (s.requestCode >= 0)
                        shadowOf(top().get()).callOnActivityResult(s.requestCode, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
                    top().controller.resume();
                }
                s.controller.stop().destroy();
            }
        }
    }

    private void waitFor(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
        }
    }

    /** The top activity's window and every dialog, popup or floating window, bottom first. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        View topDecor = top().get().getWindow().getDecorView();
        for (View r : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (r.getVisibility() == View.VISIBLE && (r == topDecor
                    || ((WindowManager.LayoutParams) r.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION))
                roots.add(r);
        }
        return roots;
    }

    /** Views a user can read or touch: texts, text fields, and clickable views without text of their own. */
    private void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v.isClickable() || v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private List<View> items() {
        List<View> out = new ArrayList<>();
        for (View r : windows()) collect(r, out);
        return out;
    }

    private void show() {
        int n = 0;
        Activity a = top().get();
        String page = a.getIntent().getStringExtra("action"); // the SDK's page id, on its WaActivity
        for (View r : windows()) {
            System.out.println("== " + (r == a.getWindow().getDecorView() ? a.getClass().getSimpleName() + (page == null ? "" : " " + page)
                    : "window " + ((WindowManager.LayoutParams) r.getLayoutParams()).getTitle()));
            List<View> views = new ArrayList<>();
            collect(r, views);
            for (View v : views) {
                String kind = v.getClass().getSimpleName().isEmpty() ? v.getClass().getSuperclass().getSimpleName() : v.getClass().getSimpleName();
                String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
                if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null)
                    text += " hint \"" + ((EditText) v).getHint() + "\"";
                System.out.println((n++) + " " + kind + text);
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            System.out.println("toast \"" + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text") + "\"");
    }

    /** By index, or by text ("..." quotes a text made of digits). */
    private View find(String what) {
        List<View> views = items();
        if (what.matches("\\d+")) return views.get(Integer.parseInt(what));
        String text = what.replaceAll("^\"(.*)\"$", "$1");
        Collections.reverse(views); // the topmost window first
        for (View v : views) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (View v : views) if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        throw new IllegalArgumentException("no such text on screen: " + text);
    }

    /** A finger's touch at the middle of the view. */
    private void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        // A touch that no view takes falls back to performClick on the view. A device does not do
        // this: there an unhandled touch clicks nothing.
        if (!root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) v.performClick();
        else root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // lists click after the pressed state
    }

    /** The back key, to the topmost window that takes keys. */
    private void back() {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            Activity activity = top().get();
            boolean finishing = activity.isFinishing();
            roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // A device's default Back calls the activity's own finish(); Robolectric's skips an override of it.
            if (!finishing && activity.isFinishing()) activity.finish();
            return;
        }
    }

    /** The screen as drawn: every window, bottom first, so a translucent page shows its caller beneath. */
    private void shot(String file) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View r : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (r.getVisibility() != View.VISIBLE) continue;
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            r.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(wrote " + file + ")");
    }
}
