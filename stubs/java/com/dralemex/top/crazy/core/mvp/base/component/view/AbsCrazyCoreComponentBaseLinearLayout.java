package com.dralemex.top.crazy.core.mvp.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Replacement for the maker's MVP core library, which no registry serves: a LinearLayout that
 * calls initView, then initData, when it is created, and follows its host's lifecycle.
 */
public abstract class AbsCrazyCoreComponentBaseLinearLayout extends LinearLayout {

    protected LayoutInflater layoutInflater;

    public AbsCrazyCoreComponentBaseLinearLayout(Context context) {
        this(context, null);
    }

    public AbsCrazyCoreComponentBaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsCrazyCoreComponentBaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected <V extends View> V find(int id) {
        return findViewById(id);
    }

    protected <V extends View> V find(View root, int id) {
        return root.findViewById(id);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
