/*
 * Modal dialog showing scrollable privacy and protocol text with disagree and agree buttons plus
 * protocol and privacy links, all routed to one OnDialogClickListener. Touching outside does not
 * close it, so it closes only through the buttons. When built with hide set, the disagree button
 * is removed and agree is relabeled, leaving a single acknowledgement button.
 */
package com.dralemex.character.business.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.dialog.AbsCrazyBaseDialog;

public class PrivacyAndProtocolDialog extends AbsCrazyBaseDialog {

    /**
     * Chooses the single-button layout; it is read only in initView.
     */
    private boolean hide;
    private TextView disagreeTv;
    private TextView agreeTv;
    private TextView protocolTv;
    private TextView privacyTv;

    private TextView contentTv;

    protected OnDialogClickListener listener;

    public PrivacyAndProtocolDialog(Context context) {
        super(context);
    }

    public PrivacyAndProtocolDialog(Context context, boolean hide) {
        super(context);
        this.hide = hide;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_protocol_privacy;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);

        disagreeTv = findViewById(R.id.dialog_left_btn);
        agreeTv = findViewById(R.id.dialog_right_btn);

        protocolTv = findViewById(R.id.dialog_protocol_tv);
        privacyTv = findViewById(R.id.dialog_privacy_tv);
        contentTv = findViewById(R.id.dialog_content_tv);

        disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the click does nothing and the dialog stays open, since
                // dismiss sits inside the check; the listener is looked up at click time, so it
                // may be set after the dialog is built.
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });
        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link clicks report to the listener without dismissing, so the dialog is still
                // showing when the listener returns.
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onProtocol();
                }
            }
        });
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CrazyCoreUtils.isNotEmpty(listener)) {
                    listener.onPrivacy();
                }
            }
        });
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The scroll bar stays visible so the user can see the text runs longer than the view.
        contentTv.setScrollbarFadingEnabled(false);

        if (hide) {
            if (CrazyCoreUtils.isNotEmpty(disagreeTv)) {
                disagreeTv.setVisibility(View.GONE);
            }
            if (CrazyCoreUtils.isNotEmpty(agreeTv)) {
                agreeTv.setVisibility(View.VISIBLE);
                agreeTv.setText(R.string.know);
            }
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog's four outcomes: cancel and confirm also close it, protocol and privacy
     * do not.
     */
    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();

        void onProtocol();

        void onPrivacy();
    }
}
