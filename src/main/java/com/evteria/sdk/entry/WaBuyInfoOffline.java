/*
 * Offline card details, namely serial, password and face amount. The object can check itself with
 * isValid and be sent through a Parcel, and WaBuyInfoOfflineCreator reads the three fields back in
 * the order they were written.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WaBuyInfoOffline implements Parcelable {

    private String serial; // 卡序列号
    private String password; // 密码
    private int amount; // 面额

    public WaBuyInfoOffline () {

    }

    public final void setAmount (int amount) {
        this.amount = amount;
    }

    public final void setSerial (String serial) {
        this.serial = serial;
    }

    /**
     * Requires a non-empty password and serial and an amount from 1 to 9999. For example, amount 0
     * or 10000 fails, and amount 50 with both strings set passes.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(serial)
                && (amount > 0) && (amount <= 9999);
    }

    @Override
    public int describeContents () {
        return 0;
    }

    public final String getSerial () {
        return serial;
    }

    public final void setPassword (String password) {
        this.password = password;
    }

    public final String getPassword () {
        return password;
    }

    public final int getAmount () {
        return amount;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(serial);
        dest.writeString(password);
        dest.writeInt(amount);
    }

    public static final Parcelable.Creator CREATOR = new WaBuyInfoOfflineCreator();
}
