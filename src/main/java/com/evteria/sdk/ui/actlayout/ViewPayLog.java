/*
 * Builds a payment record screen with a title row and a grey ListView beneath it that is fed by an
 * AppListAdapter. The title row holds a bold, clickable title and a divider along its bottom edge.
 * The list gets 20 items that share one icon, have an empty title and subtitle, and have the price
 * "100". Tapping the title opens a SelectPopup just below it, and the popup's item clicks go to a
 * PopupItemClickListener bound to this layout. Back finishes the activity without calling
 * setActionResult.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.SelectPopup;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.ArrayList;

/**
 * 支付查询记录界面
 */
public class ViewPayLog extends BaseActionLayout implements View.OnClickListener {
	
	private ListView list;
    private AppListAdapter adapter;

    /**
     * Recreated on every title tap; the previous popup reference is simply overwritten.
     */
    SelectPopup popup;

	private StyledTextView titleView;

	public ViewPayLog(Context context, Intent intent) {
		super(context, intent);
		
	}
	
    @Override
    protected final void initView() {
    	titleLayout.setVisibility(View.GONE);
	}

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final View createContentView() {
        RelativeLayout layout = new RelativeLayout(getContext());

        RelativeLayout titlePanel = new RelativeLayout(getContext());
        // The panel's id is its own hashCode so that the list panel below can be placed BELOW it
        // using that same number.
        titlePanel.setId(titlePanel.hashCode());
        // The title row is full width and 65 design units tall.
        layout.addView(titlePanel, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, designToPx(65)));
        titleView = new StyledTextView(getContext());
        // The id equals the hashCode, which onClick relies on when it compares view.getId() with
        // titleView.hashCode().
        titleView.setId(titleView.hashCode());
        titleView.setOnClickListener(this);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The 22 is in design units and is converted by toSp before it becomes the text size.
        titleView.setTextSize(toSp(22));
        titleView.setText("");
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayoutParams.leftMargin = designToPx(40);
        titlePanel.addView(titleView, titleLayoutParams);

        ImageView line = new ImageView(getContext());
        line.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1250755437));
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the bottom of the title panel, so the divider sits under the title text.
        dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titlePanel.addView(line, dividerLayoutParams);

        LinearLayout listPanel = new LinearLayout(getContext());
        RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // BELOW takes the panel's hashCode, which works only because the panel's id was set to
        // that same value above.
        listLayoutParams.addRule(RelativeLayout.BELOW, titlePanel.hashCode());
        layout.addView(listPanel, listLayoutParams);

        list = new ListView(getContext());
        // A transparent cache colour hint, a transparent selector and no divider let the
        // 0xFFEDEDED background show evenly behind the rows, including while scrolling.
        list.setCacheColorHint(0x00000000);
        list.setFocusable(true);
        list.setSelector(android.R.color.transparent);
        list.setBackgroundColor(0xFFEDEDED);
        list.setDivider(null);
        LinearLayout.LayoutParams listViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listPanel.addView(list, listViewLayoutParams);


        // The 10 is only the starting capacity; the ArrayList grows as the loop adds its 20 items.
        ArrayList<AppItem> data = new ArrayList<AppItem>(10);
        for (int i = 0; i < 20; i++) {
            AppItem item = new AppItem();
            item.setIcon(ResourceManager.getInstance().getDrawable(-670295091));
            item.setTitle("");
            item.setSubtitle("");
            item.setPrice("100");
            data.add(item);
        }
        // The adapter receives the full list at once; nothing here adds to or reloads it later.
        adapter = new AppListAdapter(getContext(), data);
        list.setAdapter(adapter);

        return layout;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
    }

    /**
     * Built during instance initialization and shared by every popup that onClick creates.
     */
    private View.OnClickListener popupClickListener = new PopupItemClickListener(this);

    @Override
	public void onClick(View view) {
    	// Only the title reacts; clicks from any other view that reaches this listener are
    	// ignored.
    	if(view.getId() == titleView.hashCode()) {
            popup = new SelectPopup(getContext(), popupClickListener);
            // The popup opens under the title with no horizontal shift and a vertical offset of 12
            // design units.
            popup.showBelow(titleView, 0, designToPx(12));
    	}
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back finishes the activity and returns true so the key counts as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((Activity)getContext()).finish();
            result = true;
        }
        return result;
    }


}
