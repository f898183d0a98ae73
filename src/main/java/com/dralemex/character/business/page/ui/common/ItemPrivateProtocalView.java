/*
 * Builds a consent row made of a checkbox and a text with two clickable ranges. initView inflates
 * the layout, binds both views and forwards every checkbox change to the observer registered
 * through setOnCheckObserver. initData colours the two ranges and makes them clickable, and it
 * needs protocolTv from initView, so initView must run first. Both ranges open the same
 * PrivacyAndProtocolDialog, whose callbacks take no action here.
 */
package com.dralemex.character.business.page.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.dialog.PrivacyAndProtocolDialog;
import com.dralemex.top.crazy.core.mvp.base.component.view.AbsCrazyCoreComponentBaseLinearLayout;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;

public class ItemPrivateProtocalView extends AbsCrazyCoreComponentBaseLinearLayout {

    private TextView protocolTv;
    private CheckBox protocolCk;
    private SpannableString spannableString;
    private OnCheckObserver observer;

    public ItemPrivateProtocalView(Context context) {
        super(context);
    }

    public ItemPrivateProtocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemPrivateProtocalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        layoutInflater.inflate(R.layout.item_private_protocal,this);
        protocolTv = find(R.id.protocol_tv);
        protocolCk = find(R.id.protocal_ck);
        protocolCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no observer registered, checkbox changes are simply not reported.
                if (CrazyCoreUtils.isNotEmpty(observer))
                    observer.check(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        spannableString = new SpannableString(getContext().getString(R.string.please_agree_privacy_service));
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#BEC1CA"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#BEC1CA"));
        // Character ranges 4 to 10 and 11 to 17 of the string resource are fixed offsets. The
        // string must be at least 17 characters long, or setSpan throws, and the ranges must be
        // kept in step with any change to the text.
        spannableString.setSpan(colorSpan0,4,10,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1,11,17,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        protocolTv.setText(spannableString);
        spannableString.setSpan(new PrivacyClickSpan(),4,10,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ServiceClickSpan(),11,17,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Set again so the TextView shows the text with the clickable spans added.
        protocolTv.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Overriding updateDrawState without calling super skips the default link colour and
     * underline, so only the ForegroundColorSpan set earlier colours this text.
     */
    public class PrivacyClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            showProtocolDialog();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    public class ServiceClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            showProtocolDialog();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private void showProtocolDialog() {
        PrivacyAndProtocolDialog mDialog = new PrivacyAndProtocolDialog(getContext(), true);
        mDialog.setOnDialogClickListener(new PrivacyAndProtocolDialog.OnDialogClickListener() {
            @Override
            public void onPrivacy() {

            }

            @Override
            public void onProtocol() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        mDialog.show();
    }

    /**
     * Holds a single observer: a later call replaces the previous one, and null stops
     * notifications.
     */
    public void setOnCheckObserver(OnCheckObserver observer) {
        this.observer = observer;
    }

    public interface OnCheckObserver {
        void check(boolean isCheck);
    }
}
