package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

/**
 * Payment screen with three parts. A header holds the icon, title and subtitle. A bottom block
 * holds the action button and message. The middle area swaps between the input and error pair, the
 * loading spinner, and the tip.
 */
public class PaymentView extends LinearLayout {
	private View.OnClickListener listener;
	private ImageView iconView;
	private StyledTextView titleView;
	private StyledTextView subtitleView;
	private StyledTextView messageView;
	private EditText amountInput;
	private TouchFeedbackButton actionButton;
	private LinearLayout loadingLayout;
	private ImageView loadingIcon;
	private StyledTextView tipView;
	private Animation rotateAnimation;
	private StyledTextView errorView;

	public PaymentView(Context context, View.OnClickListener onClickListener) {
		super(context);
		setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		setBackgroundDrawable(ResourceManager.getInstance().getDrawable(
				-1894504709));
		this.listener = onClickListener;
		RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
		addView(relativeLayout1, new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(425)));
		RelativeLayout RelativeLayout2 = new RelativeLayout(getContext());
		// Id 1 is the anchor for the middle area's BELOW rule.
		RelativeLayout2.setId(1);
		RelativeLayout.LayoutParams RelLayoutPara2 = new RelativeLayout.LayoutParams(
				-1, BaseActionLayout.designToPx(120));
		// Rule 10 is RelativeLayout.ALIGN_PARENT_TOP.
		RelLayoutPara2.addRule(10);
		relativeLayout1.addView(RelativeLayout2, RelLayoutPara2);
		iconView = new ImageView(getContext());
		// The id is the view's hashCode so later RIGHT_OF rules can refer to it. The id must be
		// set before those rules are built, with the same value.
		iconView.setId(iconView.hashCode());
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				BaseActionLayout.designToPx(64),
				BaseActionLayout.designToPx(64));
		para.addRule(RelativeLayout.CENTER_VERTICAL);
		para.setMargins(BaseActionLayout.designToPx(20),
				BaseActionLayout.designToPx(0), 0,
				BaseActionLayout.designToPx(0));
		RelativeLayout2.addView(iconView, para);
		LinearLayout LinearLayout1 = new LinearLayout(getContext());
		// Orientation 1 is VERTICAL: the title row sits above the subtitle row.
		LinearLayout1.setOrientation(1);
		RelativeLayout.LayoutParams para1 = new RelativeLayout.LayoutParams(-2,
				-2);
		para1.addRule(RelativeLayout.RIGHT_OF, iconView.hashCode());
		para1.addRule(RelativeLayout.CENTER_VERTICAL);
		para1.leftMargin = BaseActionLayout.designToPx(15);
		RelativeLayout2.addView(LinearLayout1, para1);
		LinearLayout LinearLayout3 = new LinearLayout(getContext());
		LinearLayout3.setVisibility(View.VISIBLE);
		LinearLayout1.addView(LinearLayout3, new LinearLayout.LayoutParams(-2,
				-2));
		// createLabel takes an ARGB color, a text size and a string resource; resource 0 leaves
		// the text empty.
		StyledTextView lable3_1 = createLabel(-8421505,
				BaseActionLayout.toSp(22), 1723672464);
		LinearLayout3.addView(lable3_1, new LinearLayout.LayoutParams(-2, -2));
		// Single line keeps a long title from wrapping and pushing the subtitle row down.
		titleView = createLabel(-13421773, BaseActionLayout.toSp(24), 0);
		titleView.setSingleLine(true);
		LinearLayout3.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
		LinearLayout LinearLayout4 = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
		lp.topMargin = BaseActionLayout.designToPx(5);
		LinearLayout1.addView(LinearLayout4, lp);
		StyledTextView lable4_1 = createLabel(-8421505,
				BaseActionLayout.toSp(22), 1723672465);
		LinearLayout4.addView(lable4_1, new LinearLayout.LayoutParams(-2, -2));
		subtitleView = createLabel(-12670455, BaseActionLayout.toSp(24), 0);
		LinearLayout4.addView(subtitleView, new LinearLayout.LayoutParams(-2,
				-2));
		ImageView divider2 = new ImageView(getContext());
		divider2.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(1188990633));
		RelativeLayout.LayoutParams para2 = new RelativeLayout.LayoutParams(-1,
				-2);
		para2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		para2.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20), 0);
		RelativeLayout2.addView(divider2, para2);
		RelativeLayout RelativeLayout3 = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams para3 = new RelativeLayout.LayoutParams(-1,
				-1);
		para3.addRule(RelativeLayout.BELOW, 1);
		para3.addRule(RelativeLayout.ABOVE, 2);
		relativeLayout1.addView(RelativeLayout3, para3);
		LinearLayout Linear5 = new LinearLayout(getContext());
		// This block's hashCode id anchors the ABOVE rules for the input, loading and tip views,
		// so all three sit above the button.
		Linear5.setId(Linear5.hashCode());
		Linear5.setOrientation(1);
		RelativeLayout.LayoutParams para5 = new RelativeLayout.LayoutParams(-1,
				-2);
		// The button and message block is pinned to the bottom of the middle area; the other
		// middle views stack above it.
		para5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout3.addView(Linear5, para5);
		actionButton = new TouchFeedbackButton(getContext(), listener);
		actionButton.setTextFromResource(-787089729);
		actionButton.setTextColor(-1);
		actionButton
				.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(
						2108201599, 88516552));
		LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(66));
		lp5.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20), 0);
		Linear5.addView(actionButton, lp5);
		RelativeLayout Linear5_1 = new RelativeLayout(getContext());
		Linear5.addView(Linear5_1, new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(85)));
		messageView = createLabel(-16777216, BaseActionLayout.toSp(20), 0);
		RelativeLayout.LayoutParams para5_1 = new RelativeLayout.LayoutParams(
				-2, -2);
		para5_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		para5_1.addRule(RelativeLayout.CENTER_VERTICAL);
		para5_1.leftMargin = BaseActionLayout.designToPx(20);
		Linear5_1.addView(messageView, para5_1);
		amountInput = new ViewIdEditText(getContext());
		// INVISIBLE rather than GONE keeps the input's measured box. errorView, placed above it,
		// then keeps its position while hidden.
		amountInput.setVisibility(View.INVISIBLE);
		amountInput
				.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(
						-1866562052));
		amountInput.setPadding(BaseActionLayout.designToPx(20), 0, 0, 0);
		amountInput.setTextColor(-13421773);
		amountInput.setTextSize(BaseActionLayout.toSp(18));
		// The password variation masks the typed characters.
		amountInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		RelativeLayout.LayoutParams para6 = new RelativeLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(55));
		para6.addRule(RelativeLayout.ABOVE, Linear5.hashCode());
		para6.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20),
				BaseActionLayout.designToPx(18));
		RelativeLayout3.addView(amountInput, para6);
		errorView = createLabel(-3355444, BaseActionLayout.toSp(22), 0);
		errorView.setVisibility(View.INVISIBLE);
		errorView.setTextFromResource(1723672466);
		RelativeLayout.LayoutParams para6_1 = new RelativeLayout.LayoutParams(
				-2, -2);
		para6_1.addRule(RelativeLayout.ABOVE, amountInput.hashCode());
		para6_1.setMargins(BaseActionLayout.designToPx(20), 0, 0,
				BaseActionLayout.designToPx(5));
		RelativeLayout3.addView(errorView, para6_1);
		loadingLayout = new LinearLayout(getContext());
		loadingLayout.setVisibility(View.GONE);
		// Gravity 1 is CENTER_HORIZONTAL, which centers the spinner and its label as a group.
		loadingLayout.setGravity(1);
		RelativeLayout.LayoutParams para7_1 = new RelativeLayout.LayoutParams(
				-1, -2);
		// loadingLayout and tipView use the same rules and margin, so they occupy the same spot.
		// setLoading and setLoadingVisible hide the tip before showing loading.
		para7_1.addRule(RelativeLayout.CENTER_IN_PARENT);
		para7_1.addRule(RelativeLayout.ABOVE, Linear5.hashCode());
		para7_1.bottomMargin = BaseActionLayout.designToPx(50);
		RelativeLayout3.addView(loadingLayout, para7_1);
		loadingIcon = new ImageView(getContext());
		loadingIcon.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(-157130200));
		loadingLayout.addView(loadingIcon, new LinearLayout.LayoutParams(
				BaseActionLayout.designToPx(35),
				BaseActionLayout.designToPx(35)));
		StyledTextView lable_1 = createLabel(-13421773,
				BaseActionLayout.toSp(24), -1821407246);
		LinearLayout.LayoutParams Linearlp1 = new LinearLayout.LayoutParams(-2,
				-2);
		Linearlp1.leftMargin = BaseActionLayout.designToPx(8);
		Linearlp1.gravity = Gravity.CENTER_VERTICAL;
		loadingLayout.addView(lable_1, Linearlp1);
		tipView = createLabel(-13421773, BaseActionLayout.toSp(24), -1821407245);
		tipView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams para8 = new RelativeLayout.LayoutParams(-2,
				-2);
		para8.addRule(RelativeLayout.CENTER_IN_PARENT);
		para8.addRule(RelativeLayout.ABOVE, Linear5.hashCode());
		para8.bottomMargin = BaseActionLayout.designToPx(50);
		RelativeLayout3.addView(tipView, para8);
	}

	/**
	 * A textResId of 0 leaves the text unset. A textSize of 0 or less keeps the default size.
	 */
	private StyledTextView createLabel(int textColor, int textSize,
			int textResId) {
		StyledTextView styledText = new StyledTextView(getContext());
		styledText.setTextColor(textColor);
		if (textResId != 0) {
			styledText.setText(ResourceManager.getInstance()
					.getString(textResId));
		}
		if (textSize > 0)
			styledText.setTextSize(textSize);
		return styledText;
	}

	/**
	 * Spins the icon about its center, one full turn per 1200 ms, at constant speed with no end.
	 * Each call replaces rotateAnimation.
	 */
	private void startLoadingAnimation() {
		rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(1200l);
		loadingIcon.startAnimation(rotateAnimation);
	}
	
	/**
	 * A null rotateAnimation means nothing is running, so repeated calls do nothing.
	 */
	private void stopLoadingAnimation() {
		if (rotateAnimation != null) {
			loadingIcon.clearAnimation();
			rotateAnimation.setFillAfter(false);
			rotateAnimation = null;
		}
	}

	/**
	 * Returns the button's hashCode, which stays the same for the life of this view.
	 */
	public final int getButtonId() {
		return actionButton.hashCode();
	}

	/**
	 * Null keeps the current icon; the same applies to setTitle, setSubtitle and setMessage.
	 */
	public final void setIcon(Drawable background) {
		if (background != null) {
			iconView.setBackgroundDrawable(background);
		}
	}

	public final void setTitle(String mainTitle) {
		if (mainTitle != null) {
			titleView.setText(mainTitle);
		}
	}

	/**
	 * The error label and input are always shown or hidden together.
	 */
	public final void setInputVisible(boolean visible) {
		if (visible) {
			errorView.setVisibility(View.VISIBLE);
			amountInput.setVisibility(View.VISIBLE);
		} else {
			errorView.setVisibility(View.INVISIBLE);
			amountInput.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns the raw text, which may be empty; it is not trimmed or parsed here.
	 */
	public final String getAmount() {
		return amountInput.getText().toString();
	}

	/**
	 * Appends a fixed resource string to the given text.
	 */
	public final void setSubtitle(String amount) {
		if (amount != null) {
			String tips = ResourceManager.getInstance().getString(-1569336216);
			subtitleView.setText(amount + tips);
		}
	}

	/**
	 * The disabled state uses a plain drawable, so it shows no pressed feedback.
	 */
	public final void setButtonEnabled(boolean enable) {
		if (enable) {
			actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(-2078485169,
					-2078495842));
			actionButton.setEnabled(true);
		} else {
			actionButton.setBackgroundDrawable(ResourceManager.getInstance()
					.getDrawable(132842053));
			actionButton.setEnabled(false);
		}
	}

	/**
	 * The resource is a format pattern with amount as its argument. The result is parsed as HTML,
	 * so any markup in amount is rendered.
	 */
	public final void setMessage(String amount) {
		if (amount != null) {
			String message = ResourceManager.getInstance().getString(
					1723672467);
			messageView.setText(Html.fromHtml(String.format(message, amount)));
		}
	}

	public final void setButtonLoading(boolean loading) {
		if (loading) {
			actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(-2078485169,
					-2078495842));
			// The loading state uses the same background and label the button was given at
			// construction.
			actionButton.setTextFromResource(-787089729);
		} else {
			actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(246113291, 2007015291));
			actionButton.setTextFromResource(-490847380);
		}
	}

	public final void setLoading(boolean loading) {
		if (loading) {
			// Unlike setLoadingVisible, this also hides the input and error label.
			setInputVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			setTipVisible(false);
			startLoadingAnimation();
		} else {
			loadingLayout.setVisibility(View.GONE);
			stopLoadingAnimation();
		}
	}

	public final void setLoadingVisible(boolean visible) {
		if (visible) {
			loadingLayout.setVisibility(View.VISIBLE);
			setTipVisible(false);
			startLoadingAnimation();
		} else {
			loadingLayout.setVisibility(View.GONE);
			stopLoadingAnimation();
		}
	}

	public final void setTipVisible(boolean visible) {
		if (visible) {
			tipView.setVisibility(View.VISIBLE);
		} else {
			tipView.setVisibility(View.GONE);
		}
	}
}
