/*
 * Shows a centered PromoCardView over a dimmed backdrop to tell the user that binding succeeded.
 * Its action button starts a register request and returns RESULT_OK to the caller. The account
 * array is attached unless the incoming "from" extra is "getCode". There is no handler or worker
 * thread here, and no key event is consumed.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.PromoCardView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.BaseActionLayout;

/**
 * this activity used to notify user binding is successful
 */
public class  ViewBindingSuccess extends BaseActionLayout implements View.OnClickListener {
	
	/**
	 * Built in createContentView; onClick compares against its action button id.
	 */
	private PromoCardView confirmView;
	
	
	
	@Override
	protected final void initView() {
		this.titleLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	@Override
	protected final RelativeLayout.LayoutParams createContentLayoutParams()
	{
		this.contentLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}
	
	
	public ViewBindingSuccess(Context context, Intent intent) {
		super(context, intent);
		
	}
	
	@Override
	protected final View createContentView() {
		if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal){
			((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		RelativeLayout mainLayout = new RelativeLayout(getContext());
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		confirmView = new PromoCardView(this.getContext(), this);
		// Same scaled 690 by 670 centered box as the binding result page.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(toScaledPx(690), toScaledPx(670));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainLayout.addView(confirmView, lp);
		return mainLayout;
	}


	@Override
	protected final void onResume() {

	}

	@Override
	protected final void onDestroy() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == confirmView.getActionButtonId()) {
			SdkHelper.startRegisterRequest(getContext(), "", null);
			final Intent data = new Intent();
			// A null "from" sets no result and leaves the page open, although the register request
			// has already been started.
			String from =getIntent().getStringExtra("from");
			if (from != null) {
				// "getCode" returns a bare OK; any other value, such as "phoneReg", returns OK
				// with the incoming account array in the data intent.
				if (from.equals("getCode")) {
					setResultCode(getContext(), Activity.RESULT_OK);
				} else {
					data.putExtra("account", getIntent().getStringArrayExtra("account"));
					setResultWithIntent(getContext(), Activity.RESULT_OK, data);
				}
				((Activity) getContext()).finish();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Never consumes a key event itself.
		return false;
	}

	

}
