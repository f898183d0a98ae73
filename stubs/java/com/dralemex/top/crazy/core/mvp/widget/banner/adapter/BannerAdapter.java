package com.dralemex.top.crazy.core.mvp.widget.banner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.top.crazy.core.mvp.widget.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the pages of a banner,
 * one item each; a tap on a page tells the banner's listener.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> datas;
    private OnBannerListener listener;

    public BannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract void onBindView(VH holder, T data, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = datas.get(position);
        onBindView(holder, data, position);
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.OnBannerClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }
}
