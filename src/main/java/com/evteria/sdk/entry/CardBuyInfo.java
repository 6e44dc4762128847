/*
 * Holds one card purchase: card serial, card password, order id, carrier, face amount and
 * description. It flattens that data into a Parcel so it can be passed between Android components.
 * writeToParcel and CardBuyInfoCreator must keep the same field order: serial, password, carrier
 * name, amount, order id, description. Changing the order on one side only shifts every later
 * field into the wrong place.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBuyInfo implements Parcelable {

    private String cardSerial; // 卡序列号
    private String cardPassword; // 卡密码
    private String orderId; // 订单号
    private Carrier carrier; //卡类型
    private int amount; // 卡面值
    private String description;


    public final void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Package-private so that CardBuyInfoCreator can create an empty instance and fill it through
     * the setters.
     */
    CardBuyInfo() {

    }

    public final String getCardSerial() {
        return cardSerial;
    }


    public final void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public final void setCardSerial(String serialCard) {
        this.cardSerial = serialCard;
    }

    public final String getCardPassword() {
        return cardPassword;
    }

    public final void setCardPassword(String passwordCard) {
        this.cardPassword = passwordCard;
    }

    public CardBuyInfo(String cardSerial, String cardPassword, String orderId, String description, Carrier cardType,
                       int amount) {
        this.cardSerial = cardSerial;
        this.cardPassword = cardPassword;
        this.orderId = orderId;
        this.carrier = cardType;
        this.amount = amount;
        this.description = description;
    }

    public final Carrier getCarrier() {
        return carrier;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getAmount() {
        return amount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardSerial);
        dest.writeString(cardPassword);
        // Writes the enum constant's name, which Carrier.valueOf reads back; a null carrier throws
        // NullPointerException at this call.
        dest.writeString(carrier.toString());
        dest.writeInt(amount);
        dest.writeString(orderId);
        dest.writeString(description);
    }

    /**
     * The framework finds this field by its name, CREATOR, when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CardBuyInfoCreator();
}
