/*
 * Reads serial, password and amount back in the order WaBuyInfoOffline writes them.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class WaBuyInfoOfflineCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel (Parcel source) {
        WaBuyInfoOffline buyInfo = new WaBuyInfoOffline();
        buyInfo.setSerial(source.readString());
        buyInfo.setPassword(source.readString());
        buyInfo.setAmount(source.readInt());
        return buyInfo;
    }

    @Override
    public final Object[] newArray (int size) {
        return null;
    }
}
