/*
 * Rebuilds a CardBuyInfo by reading fields in exactly the order that CardBuyInfo.writeToParcel
 * writes them.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class CardBuyInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        CardBuyInfo buyInfo = new CardBuyInfo();
        buyInfo.setCardSerial(source.readString());
        buyInfo.setCardPassword(source.readString());
        // valueOf throws IllegalArgumentException if the string is not the name of a Carrier
        // constant.
        buyInfo.setCarrier(Carrier.valueOf(source.readString()));
        buyInfo.setAmount(source.readInt());
        buyInfo.setOrderId(source.readString());
        buyInfo.setDescription(source.readString());
        return buyInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return null;
    }
}
