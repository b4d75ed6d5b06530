/*
 * A frequent-traveller record that can be built empty and filled through setters, or rebuilt from
 * a Parcel when passed between screens. The seven strings are parceled in declaration order,
 * followed by ischecked as one byte. The adapter reads ischecked to label the row as picked or
 * not.
 */
package com.zenrirel.taocheng.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常旅客：列表项，也作为 Intent 的 Parcelable 参数传给编辑页。ischecked 只在客户端使用（选择旅客）
 */
public class AddTravelist implements Parcelable {

    private String Name;
    private String Phone;
    private String CodeId;
    private String CodeType;
    private String Gender;
    private String Birthday;
    private String UserID;
    /**
     * transient only matters to Java serialization and to tools that honour the modifier. The
     * Parcel code below still writes and reads this flag, so a pick survives being passed through
     * an Intent.
     */
    private transient boolean ischecked;

    /**
     * Leaves every string null and ischecked false until the setters fill them.
     */
    public AddTravelist() {
    }

    protected AddTravelist(Parcel in) {
        Name = in.readString();
        Phone = in.readString();
        CodeId = in.readString();
        CodeType = in.readString();
        Gender = in.readString();
        Birthday = in.readString();
        UserID = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        ischecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Phone);
        dest.writeString(CodeId);
        dest.writeString(CodeType);
        dest.writeString(Gender);
        dest.writeString(Birthday);
        dest.writeString(UserID);
        dest.writeByte((byte) (ischecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddTravelist> CREATOR = new Creator<AddTravelist>() {
        @Override
        public AddTravelist createFromParcel(Parcel in) {
            return new AddTravelist(in);
        }

        @Override
        public AddTravelist[] newArray(int size) {
            return new AddTravelist[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCodeId() {
        return CodeId;
    }

    public void setCodeId(String codeId) {
        CodeId = codeId;
    }

    public String getCodeType() {
        return CodeType;
    }

    public void setCodeType(String codeType) {
        CodeType = codeType;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
