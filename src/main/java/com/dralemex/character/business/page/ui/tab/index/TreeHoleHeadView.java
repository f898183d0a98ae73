/*
 * Header for the tree hole list that inflates its own layout and shows a banner of images from
 * DataSource. initView inflates the layout and initData looks up the banner, so initData must run
 * after initView. onResume, onPause and onDestroy then start, stop and destroy that banner, and
 * they need initData to have set it.
 */
package com.dralemex.character.business.page.ui.tab.index;

import android.content.Context;
import android.util.AttributeSet;

import com.dralemex.character.R;
import com.dralemex.character.business.adapter.TopBannerAdapter;
import com.dralemex.character.business.bean.DataSource;
import com.dralemex.top.crazy.core.mvp.base.component.view.AbsCrazyCoreComponentBaseRelativeLayout;
import com.dralemex.top.crazy.core.mvp.widget.banner.Banner;
import com.dralemex.top.crazy.core.mvp.widget.banner.listener.OnBannerListener;

/**
 * <p>
 * 树洞——头部
 * <p>
 */
public class TreeHoleHeadView extends AbsCrazyCoreComponentBaseRelativeLayout {

    private Banner banner;

    private TopBannerAdapter adapter;

    public TreeHoleHeadView(Context context) {
        super(context);
    }

    public TreeHoleHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeHoleHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        layoutInflater.inflate(R.layout.layout_tab_index_head_view, this);
    }

    @Override
    protected void initData() {
        banner = find(R.id.banner);
        // Pages are 5000 ms apart in the loop setting, but auto loop is turned off and swiping by
        // hand stays on.
        banner.setAdapter(new TopBannerAdapter(DataSource.getBannerImgs()))
                .setLoopTime(5000L)
                .isAutoLoop(false)
                .setUserInputEnabled(true);
        // The click listener has an empty body, so tapping a banner page does nothing here.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }

}
