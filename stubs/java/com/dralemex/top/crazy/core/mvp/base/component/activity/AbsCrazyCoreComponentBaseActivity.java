/*
 * Registers each activity with the common activity manager on create and removes it on destroy. It
 * subscribes to the default EventBus in between only when useEventBus returns true, which is false
 * unless overridden.
 */
package com.dralemex.top.crazy.core.mvp.base.component.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the base activity of
 * every screen. It sets the layout, creates the presenter named by @RequiresPresenter, then calls
 * initView and setViewListener.
 */
public abstract class AbsCrazyCoreComponentBaseActivity<T extends CrazyCoreComponentBaseActivityPresenterWrapper> extends Activity {

    private T presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrazyCoreCommonActivityManager.getInstance().add(this);
        if (needFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        presenter = CrazyCoreComponentBaseActivityPresenterWrapper.create(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        setViewListener();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        CrazyCoreCommonActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setViewListener();

    protected boolean needFullScreen() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    public T getPresenter() {
        return presenter;
    }

    protected <V extends View> V find(int id) {
        return findViewById(id);
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
