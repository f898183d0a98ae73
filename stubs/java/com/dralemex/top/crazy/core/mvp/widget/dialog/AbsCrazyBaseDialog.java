package com.dralemex.top.crazy.core.mvp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Replacement for the maker's MVP core library, which no registry serves: a dialog that sets its
 * layout, then calls initView and initData, when it is first shown.
 */
public abstract class AbsCrazyBaseDialog extends Dialog {

    public AbsCrazyBaseDialog(Context context) {
        super(context);
    }

    public AbsCrazyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        initView();
        initData();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Full width at the bottom of the screen.
     */
    protected void setBottomStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
