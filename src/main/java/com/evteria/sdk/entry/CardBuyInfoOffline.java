/*
 * Holds a card serial, card password, carrier and face amount, plus a nested WaBuyInfoOffline, and
 * writes them all into a Parcel. CardBuyInfoOfflineCreator reads the fields back in the same
 * order: serial, password, carrier name, amount, then the nested object.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBuyInfoOffline implements Parcelable {

    private String cardSerial; // 卡序列号
    private String cardPassword; // 卡密码
    private Carrier carrier; //卡类型
    private int amount; // 卡面值
    private WaBuyInfoOffline buyInfo;

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Package-private so the creator can build an empty instance and fill it through the setters.
     */
    CardBuyInfoOffline() {

    }

    public final void setBuyInfo(WaBuyInfoOffline buyInfo) {
        this.buyInfo = buyInfo;
    }

    public final void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public final void setCardSerial(String serialCard) {
        this.cardSerial = serialCard;
    }

    public final void setCardPassword(String passwordCard) {
        this.cardPassword = passwordCard;
    }

    public CardBuyInfoOffline(String cardSerial, String cardPassword, Carrier cardType, int amount,
                              WaBuyInfoOffline buyInfo) {
        this.cardSerial = cardSerial;
        this.cardPassword = cardPassword;
        this.carrier = cardType;
        this.amount = amount;
        this.buyInfo = buyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardSerial);
        dest.writeString(cardPassword);
        dest.writeString(carrier.toString());
        dest.writeInt(amount);
        // writeParcelable records the nested object's class before its fields, which is what lets
        // readParcelable rebuild it on the other side.
        dest.writeParcelable(buyInfo, flags);
    }

    public static final Parcelable.Creator CREATOR = new CardBuyInfoOfflineCreator();
}
