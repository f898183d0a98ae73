/*
 * Builds a new list on each call holding a single banner, the index banner drawable.
 */
package com.dralemex.character.business.bean;

import com.dralemex.character.R;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

    public static List<BannerItem> getBannerImgs() {
        List<BannerItem> imgs = new ArrayList<>();
        imgs.add(new BannerItem(R.drawable.ic_index_banner));
        return imgs;
    }
}
