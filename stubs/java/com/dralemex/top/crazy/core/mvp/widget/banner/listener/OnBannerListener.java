package com.dralemex.top.crazy.core.mvp.widget.banner.listener;

/**
 * Replacement for the maker's MVP core library, which no registry serves: a tap on a banner page.
 */
public interface OnBannerListener {
    void OnBannerClick(Object data, int position);
}
