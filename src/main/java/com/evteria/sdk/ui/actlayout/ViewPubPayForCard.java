package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evteria.sdk.component.CountCallback;
import com.evteria.sdk.component.CredentialView;
import com.evteria.sdk.component.OperatorSelectView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.ChargeTypeManager;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayConfig;
import com.evteria.sdk.protocol.PayItem;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;

import java.util.ArrayList;

public class ViewPubPayForCard extends BaseActionLayout
  implements View.OnClickListener, CountCallback
{
  static final String[] carriers = { "CMCC", "UNICOM", "TELECOM" };
  private TitleBarView titleBar;
  private LinearLayout formLayout;
  private TouchFeedbackButton submitButton;
  CredentialView cardForm;
  OperatorSelectView cardSelector;
  ProgressDialog progressDialog;
  PayConfig[] chargeTypes;
  Credentials selectedChargeType;
  ArrayList cmccValues;
  ArrayList unicomValues;
  ArrayList telecomValues;
  int selectedIndex = -1;
  Handler handler = new CardPayHandler(this);
  EncryptedStore store = EncryptedStore.getInstance();

  public ViewPubPayForCard(Context context, Intent intent)
  {
    super(context, intent);
    this.handler.sendEmptyMessage(10000);
  }

  private static ArrayList toIntegerList(Integer[] paramArrayOfInteger) {
    ArrayList localObject;
    if (paramArrayOfInteger.length > 0) {
      localObject = new ArrayList(paramArrayOfInteger.length);
      for (int i = 0; i < paramArrayOfInteger.length; ++i) {
        ((ArrayList)localObject).add(paramArrayOfInteger[i]);
      }
    }
    else
    {
      localObject = null;
    }
    return localObject;
  }

  // Fills the amount lists of each operator from the card payment channels.
  static void loadChargeTypes(ViewPubPayForCard paramCard)
  {
    paramCard.chargeTypes = ChargeTypeManager.fetchChargeTypes();
    if ((paramCard.chargeTypes != null) && (paramCard.chargeTypes.length > 0)) {
      for (int i = 0; i < paramCard.chargeTypes.length; ++i) {
        if (PayType.cardpay == paramCard.chargeTypes[i].getPayType()) {
          PayItem[] arrayOfCardChannel = paramCard.chargeTypes[i].getItems();
          if ((arrayOfCardChannel != null) && (arrayOfCardChannel.length > 0)) {
            for (int j = 0; j < arrayOfCardChannel.length; ++j) {
              if (arrayOfCardChannel[j].getName().equals(carriers[0])) {
                paramCard.cmccValues = toIntegerList(arrayOfCardChannel[j].getCodes());
                if ((paramCard.cmccValues != null) && (paramCard.cmccValues.size() > 0)) {
                  paramCard.cardSelector.setOperatorEnabled(paramCard.cardSelector.getCmccButton(), true);
                }
              }
              if (arrayOfCardChannel[j].getName().equals(carriers[1])) {
                paramCard.unicomValues = toIntegerList(arrayOfCardChannel[j].getCodes());
                if ((paramCard.unicomValues != null) && (paramCard.unicomValues.size() > 0)) {
                  paramCard.cardSelector.setOperatorEnabled(paramCard.cardSelector.getUnicomButton(), true);
                }
              }
              if (arrayOfCardChannel[j].getName().equals(carriers[2])) {
                paramCard.telecomValues = toIntegerList(arrayOfCardChannel[j].getCodes());
                if ((paramCard.telecomValues != null) && (paramCard.telecomValues.size() > 0)) {
                  paramCard.cardSelector.setOperatorEnabled(paramCard.cardSelector.getTelecomButton(), true);
                }
              }
            }
          }
        }
      }
    }
    paramCard.cardSelector.setItems(paramCard.cmccValues, paramCard);
    paramCard.cardSelector.selectOperator(paramCard.cardSelector.getCmccButton());
    paramCard.updateCardHint();
  }

  static void finishWithResult(ViewPubPayForCard paramCard, boolean paramBoolean)
  {
    paramCard.dismissProgress();
    Intent localIntent = new Intent();
    localIntent.putExtra("refui", paramBoolean);
    if (!paramBoolean) {
      paramCard.setActionResult(ActionResult.ACTION_FAIL, -18003);
    }
    setResultWithIntent(paramCard.getContext(), -1, localIntent);
    ((Activity)paramCard.getContext()).finish();
  }

  private void showCardOptions(StyledTextView paramStyledTextView, ArrayList paramArrayList)
  {
    this.selectedIndex = -1;
    this.cardSelector.setItems(paramArrayList, this);
    this.cardSelector.selectOperator(paramStyledTextView);
  }

  // Checks card number and password lengths against the selected operator.
  static boolean isCardInputValid(ViewPubPayForCard paramCard, String paramCardNumber, String paramPassword)
  {
    boolean bool = true;
    String str = paramCard.cardSelector.getSelectedOperator();
    int i = paramCardNumber.length();
    int j = paramPassword.length();
    if (str.equals(carriers[0])) {
      if (i < 10) {
        return false;
      }
      if (i == 17) {
        if (j == 18) {
          return bool;
        }
        return false;
      }
      if (i == 16) {
        if ((j != 17) && (j != 21)) {
          bool = false;
        }
        return bool;
      }
      if (i == 10) {
        if (j != 8) {
          bool = false;
        }
        return bool;
      }
    }
    if (str.equals(carriers[1])) {
      if ((i == 15) && (j == 19)) {
        return bool;
      }
      return false;
    }
    if (str.equals(carriers[2])) {
      if ((i == 19) && (j == 18)) {
        return bool;
      }
      return false;
    }
    return false;
  }

  static void showProgressAndSubmit(ViewPubPayForCard paramCard)
  {
    if (paramCard.progressDialog == null) {
      String str = ResourceManager.getInstance().getString(1011003070);
      paramCard.progressDialog = ProgressDialog.show(paramCard.getContext(), null, str);
      paramCard.progressDialog.setCancelable(false);
    }
    new PayForCardThread(paramCard).start();
  }

  static int getSelectedAmount(ViewPubPayForCard paramCard)
  {
    int i = -1;
    String str = paramCard.cardSelector.getSelectedOperator();
    if ((str != null) && (paramCard.selectedIndex != -1)) {
      if (str.equals(carriers[0]))
        i = ((Integer)paramCard.cmccValues.get(paramCard.selectedIndex)).intValue();
      else if (str.equals(carriers[1]))
        i = ((Integer)paramCard.unicomValues.get(paramCard.selectedIndex)).intValue();
      else if (str.equals(carriers[2]))
        i = ((Integer)paramCard.telecomValues.get(paramCard.selectedIndex)).intValue();
    }
    return i;
  }

  final void updateCardHint() {
    String str = this.cardSelector.getSelectedOperator();
    ResourceManager localResourceManager = ResourceManager.getInstance();
    localResourceManager.getString(1453285363);
    if (str.equals(carriers[1])) {
      localResourceManager.getString(1453285364);
    }
    if (str.equals(carriers[2])) {
      localResourceManager.getString(1453285365);
    }
  }

  final void dismissProgress()
  {
    try {
      if ((this.progressDialog != null) && 
        (this.progressDialog.isShowing())) {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  protected final void initView()
  {
    this.titleBar = new TitleBarView(getContext(), this);
    this.titleBar.setTitleStyle(744794818, -16777216);
    this.titleBar.setLeftButtonStyle(-966555247, -1575181264);
    this.titleBar.showBottomImage(true);
    this.titleLayout.setBackgroundColor(-1184275);
    this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(-1, -1));
  }

  @Override
  protected final void handleActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 1) && (paramInt2 == -1)) {
      setResultWithIntent(getContext(), -1, paramIntent);
      ((Activity)getContext()).finish();
    }
  }

  @Override
  protected final View createContentView()
  {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(0);
    }
    ScrollView localScrollView = new ScrollView(getContext());
    localScrollView.setVerticalFadingEdgeEnabled(false);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, this.screenHeight - designToPx(76));
    this.formLayout = new LinearLayout(getContext());
    this.formLayout.setGravity(1);
    this.formLayout.setOrientation(1);
    localScrollView.addView(this.formLayout, localLayoutParams1);

    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams2.setMargins(0, 0, 0, designToPx(20));
    this.cardSelector = new OperatorSelectView(getContext(), this);
    this.cardSelector.setHintText(1877593304);
    this.formLayout.addView(this.cardSelector, localLayoutParams2);
    this.cardForm = new CredentialView(getContext());
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams3.setMargins(designToPx(20), 0, designToPx(20), designToPx(35));
    this.formLayout.addView(this.cardForm, localLayoutParams3);
    this.submitButton = new TouchFeedbackButton(getContext(), this);
    this.submitButton.setTextFromResource(-490847380);
    LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-1, designToPx(66));
    localLayoutParams4.setMargins(designToPx(20), 0, designToPx(20), designToPx(20));
    this.formLayout.addView(this.submitButton, localLayoutParams4);
    this.cardSelector.setOperatorEnabled(this.cardSelector.getCmccButton(), false);
    this.cardSelector.setOperatorEnabled(this.cardSelector.getUnicomButton(), false);
    this.cardSelector.setOperatorEnabled(this.cardSelector.getTelecomButton(), false);
    return localScrollView;
  }

  @Override
  protected final void onResume()
  {
  }

  @Override
  public final void onCountChanged(int paramInt) {
    this.selectedIndex = paramInt;
  }

  @Override
  protected final void onDestroy() {
    if (this.cmccValues != null) {
      this.cmccValues.clear();
      this.cmccValues = null;
    }
    if (this.unicomValues != null) {
      this.unicomValues.clear();
      this.unicomValues = null;
    }
    if (this.telecomValues != null) {
      this.telecomValues.clear();
      this.telecomValues = null;
    }
  }

  @Override
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == this.titleBar.getLeftButtonId())
    {
      ((Activity)getContext()).finish();
    }
    else if (i == this.submitButton.hashCode()) {
      this.handler.sendEmptyMessage(20000);
    }
    else
    {
      if ((paramView instanceof StyledTextView)) {
        this.cardSelector.selectOperator((StyledTextView)paramView);

        updateCardHint();
      }

      if (i == this.cardSelector.getCmccButton().hashCode())
        showCardOptions(this.cardSelector.getCmccButton(), this.cmccValues);
      else if (i == this.cardSelector.getTelecomButton().hashCode())
        showCardOptions(this.cardSelector.getTelecomButton(), this.telecomValues);
      else if (i == this.cardSelector.getUnicomButton().hashCode())
        showCardOptions(this.cardSelector.getUnicomButton(), this.unicomValues);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean bool = false;
    if (keyCode == 4)
    {
      ((Activity)getContext()).finish();
      bool = true;
    }
    return bool;
  }
}
