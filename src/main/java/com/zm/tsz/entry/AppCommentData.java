/*
 * Implements Parcelable so a task can be passed in an Intent or Bundle. writeToParcel and CREATOR
 * move the five fields in one order, the int first and then four strings. A change to either side
 * must be mirrored in the other, or values will be read into the wrong fields.
 */
package com.zm.tsz.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app-comment task of the older server; statusFlg 0 new, 1 submitted, 2 done.
 */
public class AppCommentData implements Parcelable {
    private int statusFlg;
    private String appName;
    private String detailUrl;
    private String appUrl;
    private String appComUId;

    /**
     * Builds the object with the no-argument constructor and assigns the private fields directly,
     * so it needs no setters.
     */
    public static final Creator<AppCommentData> CREATOR = new Creator<AppCommentData>() {
        @Override
        public AppCommentData createFromParcel(Parcel in) {
            AppCommentData data = new AppCommentData();
            data.statusFlg = in.readInt();
            data.appName = in.readString();
            data.detailUrl = in.readString();
            data.appUrl = in.readString();
            data.appComUId = in.readString();
            return data;
        }

        @Override
        public AppCommentData[] newArray(int size) {
            return new AppCommentData[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusFlg);
        dest.writeString(appName);
        dest.writeString(detailUrl);
        dest.writeString(appUrl);
        dest.writeString(appComUId);
    }

    public int getStatusFlg() {
        return statusFlg;
    }

    public String getAppName() {
        return appName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppComUId() {
        return appComUId;
    }
}
