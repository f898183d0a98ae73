package com.dralemex.top.crazy.core.mvp.base.component.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the base fragment. It
 * inflates the layout, creates the presenter named by @RequiresPresenter, then calls initViews,
 * setViewListener and initData.
 */
public abstract class AbsCrazyCoreComponentBaseFragment<T extends CrazyCoreComponentBaseActivityPresenterWrapper> extends Fragment {

    private T presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        presenter = CrazyCoreComponentBaseActivityPresenterWrapper.create(this);
        initViews(root);
        setViewListener();
        initData(savedInstanceState);
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View root);

    protected abstract void setViewListener();

    protected abstract void initData(Bundle savedInstanceState);

    public abstract String getFragmentName();

    public T getPresenter() {
        return presenter;
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    protected <V extends View> V find(View root, int id) {
        return root.findViewById(id);
    }
}
