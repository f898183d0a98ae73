package com.dralemex.top.crazy.core.mvp.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Replacement for the maker's MVP core library, which no registry serves: a title bar with a back
 * control on the left, the title in the middle and a clickable subtitle on the right.
 */
public class CrazyCoreTitleBar extends RelativeLayout {

    private final TextView leftTv;
    private final TextView titleTv;
    private final TextView subTitleTv;

    public CrazyCoreTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftTv = addText("〈", ALIGN_PARENT_LEFT);
        titleTv = addText("", CENTER_IN_PARENT);
        subTitleTv = addText("", ALIGN_PARENT_RIGHT);
    }

    private TextView addText(String text, int rule) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(18);
        textView.setPadding(40, 30, 40, 30);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        addView(textView, params);
        return textView;
    }

    public CrazyCoreTitleBar setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public CrazyCoreTitleBar setSubTitle(String subTitle) {
        subTitleTv.setText(subTitle);
        return this;
    }

    public CrazyCoreTitleBar setOnLeftClickListener(OnClickListener listener) {
        leftTv.setOnClickListener(listener);
        return this;
    }

    public CrazyCoreTitleBar setOnSubTitleClickListener(OnClickListener listener) {
        subTitleTv.setOnClickListener(listener);
        return this;
    }
}
