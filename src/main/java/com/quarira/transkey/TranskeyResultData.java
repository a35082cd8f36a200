package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

/** One field's result from the secure keypad: its encrypted input. */
public class TranskeyResultData implements Parcelable {
  public String secureData;

  public TranskeyResultData(String secureData) {
    this.secureData = secureData;
  }

  protected TranskeyResultData(Parcel in) {
    secureData = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(secureData);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TranskeyResultData> CREATOR = new Creator<TranskeyResultData>() {
    @Override
    public TranskeyResultData createFromParcel(Parcel in) {
      return new TranskeyResultData(in);
    }

    @Override
    public TranskeyResultData[] newArray(int size) {
      return new TranskeyResultData[size];
    }
  };
}
