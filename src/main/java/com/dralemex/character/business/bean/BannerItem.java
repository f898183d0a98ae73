/*
 * Holds one drawable resource id for a banner slide, as built by DataSource.
 */
package com.dralemex.character.business.bean;

public class BannerItem {

    private int ResId;

    public BannerItem(int resId) {
        this.ResId = resId;
    }

    public int getResId() {
        return ResId;
    }

    public void setResId(int resId) {
        ResId = resId;
    }
}
