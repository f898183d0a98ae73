/*
 * A single row that inflates view_introduction into itself and shows one line of text. contentTv
 * is looked up in initData from the layout that initView inflated, so updateContent does nothing
 * until both have run.
 */
package com.dralemex.character.business.page.ui.character;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.top.crazy.core.mvp.base.component.view.AbsCrazyCoreComponentBaseRelativeLayout;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;

public class IntroductionView extends AbsCrazyCoreComponentBaseRelativeLayout {

    private TextView contentTv;

    public IntroductionView(Context context) {
        super(context);
    }

    public IntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        layoutInflater.inflate(R.layout.view_introduction, this);
    }

    @Override
    protected void initData() {
        contentTv = find(this, R.id.contentTv);
    }

    public void updateContent(String content) {
        if (contentTv == null) {
            return;
        }
        // Null or empty content is ignored, which leaves any earlier text in place.
        if (!CrazyCoreUtils.isNotEmpty(content)) {
            return;
        }
        contentTv.setText(content);
    }
}
