/*
 * A contact record that travels between screens as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same four fields in the same order: an int ID followed by three
 * strings.
 */
package com.zenrirel.taocheng.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用联系人：列表项，也作为 Intent 的 Parcelable 参数传给编辑页
 */
public class AddContactslist implements Parcelable {

    private int ID;
    private String BuyerName;
    private String LinkPhone;
    private String LinkMail;

    /**
     * Reads must mirror writeToParcel exactly. A new field has to go in the same position in both
     * methods, or every later field is read from the wrong bytes.
     */
    protected AddContactslist(Parcel in) {
        ID = in.readInt();
        BuyerName = in.readString();
        LinkPhone = in.readString();
        LinkMail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(BuyerName);
        dest.writeString(LinkPhone);
        dest.writeString(LinkMail);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddContactslist> CREATOR = new Creator<AddContactslist>() {
        @Override
        public AddContactslist createFromParcel(Parcel in) {
            return new AddContactslist(in);
        }

        @Override
        public AddContactslist[] newArray(int size) {
            return new AddContactslist[size];
        }
    };

    public int getID() {
        return ID;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public String getLinkMail() {
        return LinkMail;
    }
}
