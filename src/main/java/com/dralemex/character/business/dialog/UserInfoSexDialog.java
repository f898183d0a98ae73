/*
 * Bottom-styled picker with a woman row and a man row; tapping one passes the matching TUserSex
 * code to the OnSubmitListener and closes the dialog. Touching outside cancels it without
 * reporting anything.
 */
package com.dralemex.character.business.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.bean._emun.AUserSex;
import com.dralemex.character.business.bean._emun.TUserSex;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.dialog.AbsCrazyBaseDialog;

public class UserInfoSexDialog extends AbsCrazyBaseDialog {

    private LinearLayout womanL;

    private LinearLayout manL;

    public UserInfoSexDialog(Context context) {
        super(context, R.style.commentDialog);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_sex;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setBottomStyle();
        setCanceledOnTouchOutside(true);

        womanL = findViewById(R.id.sex_woman_l);
        manL = findViewById(R.id.sex_man_l);
        womanL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the dialog stays open; the listener is
                // read at tap time, so setting it after construction works.
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onSubmit(TUserSex.WOMAN);
                    dismiss();
                }
            }
        });

        manL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onSubmit(TUserSex.MAN);
                    dismiss();
                }
            }
        });
    }

    /**
     * Set through setOnSubmitListener and read by both row clicks.
     */
    private OnSubmitListener listener;

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        /**
         * Receives TUserSex.MAN (1) or TUserSex.WOMAN (2).
         */
        void onSubmit(@AUserSex int type);
    }
}
