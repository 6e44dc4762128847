/*
 * Rebuilds a CardBuyInfoOffline field by field, in the order that its writeToParcel wrote them.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class CardBuyInfoOfflineCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        CardBuyInfoOffline buyInfo = new CardBuyInfoOffline();
        buyInfo.setCardSerial(source.readString());
        buyInfo.setCardPassword(source.readString());
        buyInfo.setCarrier(Carrier.valueOf(source.readString()));
        buyInfo.setAmount(source.readInt());
        // The nested object is loaded with WaBuyInfoOffline's own class loader, so its CREATOR can
        // be found.
        buyInfo.setBuyInfo((WaBuyInfoOffline)source.readParcelable(WaBuyInfoOffline.class.getClassLoader()));
        return buyInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return null;
    }
}
