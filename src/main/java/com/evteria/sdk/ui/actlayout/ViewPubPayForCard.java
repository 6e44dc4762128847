/*
 * Builds a page where the user picks a card operator and an amount, types a card number and
 * password, and submits a card payment. The constructor posts message 10000 to a CardPayHandler.
 * loadChargeTypes fills one amount list per operator from the card-pay channels and enables the
 * matching operator buttons. onClick sends operator taps to showCardOptions and the submit tap to
 * message 20000. showProgressAndSubmit shows a non-cancelable dialog and starts a
 * PayForCardThread, and finishWithResult ends the activity with a "refui" flag. The static helpers
 * take the page and share its selector, the three amount lists and selectedIndex.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evteria.sdk.component.AmountSelectCallback;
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
  implements View.OnClickListener, AmountSelectCallback
{
  /**
   * Operator names are matched against PayItem names and against the selector's selected operator.
   * Index 0, 1 and 2 choose cmccValues, unicomValues and telecomValues respectively.
   */
  static final String[] carriers = { "CMCC", "UNICOM", "TELECOM" };
  private TitleBarView titleBar;
  private LinearLayout formLayout;
  private TouchFeedbackButton submitButton;
  CredentialView cardForm;
  OperatorSelectView cardSelector;
  ProgressDialog progressDialog;
  PayConfig[] chargeTypes;
  Credentials selectedChargeType;
  /**
   * Integer amounts for each operator. Each list stays null until loadChargeTypes finds a
   * non-empty fee array for that operator, and onDestroy clears it.
   */
  ArrayList cmccValues;
  ArrayList unicomValues;
  ArrayList telecomValues;
  /**
   * Position in the amount list now shown, or -1 when none is picked. showCardOptions resets it
   * and onAmountSelected sets it.
   */
  int selectedIndex = -1;
  /**
   * Field initialisers run before the constructor body, so the handler already exists when the
   * constructor posts to it.
   */
  Handler handler = new CardPayHandler(this);
  EncryptedStore store = EncryptedStore.getInstance();

  public ViewPubPayForCard(Context context, Intent intent)
  {
    super(context, intent);
    // The work is queued as a message rather than done here, so it runs only after construction
    // has returned.
    this.handler.sendEmptyMessage(10000);
  }

  /**
   * Copies the fees in order. An empty array gives null rather than an empty list, so callers
   * check for null. values must not be null, since reading its length would throw.
   */
  private static ArrayList toIntegerList(Integer[] values) {
    ArrayList list;
    if (values.length > 0) {
      list = new ArrayList(values.length);
      for (int i = 0; i < values.length; ++i) {
        list.add(values[i]);
      }
    }
    else
    {
      list = null;
    }
    return list;
  }

  // Fills the amount lists of each operator from the card payment channels.
  static void loadChargeTypes(ViewPubPayForCard page)
  {
    // Only channels whose pay type is cardpay are read. Each item is compared by name with all
    // three operator names, and a later item with the same name replaces the list from an earlier
    // one.
    page.chargeTypes = ChargeTypeManager.fetchChargeTypes();
    if ((page.chargeTypes != null) && (page.chargeTypes.length > 0)) {
      for (int i = 0; i < page.chargeTypes.length; ++i) {
        if (PayType.cardpay == page.chargeTypes[i].getPayType()) {
          PayItem[] items = page.chargeTypes[i].getItems();
          if ((items != null) && (items.length > 0)) {
            for (int j = 0; j < items.length; ++j) {
              if (items[j].getName().equals(carriers[0])) {
                page.cmccValues = toIntegerList(items[j].getFees());
                // A button is enabled only when its list is non-empty. createContentView starts
                // all three disabled.
                if ((page.cmccValues != null) && (page.cmccValues.size() > 0)) {
                  page.cardSelector.setOperatorEnabled(page.cardSelector.getCmccButton(), true);
                }
              }
              if (items[j].getName().equals(carriers[1])) {
                page.unicomValues = toIntegerList(items[j].getFees());
                if ((page.unicomValues != null) && (page.unicomValues.size() > 0)) {
                  page.cardSelector.setOperatorEnabled(page.cardSelector.getUnicomButton(), true);
                }
              }
              if (items[j].getName().equals(carriers[2])) {
                page.telecomValues = toIntegerList(items[j].getFees());
                if ((page.telecomValues != null) && (page.telecomValues.size() > 0)) {
                  page.cardSelector.setOperatorEnabled(page.cardSelector.getTelecomButton(), true);
                }
              }
            }
          }
        }
      }
    }
    // This runs even when no channel was found, so the selector always starts on carriers[0] with
    // cmccValues, which is null if that operator had no fees.
    page.cardSelector.setItems(page.cmccValues, page);
    page.cardSelector.selectOperator(page.cardSelector.getCmccButton());
    page.updateCardHint();
  }

  /**
   * refreshUi is stored under "refui", and when it is false the action result is also set to
   * failure -18003. The activity result is RESULT_OK either way, so the caller must read "refui"
   * to tell the cases apart; ViewPubPayWaitPage.handleActivityResult does this.
   */
  static void finishWithResult(ViewPubPayForCard page, boolean refreshUi)
  {
    page.dismissProgress();
    Intent intent = new Intent();
    intent.putExtra("refui", refreshUi);
    if (!refreshUi) {
      page.setActionResult(ActionResult.ACTION_FAIL, -18003);
    }
    setResultWithIntent(page.getContext(), Activity.RESULT_OK, intent);
    ((Activity)page.getContext()).finish();
  }

  /**
   * The picked index is reset before the list changes, so an index from one operator's list is
   * never used on another's. amounts may be null.
   */
  private void showCardOptions(StyledTextView operatorButton, ArrayList amounts)
  {
    this.selectedIndex = -1;
    this.cardSelector.setItems(amounts, this);
    this.cardSelector.selectOperator(operatorButton);
  }

  // Checks card number and password lengths against the selected operator.
  static boolean isCardInputValid(ViewPubPayForCard page, String cardNumber, String cardPassword)
  {
    boolean valid = true;
    String operator = page.cardSelector.getSelectedOperator();
    int numberLength = cardNumber.length();
    int passwordLength = cardPassword.length();
    // For carriers[0] the accepted pairs, in characters, are number 10 with password 8, number 16
    // with password 17 or 21, and number 17 with password 18. For example, 16 and 21 returns true.
    // A number of 12 passes the first test, matches none of these cases, skips the other operator
    // checks and reaches the final false.
    if (operator.equals(carriers[0])) {
      if (numberLength < 10) {
        return false;
      }
      if (numberLength == 17) {
        if (passwordLength == 18) {
          return valid;
        }
        return false;
      }
      if (numberLength == 16) {
        if ((passwordLength != 17) && (passwordLength != 21)) {
          valid = false;
        }
        return valid;
      }
      if (numberLength == 10) {
        if (passwordLength != 8) {
          valid = false;
        }
        return valid;
      }
    }
    // carriers[1] needs exactly 15 and 19, and carriers[2] needs exactly 19 and 18. Any other
    // operator name returns false. The selected operator must be non-null, because equals is
    // called on it.
    if (operator.equals(carriers[1])) {
      if ((numberLength == 15) && (passwordLength == 19)) {
        return valid;
      }
      return false;
    }
    if (operator.equals(carriers[2])) {
      if ((numberLength == 19) && (passwordLength == 18)) {
        return valid;
      }
      return false;
    }
    return false;
  }

  /**
   * A dialog is built only when none is held, so a later call reuses the existing one. A new
   * PayForCardThread starts on every call.
   */
  static void showProgressAndSubmit(ViewPubPayForCard page)
  {
    if (page.progressDialog == null) {
      String message = ResourceManager.getInstance().getString(1011003070);
      page.progressDialog = ProgressDialog.show(page.getContext(), null, message);
      page.progressDialog.setCancelable(false);
    }
    new PayForCardThread(page).start();
  }

  /**
   * Returns -1 when no operator or no amount is picked. Otherwise it reads the Integer at
   * selectedIndex from the selected operator's list; for example, index 2 with carriers[1] gives
   * the third value of unicomValues. The index must lie within that list.
   */
  static int getSelectedAmount(ViewPubPayForCard page)
  {
    int amount = -1;
    String operator = page.cardSelector.getSelectedOperator();
    if ((operator != null) && (page.selectedIndex != -1)) {
      if (operator.equals(carriers[0]))
        amount = ((Integer)page.cmccValues.get(page.selectedIndex)).intValue();
      else if (operator.equals(carriers[1]))
        amount = ((Integer)page.unicomValues.get(page.selectedIndex)).intValue();
      else if (operator.equals(carriers[2]))
        amount = ((Integer)page.telecomValues.get(page.selectedIndex)).intValue();
    }
    return amount;
  }

  final void updateCardHint() {
    // The selected operator must be non-null, because equals is called on it.
    String operator = this.cardSelector.getSelectedOperator();
    ResourceManager resources = ResourceManager.getInstance();
    resources.getString(1453285363);
    if (operator.equals(carriers[1])) {
      resources.getString(1453285364);
    }
    if (operator.equals(carriers[2])) {
      resources.getString(1453285365);
    }
  }

  final void dismissProgress()
  {
    try {
      // The reference is cleared only after a showing dialog is dismissed. Any exception is
      // printed and swallowed, so callers such as finishWithResult still go on to finish the
      // activity.
      if ((this.progressDialog != null) && 
        (this.progressDialog.isShowing())) {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected final void initView()
  {
    // The title bar gets this page as its listener, so its left button reaches onClick.
    this.titleBar = new TitleBarView(getContext(), this);
    this.titleBar.setTitleStyle(744794818, Color.BLACK);
    this.titleBar.setLeftButtonStyle(-966555247, -1575181264);
    this.titleBar.showBottomImage(true);
    this.titleLayout.setBackgroundColor(0xFFEDEDED);
    this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  protected final void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
      setResultWithIntent(getContext(), Activity.RESULT_OK, data);
      ((Activity)getContext()).finish();
    }
  }

  @Override
  protected final View createContentView()
  {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    ScrollView scrollView = new ScrollView(getContext());
    scrollView.setVerticalFadingEdgeEnabled(false);
    // The form height is the screen height less designToPx(76), and the ScrollView lets taller
    // content scroll.
    LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.screenHeight - designToPx(76));
    this.formLayout = new LinearLayout(getContext());
    this.formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    this.formLayout.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(this.formLayout, formParams);

    LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    selectorParams.setMargins(0, 0, 0, designToPx(20));
    this.cardSelector = new OperatorSelectView(getContext(), this);
    this.cardSelector.setHintText(1877593304);
    this.formLayout.addView(this.cardSelector, selectorParams);
    this.cardForm = new CredentialView(getContext());
    LinearLayout.LayoutParams cardFormParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    cardFormParams.setMargins(designToPx(20), 0, designToPx(20), designToPx(35));
    this.formLayout.addView(this.cardForm, cardFormParams);
    this.submitButton = new TouchFeedbackButton(getContext(), this);
    this.submitButton.setTextFromResource(-490847380);
    LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, designToPx(66));
    submitParams.setMargins(designToPx(20), 0, designToPx(20), designToPx(20));
    this.formLayout.addView(this.submitButton, submitParams);
    // All three operator buttons start disabled until loadChargeTypes enables those that have
    // fees.
    this.cardSelector.setOperatorEnabled(this.cardSelector.getCmccButton(), false);
    this.cardSelector.setOperatorEnabled(this.cardSelector.getUnicomButton(), false);
    this.cardSelector.setOperatorEnabled(this.cardSelector.getTelecomButton(), false);
    return scrollView;
  }

  @Override
  protected final void onResume()
  {
  }

  @Override
  public final void onAmountSelected(int index) {
    // The index refers to the list last passed to setItems, which getSelectedAmount reads.
    this.selectedIndex = index;
  }

  @Override
  protected final void onDestroy() {
    // Each list is cleared and set to null, so any later read of the amounts finds null.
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
  public void onClick(View v)
  {
    int id = v.getId();
    // Views are told apart by id. The submit and operator buttons are compared with their
    // hashCode, so these tests match only when those views use their hashCode as their id.
    if (id == this.titleBar.getLeftButtonId())
    {
      ((Activity)getContext()).finish();
    }
    else if (id == this.submitButton.hashCode()) {
      // Submitting only posts message 20000; this method neither validates the input nor reads the
      // amount.
      this.handler.sendEmptyMessage(20000);
    }
    else
    {
      // A tap on any StyledTextView first selects that operator and refreshes the hint. The id
      // tests below then decide which amount list to show.
      if ((v instanceof StyledTextView)) {
        this.cardSelector.selectOperator((StyledTextView)v);

        updateCardHint();
      }

      if (id == this.cardSelector.getCmccButton().hashCode())
        showCardOptions(this.cardSelector.getCmccButton(), this.cmccValues);
      else if (id == this.cardSelector.getTelecomButton().hashCode())
        showCardOptions(this.cardSelector.getTelecomButton(), this.telecomValues);
      else if (id == this.cardSelector.getUnicomButton().hashCode())
        showCardOptions(this.cardSelector.getUnicomButton(), this.unicomValues);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean consumed = false;
    // Back finishes the activity without setting an action result and reports the key as consumed.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      ((Activity)getContext()).finish();
      consumed = true;
    }
    return consumed;
  }
}
