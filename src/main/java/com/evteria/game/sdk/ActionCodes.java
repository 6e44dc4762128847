package com.evteria.game.sdk;

/**
 * Action names and page ids. WaActivity opens the page whose simple class name (in
 * com.evteria.sdk.ui.actlayout) is given under EXTRA_ACTION.
 */
public final class ActionCodes {
    /** Intent extra holding the page id; ActionTransfor.startAction puts its action name here too. */
    public static final String EXTRA_ACTION = "action";

    // Actions started by tasks through ActionTransfor.startAction
    public static final String LOGIN = "ViewPayLoginDialog";
    public static final String FULL = "ViewPubPayWaitPage";
    public static final String ONLINE_SIMPLE = "ViewPayWaitPage";
    public static final String OFFLINE_SIMPLE = "ViewPayWaitPageProps";
    public static final String CARD_PAY = "ViewPayForCard";
    public static final String COIN_DATA = "ViewPayInputPass";
    public static final String EMPTY = "ViewPayLog";
    public static final String PAGE_MODIFY_PASS = "ViewModifyPass";

    // Pages opened from other pages
    public static final String ACTION_CHARGE = "ViewSelectPay";
    public static final String ACTION_ALI_WEB = "ViewAliPayWeb";
    public static final String ACTION_PAY_RESULT = "ViewPayComForAli";
    public static final String PAGE_CARD_PAY = "ViewPubPayForCard";
    public static final String PAGE_ALIPAY = "ViewPayForAli";
    public static final String PAGE_REGIST = "ViewRegistPage";
    public static final String PAGE_REGIST_RESULT = "ViewRegistResult";
    public static final String REGIST_SUB_PAGE = "ViewRegistSubPage";
    public static final String PAGE_ACCOUNT_SETTING = "ViewBindingPhoneNo";
    public static final String BINDING_PHONE = "ViewBindingResult";
    public static final String PAGE_PHONE_CODE = "ViewBindingSuccess";
    public static final String PAGE_FORGET_PASS = "ViewForgetPsss";
    public static final String PAGE_AGREEMENT = "ViewWaliAgreement";

    private ActionCodes() {}
}
