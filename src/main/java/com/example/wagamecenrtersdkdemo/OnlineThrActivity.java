/*
 * Builds the prepaid-card purchase screen in code, with no XML layout. Two spinners pick carrier
 * and amount, two text fields take card number and password, and a button submits. The spinner
 * listeners write selectedCarrier and selectedAmount. BuyCardClickListener reads those fields and
 * the inputs at click time, and ChargeCallback posts the SDK result to chargeHandler, which shows
 * a toast.
 */
package com.example.wagamecenrtersdkdemo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class OnlineThrActivity extends Activity {
	
	/**
	 * Package-visible so BuyCardClickListener can read it; assigned in onCreate, so null before
	 * that runs.
	 */
	EditText cardNumberInput;
	EditText passwordInput;
	
	/**
	 * The display order must match OperatorSpinnerListener: positions 0, 1 and 2 map to CMCC,
	 * UNICOM and TELECOM.
	 */
	private String[] carrierNames = new String[] { "移动", "联通", "电信" };
	/**
	 * 充值商类型
	 */
	com.evteria.sdk.entry.Carrier selectedCarrier = com.evteria.sdk.entry.Carrier.CMCC;
	
	/**
	 * Labels pair with amountValues by index, so both arrays must keep the same length and order;
	 * position 3 shows "50元" and yields 50.
	 */
	private String[] amountLabels = new String[] { "10元", "20元", "30元",
			"50元", "100元" };
	
	/**
	 * AmountSpinnerListener indexes this array with the spinner position.
	 */
	int[] amountValues = new int[] { 10, 20, 30, 50, 100 };
	
	/**
	 * 充值金额
	 */
	int selectedAmount = amountValues[0];
	
	/**
	 * Built in a field initializer, so the Handler binds to the thread that constructs the
	 * activity, normally the main thread; ChargeCallback posts here.
	 */
	Handler chargeHandler = new ChargeResultHandler(this); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout container = new LinearLayout(this);
		container.setBackgroundColor(Color.WHITE);
		container.setOrientation(LinearLayout.VERTICAL);
		setContentView(container,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// ScrollView accepts a single child, so all rows go into the inner vertical layout created
		// next.
		ScrollView scrollView = new ScrollView(this);
	    container.addView(scrollView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		 LinearLayout layout = new LinearLayout(this);
		 layout.setOrientation(LinearLayout.VERTICAL);
		 scrollView.addView(layout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 运营商类型
		TextView carrierLabel = new TextView(this);
		carrierLabel.setText("手机充值卡类型");
		carrierLabel.setTextColor(Color.BLACK);
		carrierLabel.setTextSize(18);
		layout.addView(carrierLabel, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		Spinner mobileCarrierSpinner = new Spinner(this);
		ArrayAdapter<String> mobileCarrierSpinnerAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, carrierNames);
		mobileCarrierSpinner.setAdapter(mobileCarrierSpinnerAdapter);
		LayoutParams opParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		opParams.bottomMargin = 15;
		opParams.topMargin = 20;
		layout.addView(mobileCarrierSpinner, opParams);
		// Once laid out, the spinner reports position 0, which sets CMCC again and matches the
		// field's default.
		mobileCarrierSpinner
				.setOnItemSelectedListener(new OperatorSpinnerListener(this));
		// 充值卡面额
		TextView amountLabel = new TextView(this);
		amountLabel.setText("金额");
		amountLabel.setTextColor(Color.BLACK);
		amountLabel.setTextSize(18);
		layout.addView(amountLabel, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		Spinner amountSpinner = new Spinner(this);
		ArrayAdapter<String> amountAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, amountLabels);
		amountSpinner.setAdapter(amountAdapter);
		LayoutParams asParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		asParams.bottomMargin = 15;
		asParams.topMargin = 20;
		layout.addView(amountSpinner, asParams);
		// The amount spinner likewise reports position 0 at start, giving 10, the same as
		// selectedAmount's initial value.
		amountSpinner.setOnItemSelectedListener(new AmountSpinnerListener(this));
		// 输入卡号
		TextView cardNumberLabel = new TextView(this);
		cardNumberLabel.setText("卡号");
		cardNumberLabel.setTextColor(Color.BLACK);
		cardNumberLabel.setTextSize(18);
		layout.addView(cardNumberLabel, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		cardNumberInput = new EditText(this);
		LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		cardParams.bottomMargin = 15;
		layout.addView(cardNumberInput, cardParams);
		// 输入密码
		TextView passwordLabel = new TextView(this);
		passwordLabel.setText("密码");
		passwordLabel.setTextColor(Color.BLACK);
		passwordLabel.setTextSize(18);
		layout.addView(passwordLabel, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		passwordInput = new EditText(this);
		LayoutParams passwordParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		passwordParams.bottomMargin = 15;
		layout.addView(passwordInput, passwordParams);
		
		// 注
		TextView note = new TextView(this);
		note.setText("注：此页由CP开发,风格应与游戏统一");
		note.setTextColor(Color.RED);
		note.setTextSize(18);
		
		LayoutParams noteParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// setMargins takes raw pixels, not density-independent units.
		noteParams.setMargins(30, 0, 30, 0);
		layout.addView(note, noteParams);
		
		Button buyCardBtn = new Button(this);
		buyCardBtn.setText("充值卡购买");
		layout.addView(buyCardBtn, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The listener keeps the activity and reads the inputs only when clicked.
		buyCardBtn.setOnClickListener(new BuyCardClickListener(this));
		
	}
}
