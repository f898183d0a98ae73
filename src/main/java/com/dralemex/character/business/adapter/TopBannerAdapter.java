/*
 * Feeds the core banner widget one full-size image page per BannerItem. The base BannerAdapter is
 * given the list; for each page this class builds an ImageView and then shows that item's drawable
 * resource in it.
 */
package com.dralemex.character.business.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.character.business.bean.BannerItem;
import com.dralemex.top.crazy.core.mvp.widget.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The index banner's pages, one image each.
 */
public class TopBannerAdapter extends BannerAdapter<BannerItem, TopBannerAdapter.ImageHolder> {

    public TopBannerAdapter(List<BannerItem> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The page fills its parent, and center-crop scales the image to cover it, cutting off
        // what overflows rather than leaving empty bars.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItem data, int position) {
        ((ImageView) holder.itemView).setImageResource(data.getResId());
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
