/*
 * A TextView whose constructors all set a text size of 16, a grey color and an id equal to its
 * hash code. It has helpers to read that color, to load text by resource id, and to hold a
 * layout-params value.
 */
package com.evteria.g.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteria.game.sdk.ResourceManager;

/**
 * 固定字号和颜色的文本视图。
 */
public class StyledTextView extends TextView {
    /**
     * Field initializers run after super() returns and before init(), so init() applies this
     * value.
     */
    private int textColor = 0xFF7F7F7F;
    private RelativeLayout.LayoutParams layoutParams;

    public StyledTextView(Context context) {
        super(context);

        // 初始化视图
        this.init();
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化视图
        this.init();
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 初始化视图
        this.init();
    }

    private void init() {
        // 设置文字大小
        this.setTextSize(16);
        // 设置文字颜色
        this.setTextColor(textColor);
        this.setId(this.hashCode());
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextFromResource(int id) {
        // Looks the string up through the ResourceManager singleton rather than through the
        // Android resources of this view's context.
        this.setText(ResourceManager.getInstance().getString(id));
    }

    public final void setParams(RelativeLayout.LayoutParams layoutParams) {
        if (this.layoutParams == null) {
            this.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        this.layoutParams = layoutParams;
    }
}
