/*
 * Reads serial, amount and password back in the order WaBuyInfoOnline writes them.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class WaBuyInfoOnlineCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel (Parcel source) {
        WaBuyInfoOnline buyInfo = new WaBuyInfoOnline();
        buyInfo.setSerial(source.readString());
        buyInfo.setAmount(source.readInt());
        buyInfo.setPassword(source.readString());
        return buyInfo;
    }

    @Override
    public final Object[] newArray (int size) {
        return null;
    }
}
