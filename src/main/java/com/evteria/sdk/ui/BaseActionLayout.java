/*
 * Holds the Intent and its request, builds the title and content areas, and offers static helpers
 * for starting pages, setting Activity results and turning design lengths into pixels. Sizes scale
 * with the shorter side of the system display, so they stay the same in portrait and landscape. A
 * page stores its result on the shared request through setActionResult, and WaActivity.finish
 * reads it.
 */
package com.evteria.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import com.evteria.game.sdk.ActionCodes;

/**
 * One page shown by WaActivity: a title area (76 design px high) above a content area. The
 * constructor builds both through initView, createContentView and createContentLayoutParams.
 */
public abstract class BaseActionLayout extends RelativeLayout {
    public Context context;
    protected RelativeLayout titleLayout;
    protected RelativeLayout contentLayout;
    protected int screenHeight;
    private final Intent intent;
    private final ActionTransfor.DataAction actionRequest;
    /**
     * Only setActionResult sets this, and only when a request exists; WaActivity.finish checks it.
     */
    boolean resultSet;

    public BaseActionLayout(Context context, Intent intent) {
        super(context);
        this.context = context;
        this.intent = intent;
        this.actionRequest = intent.getParcelableExtra(ActionTransfor.EXTRA_REQUEST);
        // Read once here, so a later rotation does not update it.
        this.screenHeight = getScreenHeight();
        titleLayout = new RelativeLayout(context);
        // createContentLayoutParams places the content below the title by this id, so the id must
        // be set before that call.
        titleLayout.setId(titleLayout.hashCode());
        addView(titleLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, designToPx(76)));
        contentLayout = new RelativeLayout(context);
        contentLayout.setBackgroundColor(0xFFEDEDED);
        // This runs inside this constructor, before the subclass's own field initializers have
        // run.
        initView();
        View content = createContentView();
        if (content != null) {
            // A view that already carries layout params keeps them; any other view fills the
            // content area.
            if (content.getLayoutParams() != null) contentLayout.addView(content);
            else contentLayout.addView(content, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        addView(contentLayout, createContentLayoutParams());
    }

    protected abstract void initView();

    protected abstract View createContentView();

    protected abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    protected abstract void onResume();

    protected abstract void onDestroy();

    protected RelativeLayout.LayoutParams createContentLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, titleLayout.getId());
        return params;
    }

    public Intent getIntent() {
        return intent;
    }

    public ActionTransfor.DataAction getActionRequest() {
        return actionRequest;
    }

    /** Recorded on the action request; WaActivity hands it to the waiting callback when it finishes. */
    public void setActionResult(ActionResult result, int status) {
        if (actionRequest != null) {
            actionRequest.result = result;
            actionRequest.status = status;
            resultSet = true;
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the same holds for
     * the two result setters below.
     */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void setResultWithIntent(Context context, int resultCode, Intent data) {
        ((Activity) context).setResult(resultCode, data);
    }

    public static void setResultCode(Context context, int resultCode) {
        ((Activity) context).setResult(resultCode);
    }

    /**
     * The Intent carries no request and no root flag, so a page opened here cannot send a result
     * to a callback.
     */
    public static void startPage(Context context, String action) {
        Intent intent = new Intent(context, WaActivity.class);
        intent.putExtra(ActionCodes.EXTRA_ACTION, action);
        context.startActivity(intent);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int shortSide() {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels, m.heightPixels);
    }

    /** A length of the 480-px-wide design in pixels. */
    public static int designToPx(int v) {
        // With a 1080-px short side, 76 becomes 171 px (76 × 1080 / 480).
        return Math.round(v * shortSide() / 480f);
    }

    /** A length of the 720-px-wide design in pixels. */
    public static int toScaledPx(int v) {
        return Math.round(v * shortSide() / 720f);
    }

    public static int toSp(int v) {
        // The length is scaled as in designToPx and then divided by the font scale: 20 on a
        // 1080-px side with scaledDensity 3 gives 45 px, then 15.
        return Math.round(designToPx(v) / metrics().scaledDensity);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
