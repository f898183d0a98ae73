/*
 * Builds a two-button alert from values collected in its Builder. build wraps the builder in a new
 * dialog, and initView later copies the builder's title, content and button texts into the views
 * of dialog_common_alert and wires the buttons to the builder's listener. The dialog keeps the
 * builder itself, so values changed on it before initView runs still show up. with must be called
 * before build, because the constructor hands builder.context to the base dialog.
 */
package com.dralemex.character.business.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.top.crazy.core.mvp.widget.dialog.AbsCrazyBaseDialog;

/**
 * Alert with a title, a text, a cancel button on the left and a confirm button on the right. Each
 * button tells the listener, then closes the dialog.
 */
public class CommonAlertDialog extends AbsCrazyBaseDialog {

    private final Builder builder;

    private CommonAlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_common_alert;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.dialog_title_tv)).setText(builder.title);
        ((TextView) findViewById(R.id.dialog_content_tv)).setText(builder.content);
        TextView leftTv = findViewById(R.id.dialog_left_btn);
        TextView rightTv = findViewById(R.id.dialog_right_btn);
        // A null button text keeps whatever text the layout gives that button.
        if (builder.leftText != null) {
            leftTv.setText(builder.leftText);
        }
        if (builder.rightText != null) {
            rightTv.setText(builder.rightText);
        }
        // GONE rather than INVISIBLE, so a hidden cancel button takes no room and only confirm
        // remains.
        leftTv.setVisibility(builder.hideCancelBtn ? View.GONE : View.VISIBLE);
        leftTv.setOnClickListener(view -> {
            if (builder.listener != null) {
                builder.listener.cancel();
            }
            dismiss();
        });
        rightTv.setOnClickListener(view -> {
            if (builder.listener != null) {
                // Confirm carries no value, so the listener always receives null here.
                builder.listener.confirm(null);
            }
            dismiss();
        });
    }

    /**
     * Nothing to load, because every value is already in the builder.
     */
    @Override
    protected void initData() {
    }

    /**
     * Each setter returns the builder so calls can chain. Unset texts stay null, and the cancel
     * button shows unless needHideCancelBtn(true) is called.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private boolean hideCancelBtn;
        private ICrazyBaseDialogListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder needHideCancelBtn(boolean hideCancelBtn) {
            this.hideCancelBtn = hideCancelBtn;
            return this;
        }

        public Builder setOnDialogListener(ICrazyBaseDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonAlertDialog build() {
            return new CommonAlertDialog(this);
        }
    }
}
