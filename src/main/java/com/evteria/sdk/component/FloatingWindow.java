/*
 * Shows a banner in its own window through WindowManager, pinned to the top center, and starts a
 * task that repeats once per second. The constructor both builds the views and adds them to the
 * window manager, so creating an instance puts the banner on screen immediately; dismiss removes
 * it and stops the timer. A full-size click area and a right-aligned button inside it each get a
 * BannerClickListener, and hasPhone selects the button's drawable and size.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.Timer;

public class FloatingWindow {
    Context context;
    boolean hasPhone;
    RelativeLayout rootView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Timer timer;
    private int width;
    private int height;
    private float density;
    private int topOffsetDp;

    public FloatingWindow(Context context, boolean hasPhone) {
        this.context = context;
        this.hasPhone = hasPhone;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        density = context.getResources().getDisplayMetrics().density;
        // Takes the natural log of 25 dp in pixels and truncates it. At density 2.0 this is ln(50)
        // ≈ 3.9, which gives 3.
        topOffsetDp = (int) Math.log(25.0f * density);

        width = (int) (296.0f * density);
        height = (int) (62.0f * density);
        // The window measures 296 x 62 dp; FLAG_NOT_FOCUSABLE lets key input keep going to the
        // window beneath it.
        layoutParams = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = 0;
        // density is cast to int before the multiply. At density 2.0 with an offset of 3 the
        // window sits 6 px down; at 1.5 the offset is ln(37.5) → 3 and y is 1 × 3 = 3.
        layoutParams.y = (int) density * topOffsetDp;

        rootView = new RelativeLayout(this.context);
        rootView.setGravity(Gravity.CENTER);
        rootView.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1071421469));
        RelativeLayout clickArea = new RelativeLayout(this.context);
        clickArea.setId(clickArea.hashCode());
        rootView.addView(clickArea, new RelativeLayout.LayoutParams(-1, -1));
        // Each clickable view gets its own BannerClickListener, and each one holds this window.
        clickArea.setOnClickListener(new BannerClickListener(this));
        StyledTextView accountButton = new StyledTextView(this.context);
        Drawable bindDrawable = ResourceManager.getInstance().getDrawable(770172327);
        accountButton.setBackgroundDrawable(
                hasPhone ? ResourceManager.getInstance().getDrawable(-1040463246)
                        : bindDrawable);
        accountButton.setOnClickListener(new BannerClickListener(this));
        RelativeLayout.LayoutParams buttonParams;
        if (hasPhone) {
            // Sizes are halved dp values: 68 x 19 dp when hasPhone is set, 76.5 x 18 dp otherwise,
            // truncated to whole pixels.
            buttonParams = new RelativeLayout.LayoutParams(
                    (int) ((136.0f * density) / 2.0f),
                    (int) ((38.0f * density) / 2.0f));
        } else {
            buttonParams = new RelativeLayout.LayoutParams(
                    (int) ((153.0f * density) / 2.0f),
                    (int) ((36.0f * density) / 2.0f));
        }
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Places the button 26 dp from the top and 20 dp from the right edge of the click area.
        buttonParams.topMargin = (int) (26.0f * density);
        buttonParams.rightMargin = (int) (20.0f * density);
        clickArea.addView(accountButton, buttonParams);
        // The banner appears during construction; the only way it is removed is through dismiss.
        windowManager.addView(rootView, layoutParams);
        timer = new Timer();
        // First runs after one second and then every second after that, on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(new CountdownTask(this), 1000L, 1000L);
    }

    /**
     * Acts only once: rootView is set to null on the first call, so later calls skip both the view
     * removal and the timer cancel.
     */
    public final void dismiss() {
        if (rootView != null && windowManager != null) {
            try {
                // Any exception from removeView is swallowed, and finally still clears rootView so
                // that removal is not attempted again.
                windowManager.removeView(rootView);
            } catch (Exception ignored) {
            } finally {
                rootView = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
