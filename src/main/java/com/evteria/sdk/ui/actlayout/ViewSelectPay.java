/*
 * Lists the available payment channels as tappable rows in a scrolling list above a hint line, and
 * opens the page for the channel the user taps. onResume wakes a PayChannelLoader that is waiting
 * on its lock in state 1 and posts message 20000 to the PayHandler. startPayLoader runs a new
 * loader on its own thread, and showPayChannels rebuilds the rows from ChargeTypeManager. Chosen
 * pages open under request code 1 with the action request and the caller's "orderId", and an OK
 * result from them is passed up before this page finishes.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.ClickFilter;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.PayChannelItemView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.ChargeTypeManager;
import com.evteria.sdk.protocol.PayConfig;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.WaActivity;

/**
 * 提交支付时可选择的支付方式
 */
public class ViewSelectPay extends BaseActionLayout implements View.OnClickListener {
	private TitleBarView titleBar;
	LinearLayout payList;

	ProgressDialog progressDialog;

	/**
	 * Parallel to payButtons: after showPayChannels, index i of one matches index i of the other.
	 */
	PayConfig[] channels;
	PayChannelItemView[] payButtons;

	/**
	 * Kept so onResume can reach the loader's lock and state.
	 */
	PayChannelLoader payLoader;

	public ViewSelectPay(Context context, Intent actionReq) {
		super(context, actionReq);
	}

	Handler handler = new PayHandler(this);

	/**
	 * Clears the field only when the dialog was showing; exceptions from dismiss are printed, not
	 * rethrown.
	 */
	void dismissProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showPayChannels() {
		channels = ChargeTypeManager.getChargeTypes(getContext());
		// A null channel array leaves the current rows and arrays untouched.
		if (channels != null) {
			if (payList != null) {
				// Clearing first lets a repeat call replace the rows instead of appending a second
				// set.
				payList.removeAllViews();
			}
			payButtons = new PayChannelItemView[channels.length];
			ResourceManager resources = ResourceManager.getInstance();
			// Rows are added to payList, so createContentView must have run first; each row is
			// followed by a divider inset 20 design pixels on both sides.
			for (int i = 0; i < channels.length; i++) {
				payButtons[i] = new PayChannelItemView(getContext());
				// The id is the row's own hashCode, which onClick compares against to find the
				// tapped channel.
				payButtons[i].setId(payButtons[i].hashCode());
				payButtons[i].setOnClickListener(this);
				payButtons[i].setIconResource(channels[i].getIconId());
				payButtons[i].setItem(channels[i].getPayType());
				// Only an alipayapk row at index 0 gets subtitle state true; at any other index it
				// gets false.
				if (channels[i].getPayType() == PayType.alipayapk) {
					if (i == 0) {
						payButtons[i].setSubtitleForState(true);
					} else {
						payButtons[i].setSubtitleForState(false);
					}
				}
				payButtons[i].setBackgroundDrawable(ButtonStyleFactory
						.createStateDrawable(576927905, 576917232));
				payButtons[i].setTexts(channels[i].getName(),
						channels[i].getSubtitle());
				LinearLayout.LayoutParams vitem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				payList.addView(payButtons[i], vitem);
				ImageView divider = new ImageView(getContext());
				divider.setBackgroundDrawable(resources.getDrawable(1188990633));
				LinearLayout.LayoutParams vdivider = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				vdivider.setMargins(designToPx(20), 0, designToPx(20), 0);
				payList.addView(divider, vdivider);
			}
		}
	}

	void startPayLoader() {
		payLoader = new PayChannelLoader(this);
		new Thread(payLoader).start();
	}

	@Override
	protected final void initView() {
		titleBar = new TitleBarView(getContext(), this);
		titleBar.setTitleStyle(1369986384, Color.BLACK);
		titleBar.setLeftButtonStyle(-966555247, -1575181264);

		titleLayout.setBackgroundColor(0xffededed);
		titleLayout.addView(titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any OK result for request code 1 is forwarded, including one with null data; other
		// results keep this page open.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				setResultWithIntent(getContext(), resultCode, data);
				((Activity) getContext()).finish();
			}
		}
	}

	@Override
	protected final View createContentView() {
		if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
			((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		RelativeLayout contentView = new RelativeLayout(getContext());

		StyledTextView hint = new StyledTextView(getContext());
		// Id 1 lets the scroll view be placed ABOVE the hint, so the list fills the space over it
		// with a 15 design pixel gap.
		hint.setId(1);
		hint.setTextColor(0xff2f2f2f);
		hint.setTextSize(12);
		hint.setTextFromResource(1338272442);
		RelativeLayout.LayoutParams vhint = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		vhint.addRule(RelativeLayout.CENTER_HORIZONTAL);
		vhint.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		vhint.bottomMargin = designToPx(30);
		contentView.addView(hint, vhint);

		ScrollView scrollView = new ScrollView(getContext());
		RelativeLayout.LayoutParams vscrollView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		vscrollView.addRule(RelativeLayout.ABOVE, 1);
		vscrollView.bottomMargin = designToPx(15);
		contentView.addView(scrollView, vscrollView);

		payList = new LinearLayout(getContext());
		payList.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(payList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return contentView;
	}

	@Override
	protected final void onResume() {
		if (payLoader != null) {
			if (payLoader.lock != null
					&& payLoader.state == 1) {
				try {
					// notifyAll needs the lock's monitor, so the call is made inside a block
					// synchronized on that same object; without it the call throws
					// IllegalMonitorStateException.
					synchronized (payLoader.lock) {
						payLoader.lock.notifyAll();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Posted on every resume, whether or not a loader was woken.
		handler.sendEmptyMessage(20000);
	}

	@Override
	protected final void onDestroy() {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == titleBar.getLeftButtonId()) {
			((Activity) getContext()).finish();
		} else {
			// Asked once per tap: a second call in the loop would count the tap itself as a fast click.
			boolean fastClick = ClickFilter.isFastClick();
			// A fast click skips the loop entirely, so the tap does nothing; otherwise the first
			// row whose id matches and whose pay type has a branch below handles the tap and
			// returns.
			for (int i = 0; i < payButtons.length && !fastClick; i++) {
				if (id == payButtons[i].hashCode()
						&& PayType.cardpay == payButtons[i].getItem()) {
					// Card pay opens the card page; both Alipay branches below open the same
					// Alipay page, told apart by the fromPage extra, "aliwap" or "aliapk".
					Intent intent = new Intent(getContext(),
							WaActivity.class);
					intent.putExtra(
							ActionCodes.EXTRA_ACTION,
							ActionCodes.PAGE_CARD_PAY);
					intent.putExtra("action_request", getActionRequest());
					intent.putExtra("orderId",
							getIntent().getStringExtra("orderId"));
					startForResult(getContext(), intent, 1);
					return;
				} else if (id == payButtons[i].hashCode()
						&& PayType.alipay == payButtons[i].getItem()) {
					Intent intent = new Intent(getContext(),
							WaActivity.class);
					intent.putExtra(
							ActionCodes.EXTRA_ACTION,
							ActionCodes.PAGE_ALIPAY);
					intent.putExtra("fromPage", "aliwap");
					intent.putExtra("action_request", getActionRequest());
					intent.putExtra("orderId",
							getIntent().getStringExtra("orderId"));
					startForResult(getContext(), intent, 1);
					return;
				} else if (id == payButtons[i].hashCode()
						&& PayType.alipayapk == payButtons[i].getItem()
						&& i == 0) {
					// 使用支付宝直接提交
					Intent intent = new Intent(getContext(),
							WaActivity.class);
					intent.putExtra(
							ActionCodes.EXTRA_ACTION,
							ActionCodes.PAGE_ALIPAY);
					intent.putExtra("fromPage", "aliapk");
					intent.putExtra("action_request", getActionRequest());
					intent.putExtra("orderId",
							getIntent().getStringExtra("orderId"));
					startForResult(getContext(), intent, 1);
					return;
				} else if (id == payButtons[i].hashCode()
						&& PayType.alipayapk == payButtons[i].getItem()
						&& i == 2) {
					// An alipayapk row at index 2 is handled by posting 50000 to the handler; one
					// at any index other than 0 or 2 matches no branch.
					handler.sendEmptyMessage(50000);
					return;
				}
			}
		}
	}

	/**
	 * Back finishes and is consumed; other keys are left unclaimed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) getContext()).finish();
			consume = true;
		}
		return consume;
	}

}
