/*
 * Builds state-dependent button backgrounds and text colours. Android uses the first entry whose
 * states match, so the empty state set, which acts as the fallback, is added last in both methods.
 */
package com.evteria.sdk.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import com.evteria.game.sdk.ResourceManager;

public final class ButtonStyleFactory {
    private ButtonStyleFactory() {}

    /** pressedId when pressed, focused or selected, else normalId (ResourceManager drawable ids). */
    public static Drawable createStateDrawable(int normalId, int pressedId) {
        ResourceManager resources = ResourceManager.getInstance();
        // One pressed drawable serves all three highlighted states.
        Drawable pressed = resources.getDrawable(pressedId);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[] {android.R.attr.state_focused}, pressed);
        drawable.addState(new int[] {android.R.attr.state_selected}, pressed);
        drawable.addState(new int[0], resources.getDrawable(normalId));
        return drawable;
    }

    /** activeColor when pressed or selected, else normalColor. */
    public static ColorStateList createTextColorList(int activeColor, int normalColor) {
        // Unlike the drawable, focus alone leaves the text at normalColor.
        return new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {android.R.attr.state_selected}, new int[0]},
                new int[] {activeColor, activeColor, normalColor});
    }
}
