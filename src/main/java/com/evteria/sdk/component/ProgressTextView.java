package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * 带进度的文本视图
 * 在文本控件区域内绘制指定百分比的背景填充
 */
public class ProgressTextView extends TextView {

    private int progress;  // 进度百分比（0-100）
    private Paint paint;   // 进度条绘制画笔

    public ProgressTextView(Context context) {
        super(context);
        this.progress = 0;
        this.paint = new Paint();
    }

    /**
     * Out-of-range values are clamped to 0..100 before a redraw is requested.
     */
    public final void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before the text, so it stays behind it as a background.
        // Example: at width 300 px and progress 40, the fill spans 0..120 px.
        float progressWidth = (float) this.getWidth() * (float) this.progress / 100.0f;
        paint.setColor(0xff3eaa09);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, progressWidth, (float) this.getHeight());
        canvas.drawRect(rectF, paint);
        super.onDraw(canvas);
    }
}
