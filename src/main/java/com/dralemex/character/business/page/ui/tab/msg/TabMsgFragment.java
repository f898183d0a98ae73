/*
 * Message tab that inflates its layout and looks up a log-out button in initViews. No listener is
 * set, and the data and listener hooks have empty bodies, so the button has no action here.
 */
package com.dralemex.character.business.page.ui.tab.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessFragment;
import com.dralemex.character.business.page.presenter.TabMinePresenter;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;

/**
 * <p>
 * 主页——消息
 * <p>
 */
@RequiresPresenter(TabMinePresenter.class)
public class TabMsgFragment extends BaseBusinessFragment<TabMinePresenter> {

    /**
     * Filled in initViews from the login_out_btn id.
     */
    private Button logOutBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_msg;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View root) {
        logOutBtn = find(root, R.id.login_out_btn);
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    public String getFragmentName() {
        return "消息fragment";
    }

}
