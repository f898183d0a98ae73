/*
 * Builds the home tab. It inflates its layout, sets up a vertical list with a default item
 * animator, creates the header view, and then forwards resume, pause and destroy to that header.
 * The header is created in initViews, so each lifecycle method checks it for null before passing
 * the call on. The header in turn starts, stops and releases its banner. The refresh, listener and
 * data hooks have empty bodies here.
 */
package com.dralemex.character.business.page.ui.tab.index;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessFragment;
import com.dralemex.character.business.page.presenter.TabIndexPresenter;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;

/**
 * <p>
 * 主页——首页
 * <p>
 */
@RequiresPresenter(TabIndexPresenter.class)
public class TabIndexFragment extends BaseBusinessFragment<TabIndexPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView treeHoleRecycler;

    private LinearLayoutManager linearLayoutManager;

    private TreeHoleHeadView treeHoleHeadView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_index;
    }

    @Override
    protected void initViews(View root) {
        treeHoleRecycler = find(root, R.id.treehole_recycler);

        linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        treeHoleRecycler.setLayoutManager(linearLayoutManager);
        // Fixed size lets the list skip relaying itself out when item content changes, since its
        // own bounds do not depend on the items.
        treeHoleRecycler.setHasFixedSize(true);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Nested scrolling is off, so the list does not hand its scroll to a scrolling parent, and
        // it does not take focus in touch mode.
        treeHoleRecycler.setNestedScrollingEnabled(false);
        treeHoleRecycler.setFocusableInTouchMode(false);
        treeHoleRecycler.setItemAnimator(animator);

        treeHoleHeadView = new TreeHoleHeadView(getContext());
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public String getFragmentName() {
        return "首页fragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header only exists after initViews has run, so this guard skips the call while it is
        // still null.
        if (CrazyCoreUtils.isNotEmpty(treeHoleHeadView)) {
            treeHoleHeadView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CrazyCoreUtils.isNotEmpty(treeHoleHeadView)) {
            treeHoleHeadView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (CrazyCoreUtils.isNotEmpty(treeHoleHeadView)) {
            treeHoleHeadView.onDestroy();
        }
    }
}
