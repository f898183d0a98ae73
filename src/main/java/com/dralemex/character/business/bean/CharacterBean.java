/*
 * Carries one character string and whether it has been learned, and is Parcelable so lists of it
 * can travel inside CharacterLearn.
 */
package com.dralemex.character.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CharacterBean  implements Parcelable {
    private boolean isLearn;
    private String character;

    public CharacterBean() {
    }

    public CharacterBean(boolean isLearn, String character) {
        this.isLearn = isLearn;
        this.character = character;
    }

    public boolean isLearn() {
        return isLearn;
    }

    public void setLearn(boolean learn) {
        isLearn = learn;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 or 0, followed by the string; the Parcel constructor
        // reads them back in this same order, so a change to one side must be mirrored in the
        // other.
        dest.writeByte(this.isLearn ? (byte) 1 : (byte) 0);
        dest.writeString(this.character);
    }

    protected CharacterBean(Parcel in) {
        // Any nonzero byte counts as learned.
        this.isLearn = in.readByte() != 0;
        this.character = in.readString();
    }

    public static final Parcelable.Creator<CharacterBean> CREATOR = new Parcelable.Creator<CharacterBean>() {
        @Override
        public CharacterBean createFromParcel(Parcel source) {
            return new CharacterBean(source);
        }

        @Override
        public CharacterBean[] newArray(int size) {
            return new CharacterBean[size];
        }
    };
}
