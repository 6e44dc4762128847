/*
 * Builds an 80 px header row: a 65 px square icon on the left, a column of text to its right and a
 * divider along the bottom. The text column holds a title line, and below it a row with the
 * subtitle pinned left and the detail pinned right. The four setters fill these views after
 * construction, and each ignores null, keeping what was shown before; setDetail also wraps its
 * text in a resource format and renders the result as HTML.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

/**
 * 头部信息视图
 * 展示图标、标题、副标题和详情文字的布局组件
 */
public class HeaderView extends RelativeLayout {

    private StyledTextView titleView;     // 标题文本
    private ImageView iconView;           // 图标图片
    private StyledTextView detailView;    // 详情文本
    private StyledTextView subtitleView;  // 副标题文本

    public HeaderView(Context context) {
        super(context);
        RelativeLayout headerLayout = new RelativeLayout(getContext());
        // The header spans the full width and is 80 design px high.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(80));
        addView(headerLayout, headerParams);

        LinearLayout iconContainer = new LinearLayout(getContext());
        // The id is set to the container's hashCode so the text column can be placed RIGHT_OF it
        // using that same value.
        iconContainer.setId(iconContainer.hashCode());
        RelativeLayout.LayoutParams iconContainerParams = new LayoutParams(BaseActionLayout.designToPx(65), BaseActionLayout.designToPx(65));
        iconContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconContainerParams.leftMargin = BaseActionLayout.designToPx(20);
        headerLayout.addView(iconContainer, iconContainerParams);

        iconView = new ImageView(getContext());
        iconView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        iconContainer.addView(iconView, new LinearLayout.LayoutParams(BaseActionLayout.designToPx(65), BaseActionLayout.designToPx(65)));

        LinearLayout textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // -1, -1 fill the space left after the icon; the 20 px side margins keep the text away
        // from the icon and the right edge.
        RelativeLayout.LayoutParams textContainerParams = new LayoutParams(-1, -1);
        // This must be the same value passed to setId above; if it does not match any sibling's
        // id, the rule has no anchor and the text column is no longer placed to the right of the
        // icon.
        textContainerParams.addRule(RelativeLayout.RIGHT_OF, iconContainer.hashCode());
        textContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textContainerParams.setMargins(BaseActionLayout.designToPx(20), 0,
                                      BaseActionLayout.designToPx(20), 0);
        headerLayout.addView(textContainer, textContainerParams);

        // The title is 22 sp, with 10 px above it and 8 px below.
        titleView = createLabel(0xff333333, BaseActionLayout.toSp(22), 0);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = BaseActionLayout.designToPx(8);
        titleParams.topMargin = BaseActionLayout.designToPx(10);
        textContainer.addView(titleView, titleParams);

        RelativeLayout detailContainer = new RelativeLayout(getContext());
        // The subtitle and detail share this one RelativeLayout so they sit on the same line, each
        // aligned to one edge.
        LinearLayout.LayoutParams detailContainerParams = new LinearLayout.LayoutParams(-1, -1);
        detailContainerParams.bottomMargin = BaseActionLayout.designToPx(5);
        textContainer.addView(detailContainer, detailContainerParams);

        subtitleView = createLabel(0xff333333, BaseActionLayout.toSp(18), 0);
        RelativeLayout.LayoutParams subtitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        detailContainer.addView(subtitleView, subtitleParams);

        detailView = createLabel(0xff333333, BaseActionLayout.toSp(18), 0);
        RelativeLayout.LayoutParams detailViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        detailContainer.addView(detailView, detailViewParams);

        ImageView divider = new ImageView(getContext());
        // The divider's height comes from its drawable, because its params wrap content.
        divider.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1188990633));
        RelativeLayout.LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the header's bottom edge with 20 px side insets, matching the margins of the
        // text column.
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dividerParams.setMargins(BaseActionLayout.designToPx(20), 0, BaseActionLayout.designToPx(20), 0);
        headerLayout.addView(divider, dividerParams);
    }

    /**
     * 创建文本标签
     * @param color 文字颜色（未使用，固定为深灰色）
     * @param textSizeSp 文字大小（sp值，不大于0时使用默认设置）
     * @param textSizeParam 保留参数（未使用）
     * @return 配置好的文本标签
     */
    private StyledTextView createLabel(int color, int textSizeSp, int textSizeParam) {
        StyledTextView label = new StyledTextView(getContext());
        label.setTextColor(0xff333333);
        if (textSizeSp > 0) {
            label.setTextSize(textSizeSp);
        }
        return label;
    }

    /**
     * 设置图标
     * @param drawable 图标Drawable
     */
    public final void setIcon(Drawable drawable) {
        // A null drawable leaves the current icon in place instead of clearing it.
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置标题文字
     * @param title 标题
     */
    public final void setTitle(String title) {
        // A null title keeps the old text; to clear it, pass an empty string.
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置副标题文字
     * @param subtitle 副标题
     */
    public final void setSubtitle(String subtitle) {
        // A null subtitle keeps the old text, the same as setTitle.
        if (subtitle != null) {
            subtitleView.setText(subtitle);
        }
    }

    /**
     * 设置详情文字（按HTML格式显示）
     * @param detail 详情文字内容
     */
    public final void setDetail(String detail) {
        if (detail != null) {
            // The resource string is filled with detail as its single argument, and the result is
            // parsed by Html.fromHtml, so any markup inside detail, such as <b>, is rendered
            // rather than shown as literal text.
            String format = ResourceManager.getInstance().getString(1764590174);
            android.text.Spanned html = Html.fromHtml(String.format(format, detail));
            detailView.setText(html);
        }
    }
}
