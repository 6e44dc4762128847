/*
 * Builds a portrait page with a notice banner near the top and a two-button bar at the bottom,
 * used to set a password for a new account. The right button requires the two password values to
 * match and the account to pass isValidAccount; it then writes the password to EncryptedStore
 * under "reg_password", saves, and runs SmsCodeTask with the account. The left button, the title
 * back button and the back key all finish the activity, while an OK result for request code 1 is
 * passed up as RESULT_OK.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.DualButtonBar;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

/**
 * 设置密码，用来注册新账号
 */
public class ViewRegistSubPage extends BaseActionLayout implements
		View.OnClickListener {

	private TitleBarView titleBar;
	private DualButtonBar submitBar;
	DialogInterface.OnKeyListener keyListener = new KeyDismissListener(this);
	boolean submitted;

	EncryptedStore store = EncryptedStore.getInstance();

	ProgressDialog progressDialog;

	public ViewRegistSubPage(Context context, Intent actionIntent) {
		super(context, actionIntent);
	}

	@Override
	protected final void initView() {
		titleBar = new TitleBarView(getContext(), this);
		titleBar.setLeftButtonStyle(3015911, -1575181264);
		titleBar.setTitle(-207454483);
		titleLayout.addView(titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only the request and result codes are checked; the returned intent is dropped and just
		// the result code goes to the caller.
		if (requestCode == 1
				&& resultCode == Activity.RESULT_OK) {
			setResultCode(getContext(), Activity.RESULT_OK);
			((Activity) getContext()).finish();
		}

	}

	@Override
	protected final View createContentView() {
		((Activity) getContext())
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Portrait is forced just above, whatever orientation the app is configured with.
		RelativeLayout contentView = new RelativeLayout(getContext());
		/** 文本 */
		LinearLayout subContent = new LinearLayout(getContext());
		subContent.setGravity(Gravity.CENTER);
		subContent.setId(subContent.hashCode());
		subContent.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(-1985303568));
		// The banner is 67 design pixels tall, inset 30 at the sides and 36 from the top; the
		// button bar is pinned to the bottom with a 73 margin.
		RelativeLayout.LayoutParams vsubContent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				designToPx(67));
		vsubContent.setMargins(designToPx(30), designToPx(36), designToPx(30),
				0);
		contentView.addView(subContent, vsubContent);
		StyledTextView textContent = new StyledTextView(getContext());
		textContent.setTextFromResource(-207569604);
		textContent.setTextColor(0xff3eaa09);
		textContent.setTextSize(toSp(18));
		subContent.addView(textContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		/** 按钮 */
		submitBar = new DualButtonBar(getContext(), this, false);
		RelativeLayout.LayoutParams vsubmitBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		vsubmitBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		vsubmitBar.setMargins(designToPx(20), 0, designToPx(20),
				designToPx(73));
		contentView.addView(submitBar, vsubmitBar);
		return contentView;
	}

	@Override
	protected final void onResume() {

	}

	@Override
	protected final void onDestroy() {

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		submitted = false;

		if (id == submitBar.getLeftButtonId()
				|| id == titleBar.getLeftButtonId()) {
			((Activity) getContext()).finish();
		} else if (id == submitBar.getRightButtonId()) {
			String password = "";
			String password2 = "";
			// Mismatched passwords show a hint toast and stop, so nothing is stored.
			if (password.equals(password2)) {

				String account = "";
				if (isValidAccount(account)) {

					// The password is stored and saved before the task starts, so it is already
					// persisted when SmsCodeTask runs.
					store.put("reg_password", password);
					store.save();

					SmsCodeTask task = new SmsCodeTask(this);
					task.execute(account);

				} else {
					// An invalid account shows both warnings in one toast, separated by a newline.
					String warning1 = ResourceManager
							.getInstance().getString(-737320430);
					String warning2 = ResourceManager
							.getInstance().getString(-207569607);
					Toast.makeText(getContext(), warning1 + "\n" + warning2,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				String hint = ResourceManager.getInstance().getString(
						-2116231212);

				Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) getContext()).finish();
			consume = true;
		}
		return consume;
	}

	/** 检查帐号是否合法 */
	public static boolean isValidAccount(String account) {

		// Accepts 5 to 15 characters that are neither all digits nor all letters: each loop stops
		// at the first non-matching character, and i reaching length means every character
		// matched. For example "12345" and "abcde" fail, while "abc12" passes because the first
		// loop stops at index 0 and the second at index 3. Null or empty input returns false.
		boolean valid = false;
		if (!TextUtils.isEmpty(account)) {
			int length = account.length();
			if (length >= 5 && length <= 15) {
				int i = 0;
				for (i = 0; i < length; i++) {
					if (!Character.isDigit(account.charAt(i))) {
						break;
					}
				}
				if (i < length) {
					for (i = 0; i < length; i++) {
						if (!Character.isLetter(account.charAt(i))) {
							break;
						}
					}
					if (i < length) {
						valid = true;
					}
				}
			}
		}
		return valid;

	}

}
