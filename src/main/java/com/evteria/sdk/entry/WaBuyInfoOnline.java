/*
 * Online card details, namely serial, face amount and password, that can be sent through a Parcel.
 * The parcel order here is serial, amount, password, which is not the same as the offline class,
 * and WaBuyInfoOnlineCreator must keep this order.
 */
package com.evteria.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WaBuyInfoOnline implements Parcelable {

    private String serial; // 卡序列号
    private int amount; // 面额
    private String password; // 密码


    public final String getSerial () {
        return serial;
    }

    public WaBuyInfoOnline () {
    }

    public final void setAmount (int amount) {
        this.amount = amount;
    }


    public final void setSerial (String serial) {
        this.serial = serial;
    }

    public final int getAmount () {
        return amount;
    }

    public final void setPassword (String password) {
        this.password = password;
    }

    /**
     * Unlike the offline check, the password is not tested. For example, serial "A1" with amount
     * 50 and a null password passes, while amount 0 fails.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(serial) && (amount > 0) && (amount <= 9999);
    }

    @Override
    public int describeContents () {
        return 0;
    }

    public final String getPassword () {
        return password;
    }


    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(serial);
        dest.writeInt(amount);
        dest.writeString(password);
    }

    public static final Parcelable.Creator CREATOR = new WaBuyInfoOnlineCreator();
}
