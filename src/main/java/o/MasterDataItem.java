package o;

import android.os.Parcel;
import android.os.Parcelable;

/** A stock's master data as the main app hands it over (by parcel or as JSON): its codes and name. */
public class MasterDataItem implements Parcelable {
    public String shortenCode;
    public String code;
    public String name;

    public MasterDataItem() {
    }

    protected MasterDataItem(Parcel in) {
        shortenCode = in.readString();
        code = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortenCode);
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MasterDataItem> CREATOR = new Creator<MasterDataItem>() {
        @Override
        public MasterDataItem createFromParcel(Parcel in) {
            return new MasterDataItem(in);
        }

        @Override
        public MasterDataItem[] newArray(int size) {
            return new MasterDataItem[size];
        }
    };
}
