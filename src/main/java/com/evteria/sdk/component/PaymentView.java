/*
 * Builds a full-size payment panel in code and exposes setters that change it afterwards. A
 * fixed-height content area holds a header and a middle area. The header has an icon and a column
 * with a title row and a subtitle row, over a divider. The middle area's bottom block holds the
 * action button and a message row, and the password field, error label, loading row and tip label
 * are laid out above that block. The click listener passed in goes only to the action button. The
 * setters show or hide views but never remove them.
 */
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

public class PaymentView extends LinearLayout {
	private View.OnClickListener listener;
	private ImageView iconView;
	private StyledTextView titleView;
	private StyledTextView subtitleView;
	private StyledTextView messageView;
	private EditText passwordInput;
	private TouchFeedbackButton actionButton;
	private LinearLayout loadingLayout;
	private ImageView loadingIcon;
	private StyledTextView tipView;
	private Animation rotateAnimation;
	private StyledTextView errorView;

	public PaymentView(Context context, View.OnClickListener onClickListener) {
		super(context);
		// -1 is MATCH_PARENT, so the panel fills both directions of a RelativeLayout parent; -2
		// below is WRAP_CONTENT.
		setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		setBackgroundDrawable(ResourceManager.getInstance().getDrawable(
				-1894504709));
		this.listener = onClickListener;
		RelativeLayout contentLayout = new RelativeLayout(getContext());
		// The content area has a fixed height of 425 design units, converted by designToPx.
		addView(contentLayout, new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(425)));
		RelativeLayout headerLayout = new RelativeLayout(getContext());
		// Id 1 is what middleParams names with BELOW, placing the middle area under the header.
		headerLayout.setId(1);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
				-1, BaseActionLayout.designToPx(120));
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		contentLayout.addView(headerLayout, headerParams);
		iconView = new ImageView(getContext());
		// Views used as RelativeLayout anchors take their own hashCode as id, so the rules below
		// can name them by that value.
		iconView.setId(iconView.hashCode());
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				BaseActionLayout.designToPx(64),
				BaseActionLayout.designToPx(64));
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.setMargins(BaseActionLayout.designToPx(20),
				BaseActionLayout.designToPx(0), 0,
				BaseActionLayout.designToPx(0));
		headerLayout.addView(iconView, iconParams);
		LinearLayout textColumn = new LinearLayout(getContext());
		// The title row sits above the subtitle row.
		textColumn.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams textColumnParams = new RelativeLayout.LayoutParams(-2,
				-2);
		// Puts the text column to the right of the icon, 15 design units from it.
		textColumnParams.addRule(RelativeLayout.RIGHT_OF, iconView.hashCode());
		textColumnParams.addRule(RelativeLayout.CENTER_VERTICAL);
		textColumnParams.leftMargin = BaseActionLayout.designToPx(15);
		headerLayout.addView(textColumn, textColumnParams);
		LinearLayout titleRow = new LinearLayout(getContext());
		titleRow.setVisibility(View.VISIBLE);
		textColumn.addView(titleRow, new LinearLayout.LayoutParams(-2,
				-2));
		// Each header row pairs a fixed label from resources with a value view that setTitle or
		// setSubtitle fills later.
		StyledTextView titleLabel = createLabel(-8421505,
				BaseActionLayout.toSp(22), 1723672464);
		titleRow.addView(titleLabel, new LinearLayout.LayoutParams(-2, -2));
		titleView = createLabel(-13421773, BaseActionLayout.toSp(24), 0);
		titleView.setSingleLine(true);
		titleRow.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
		LinearLayout subtitleRow = new LinearLayout(getContext());
		LinearLayout.LayoutParams subtitleRowParams = new LinearLayout.LayoutParams(-2, -2);
		subtitleRowParams.topMargin = BaseActionLayout.designToPx(5);
		textColumn.addView(subtitleRow, subtitleRowParams);
		StyledTextView subtitleLabel = createLabel(-8421505,
				BaseActionLayout.toSp(22), 1723672465);
		subtitleRow.addView(subtitleLabel, new LinearLayout.LayoutParams(-2, -2));
		subtitleView = createLabel(-12670455, BaseActionLayout.toSp(24), 0);
		subtitleRow.addView(subtitleView, new LinearLayout.LayoutParams(-2,
				-2));
		ImageView divider = new ImageView(getContext());
		divider.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(1188990633));
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1,
				-2);
		// The divider spans the header width less 20-unit side margins and sits at its bottom
		// edge.
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		dividerParams.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20), 0);
		headerLayout.addView(divider, dividerParams);
		RelativeLayout middleLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(-1,
				-1);
		middleParams.addRule(RelativeLayout.BELOW, 1);
		middleParams.addRule(RelativeLayout.ABOVE, 2);
		contentLayout.addView(middleLayout, middleParams);
		LinearLayout bottomBlock = new LinearLayout(getContext());
		bottomBlock.setId(bottomBlock.hashCode());
		bottomBlock.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1,
				-2);
		// The bottom block, with the button and the message row, sits at the bottom of the middle
		// area and is the anchor for the overlays above it.
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		middleLayout.addView(bottomBlock, bottomParams);
		// The listener given to the constructor is handed to the button here; getButtonId returns
		// this button's hashCode.
		actionButton = new TouchFeedbackButton(getContext(), listener);
		actionButton.setTextFromResource(-787089729);
		actionButton.setTextColor(-1);
		actionButton
				.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(
						2108201599, 88516552));
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(66));
		buttonParams.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20), 0);
		bottomBlock.addView(actionButton, buttonParams);
		RelativeLayout messageRow = new RelativeLayout(getContext());
		bottomBlock.addView(messageRow, new LinearLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(85)));
		// The message row is 85 units high, and the message label sits centred vertically at its
		// left, 20 units in.
		messageView = createLabel(-16777216, BaseActionLayout.toSp(20), 0);
		RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
				-2, -2);
		messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		messageParams.leftMargin = BaseActionLayout.designToPx(20);
		messageRow.addView(messageView, messageParams);
		// Starts INVISIBLE rather than GONE, so it keeps its layout space whether shown or not,
		// and the error label above it keeps its position.
		passwordInput = new ViewIdEditText(getContext());
		passwordInput.setVisibility(View.INVISIBLE);
		passwordInput
				.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(
						-1866562052));
		passwordInput.setPadding(BaseActionLayout.designToPx(20), 0, 0, 0);
		passwordInput.setTextColor(-13421773);
		passwordInput.setTextSize(BaseActionLayout.toSp(18));
		// Masks the typed characters; getPassword reads the text back as a String.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		RelativeLayout.LayoutParams passwordParams = new RelativeLayout.LayoutParams(-1,
				BaseActionLayout.designToPx(55));
		// Sits just above the bottom block, with an 18-unit gap below it.
		passwordParams.addRule(RelativeLayout.ABOVE, bottomBlock.hashCode());
		passwordParams.setMargins(BaseActionLayout.designToPx(20), 0,
				BaseActionLayout.designToPx(20),
				BaseActionLayout.designToPx(18));
		middleLayout.addView(passwordInput, passwordParams);
		errorView = createLabel(-3355444, BaseActionLayout.toSp(22), 0);
		errorView.setVisibility(View.INVISIBLE);
		errorView.setTextFromResource(1723672466);
		RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(
				-2, -2);
		// The error label is anchored above the password field by that field's hashCode.
		errorParams.addRule(RelativeLayout.ABOVE, passwordInput.hashCode());
		errorParams.setMargins(BaseActionLayout.designToPx(20), 0, 0,
				BaseActionLayout.designToPx(5));
		middleLayout.addView(errorView, errorParams);
		loadingLayout = new LinearLayout(getContext());
		// Hidden and taking no space until setLoading or setLoadingVisible shows it.
		loadingLayout.setVisibility(View.GONE);
		// Centers the spinner and its label as a group.
		loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
				-1, -2);
		// Centred in the middle area and kept above the bottom block with a 50-unit bottom margin,
		// the same placement as the tip label, so both use one spot; showing the loading row hides
		// the tip.
		loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingParams.addRule(RelativeLayout.ABOVE, bottomBlock.hashCode());
		loadingParams.bottomMargin = BaseActionLayout.designToPx(50);
		middleLayout.addView(loadingLayout, loadingParams);
		loadingIcon = new ImageView(getContext());
		loadingIcon.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(-157130200));
		loadingLayout.addView(loadingIcon, new LinearLayout.LayoutParams(
				BaseActionLayout.designToPx(35),
				BaseActionLayout.designToPx(35)));
		StyledTextView loadingLabel = createLabel(-13421773,
				BaseActionLayout.toSp(24), -1821407246);
		LinearLayout.LayoutParams loadingLabelParams = new LinearLayout.LayoutParams(-2,
				-2);
		// An 8-unit gap separates the 35-unit spinner from its label.
		loadingLabelParams.leftMargin = BaseActionLayout.designToPx(8);
		loadingLabelParams.gravity = Gravity.CENTER_VERTICAL;
		loadingLayout.addView(loadingLabel, loadingLabelParams);
		tipView = createLabel(-13421773, BaseActionLayout.toSp(24), -1821407245);
		tipView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(-2,
				-2);
		tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tipParams.addRule(RelativeLayout.ABOVE, bottomBlock.hashCode());
		tipParams.bottomMargin = BaseActionLayout.designToPx(50);
		middleLayout.addView(tipView, tipParams);
	}

	/**
	 * Builds a label in the given colour. A textResId of 0 leaves the text empty for a later
	 * setter, and a size of 0 or less skips setTextSize.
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

	private void startLoadingAnimation() {
		// Each call makes a new animation: one full turn about the icon's centre every 1200 ms,
		// repeated without end, at constant speed because of the linear interpolator.
		rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(1200l);
		loadingIcon.startAnimation(rotateAnimation);
	}
	
	private void stopLoadingAnimation() {
		// Does nothing when no animation is running; after clearing, the field is null, so the
		// next start builds a fresh animation.
		if (rotateAnimation != null) {
			loadingIcon.clearAnimation();
			rotateAnimation.setFillAfter(false);
			rotateAnimation = null;
		}
	}

	public final int getButtonId() {
		return actionButton.hashCode();
	}

	public final void setIcon(Drawable background) {
		// A null drawable leaves the current icon unchanged; setTitle and setSubtitle skip null
		// the same way.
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
	 * Shows or hides the error label and the password field together; hiding uses INVISIBLE, so
	 * the layout does not shift.
	 */
	public final void setInputVisible(boolean visible) {
		if (visible) {
			errorView.setVisibility(View.VISIBLE);
			passwordInput.setVisibility(View.VISIBLE);
		} else {
			errorView.setVisibility(View.INVISIBLE);
			passwordInput.setVisibility(View.INVISIBLE);
		}
	}

	public final String getPassword() {
		return passwordInput.getText().toString();
	}

	public final void setSubtitle(String amount) {
		if (amount != null) {
			// Appends the same resource suffix that MoneyTypeAdapter adds to each row, so an
			// amount reads as it does in the list.
			String tips = ResourceManager.getInstance().getString(-1569336216);
			subtitleView.setText(amount + tips);
		}
	}

	public final void setButtonEnabled(boolean enable) {
		// The two states differ in both background and clickability; the disabled state uses a
		// single resource drawable instead of one built from two resources.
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

	public final void setMessage(String amount) {
		if (amount != null) {
			String message = ResourceManager.getInstance().getString(
					1723672467);
			// The resource string is a format pattern: the amount fills its placeholder and the
			// result is parsed as HTML, so markup in the pattern styles the text.
			messageView.setText(Html.fromHtml(String.format(message, amount)));
		}
	}

	public final void setButtonLoading(boolean loading) {
		if (loading) {
			actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(-2078485169,
					-2078495842));
			// The loading state uses the label the button was given at construction; its
			// background is the one setButtonEnabled(true) uses.
			actionButton.setTextFromResource(-787089729);
		} else {
			// Not loading gives the button another background pair and another label.
			actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(246113291, 2007015291));
			actionButton.setTextFromResource(-490847380);
		}
	}

	/**
	 * When showing, this differs from setLoadingVisible only by hiding the password field and
	 * error label first; hiding the loading row does not bring them back.
	 */
	public final void setLoading(boolean loading) {
		if (loading) {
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
