/*
 * A child row of an expandable navigation list, identified only by its title string. It can be
 * sent through a Parcel, where the single title is written and read back. equals and hashCode both
 * use only that title and handle a null title without throwing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer;

import android.os.Parcel;
import android.os.Parcelable;

public class OpdTransactionChildItem implements Parcelable {

    private String childTitle;

    public OpdTransactionChildItem(String childTitle) {
        this.childTitle = childTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OpdTransactionChildItem))
            return false;

        OpdTransactionChildItem navigationChildItem = (OpdTransactionChildItem) o;
        boolean titleMatched;
        // A null title matches only another null title; otherwise String.equals decides.
        if (getChildTitle() != null)
            titleMatched = getChildTitle().equals(navigationChildItem.getChildTitle());
        else
            titleMatched = navigationChildItem.getChildTitle() == null;
        return titleMatched;
    }

    public String getChildTitle() {
        return childTitle;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null title, which keeps the hash consistent with equals, where two null
        // titles are equal.
        return getChildTitle() != null ? getChildTitle().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.childTitle);
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null title round-trips as null.
     */
    protected OpdTransactionChildItem(Parcel in) {
        this.childTitle = in.readString();
    }

    public static final Parcelable.Creator<OpdTransactionChildItem> CREATOR = new Parcelable.Creator<OpdTransactionChildItem>() {
        @Override
        public OpdTransactionChildItem createFromParcel(Parcel source) {
            return new OpdTransactionChildItem(source);
        }

        @Override
        public OpdTransactionChildItem[] newArray(int size) {
            return new OpdTransactionChildItem[size];
        }
    };
}
