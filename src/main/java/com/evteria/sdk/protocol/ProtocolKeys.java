/*
 * Holds the protocol's JSON and form key names plus a few values, all loaded once from
 * ResourceManager by integer id in a static initializer that runs on first use of the class.
 * Request and response classes read these fields when building params and parsing bodies, so
 * ResourceManager must already serve strings when any of them first touches this class. The fields
 * are static and not final, so code anywhere can replace a public value after loading.
 */
package com.evteria.sdk.protocol;

import com.evteria.game.sdk.ResourceManager;

public final class ProtocolKeys {

    /**
     * Key name under which AppIdRequest and OrderRequest send the app id; the id itself comes from
     * appInfo.
     */
    public static String appId;
    public static String appSecret;
    public static String versionCodeKey;
    /**
     * A value, not a key name: sent as the data for sdkVersionKey.
     */
    public static String sdkVersionValue;
    private static String msisdnKey;
    public static String priceKey;
    public static String sdkVersionKey;
    public static String tokenIdKey;
    /**
     * OrderRequest sends this only when extra data is non-empty.
     */
    public static String extraDataKey;
    /**
     * Used both as a request param name in OrderRequest and as a response field name in
     * PayChannelResponse.
     */
    public static String productNameKey;
    public static String tokenExpiryKey;
    public static String tokenUidKey;
    public static String chargeKey;
    public static String amountKey;
    public static String payTypeKey;
    public static String payUrlKey;
    public static String signType;
    public static String tokenSecretKey;
    public static String channelIdKey;
    public static String signKey;
    public static String userIdKey;
    /**
     * PayChannelResponse reads this entry as an int into the channel's amount.
     */
    public static String resultCodeKey;
    public static String nonceKey;
    public static String sessionKey;
    /**
     * PayChannelResponse reads this entry into description.
     */
    public static String nameKey;
    /**
     * Read as a double into the channel's fee.
     */
    public static String rateKey;
    /**
     * Read as an int, where only 1 means enabled.
     */
    public static String enabledKey;
    /**
     * Read as an int into the channel's count.
     */
    public static String limitKey;
    /**
     * Read into the channel's label.
     */
    public static String idKey;
    /**
     * PayChannelResponse copies this entry into code only when it is non-empty.
     */
    public static String bodyKey;
    public static String chargeOrderIdKey;
    public static String tokenExtraKey;
    public static String tokenAesKey;
    public static String storedAccountKey;
    public static String pageKey;
    public static String uidKey;
    public static String accountNameKey;
    public static String tokenAccountKey;
    public static String timestampKey;
    public static String packageNameKey;
    public static String paymentKey;
    public static String tradeStatusKey;
    // The following keys are named after the resource id they are loaded from.
    private static String keyNeg638322351;
    private static String keyNeg167040458;
    public static String keyNeg1612086831;
    private static String key159532092;
    private static String keyNeg382896356;
    private static String keyNeg899838594;
    private static String keyNeg882651978;
    private static String key650527346;
    private static String key1773032030;
    private static String key904395121;
    private static String keyNeg13226490;
    private static String key31595417;
    private static String key1657104101;
    private static String keyNeg1908296158;
    private static String key1016243663;
    private static String key110074660;
    private static String key749934856;
    public static String keyNeg1956766558;
    public static String keyNeg1722660881;
    public static String keyNeg1598983068;
    private static String key1667559431;
    public static String keyNeg964873599;
    public static String key301104281;
    public static String key1564729745;
    private static String keyNeg1153739906;
    public static String key1478046533;

    static {
        // Each lookup runs once per class load, so a later resource change is not picked up by
        // these fields.
        ResourceManager r = ResourceManager.getInstance();
        appId = r.getString(-1610956943);
        appSecret = r.getString(-1941246111);
        signKey = r.getString(-1941089645);
        versionCodeKey = r.getString(384538301);
        priceKey = r.getString(2015792137);
        sdkVersionKey = r.getString(1401898308);
        sdkVersionValue = r.getString(1382771929);

        tokenIdKey = r.getString(836924875);
        tokenExpiryKey = r.getString(573252363);
        tokenUidKey = r.getString(110074373);
        amountKey = r.getString(-902599512);

        tokenSecretKey = r.getString(110064660);
        userIdKey = r.getString(-1788232687);
        signType = r.getString(-1787918161);

        resultCodeKey = r.getString(-882899708);
        sessionKey = r.getString(609644619);
        nonceKey = r.getString(-1599793967);

        nameKey = r.getString(779183306);
        rateKey = r.getString(985864130);
        enabledKey = r.getString(-364142935);
        limitKey = r.getString(83824865);
        idKey = r.getString(-1243907975);
        pageKey = r.getString(64751377);

        chargeOrderIdKey = r.getString(1951996714);
        tokenExtraKey = r.getString(-1159521319);
        tokenAesKey = r.getString(1878380065);
        storedAccountKey = r.getString(-876277524);
        uidKey = r.getString(2087908935);
        channelIdKey = r.getString(1979862867);
        productNameKey = r.getString(1939794974);

        chargeKey = r.getString(264494803);
        payUrlKey = r.getString(-1339093171);
        payTypeKey = r.getString(1779750902);
        extraDataKey = r.getString(-883245421);
        accountNameKey = r.getString(1998266182);
        bodyKey = r.getString(-1243687054);

        tokenAccountKey = r.getString(110066685);
        msisdnKey = r.getString(1643403004);

        timestampKey = r.getString(-533703617);
        packageNameKey = r.getString(-882817610);
        paymentKey = r.getString(-1597542344);
        tradeStatusKey = r.getString(-883171460);
        keyNeg638322351 = r.getString(-638322351);
        keyNeg167040458 = r.getString(-167040458);
        keyNeg1612086831 = r.getString(-1612086831);
        key159532092 = r.getString(159532092);
        keyNeg382896356 = r.getString(-382896356);
        keyNeg899838594 = r.getString(-899838594);
        keyNeg882651978 = r.getString(-882651978);
        key650527346 = r.getString(650527346);
        key1773032030 = r.getString(1773032030);
        key904395121 = r.getString(904395121);
        keyNeg13226490 = r.getString(-13226490);
        key31595417 = r.getString(31595417);
        key1657104101 = r.getString(1657104101);
        keyNeg1908296158 = r.getString(-1908296158);
        key1016243663 = r.getString(1016243663);
        key110074660 = r.getString(110074660);
        key749934856 = r.getString(749934856);
        keyNeg1956766558 = r.getString(-1956766558);
        keyNeg1722660881 = r.getString(-1722660881);
        keyNeg1598983068 = r.getString(-1598983068);
        key1667559431 = r.getString(1667559431);
        keyNeg964873599 = r.getString(-964873599);
        key301104281 = r.getString(301104281);
        key1564729745 = r.getString(1564729745);
        keyNeg1153739906 = r.getString(-1153739906);
        key1478046533 = r.getString(1478046533);
    }
}
