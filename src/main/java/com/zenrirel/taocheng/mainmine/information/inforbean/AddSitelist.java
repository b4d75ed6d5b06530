/*
 * An address record that is read from the address-list response and passed between screens as a
 * Parcelable. In a Parcel it is laid out as the int AddressId, then six strings from Name to
 * AddressDetails, then the int IsUsed. The adapters treat only IsUsed == 1 as the default.
 */
package com.zenrirel.taocheng.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址：列表项，也作为 Intent 的 Parcelable 参数传给编辑页。IsUsed 为 1 是默认地址
 */
public class AddSitelist implements Parcelable {

    private int AddressId;
    private String Name;
    private String Phone;
    private String Provice;
    private String City;
    private String Country;
    private String AddressDetails;
    /**
     * 1 marks the default address; every other value is treated as not default.
     */
    private int IsUsed;

    /**
     * The order must match writeToParcel field for field. Swapping two strings such as City and
     * Country would not fail; it would silently exchange their values.
     */
    protected AddSitelist(Parcel in) {
        AddressId = in.readInt();
        Name = in.readString();
        Phone = in.readString();
        Provice = in.readString();
        City = in.readString();
        Country = in.readString();
        AddressDetails = in.readString();
        IsUsed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AddressId);
        dest.writeString(Name);
        dest.writeString(Phone);
        dest.writeString(Provice);
        dest.writeString(City);
        dest.writeString(Country);
        dest.writeString(AddressDetails);
        dest.writeInt(IsUsed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddSitelist> CREATOR = new Creator<AddSitelist>() {
        @Override
        public AddSitelist createFromParcel(Parcel in) {
            return new AddSitelist(in);
        }

        @Override
        public AddSitelist[] newArray(int size) {
            return new AddSitelist[size];
        }
    };

    public int getAddressId() {
        return AddressId;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProvice() {
        return Provice;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public int getIsUsed() {
        return IsUsed;
    }
}
