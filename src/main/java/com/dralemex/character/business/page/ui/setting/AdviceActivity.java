/*
 * Shows one screen in two modes chosen by the PAGE extra. The default advice_feedback mode is
 * titled feedback and shows a join-group prompt. Any other value is titled password lookup and
 * shows a prompt to contact the group owner.
 */
package com.dralemex.character.business.page.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.widget.CustomToolbar;

public class AdviceActivity extends BaseBusinessActivity {

    /**
     * Intent extra key read in initView; callers put a String under it to choose the mode.
     */
    public static final String PAGE = "page";

    private CustomToolbar customToolbar;
    private TextView contentTv, joinGroupTv;
    /**
     * Any value other than advice_feedback, including an unknown one, selects the password-lookup
     * title and text in setViewListener.
     */
    private String page = "advice_feedback";

    @Override
    protected void initView(Bundle savedInstanceState) {
        contentTv = (TextView) find(R.id.content_tv);
        joinGroupTv = (TextView) find(R.id.join_qqgroup_btn);
        customToolbar = (CustomToolbar) find(R.id.customToolbar);
        // keep the default page when no extra was passed
        String extraPage = getIntent().getStringExtra(PAGE);
        if (extraPage != null) {
            page = extraPage;
        }
    }

    @Override
    protected void setViewListener() {
        // page.equals cannot throw here, because initView replaces the default only with a
        // non-null extra.
        contentTv.setText(getString(page.equals("advice_feedback") ? R.string.join_qq_group_alert : R.string.connect_qq_group_master));
        customToolbar.title(getString(page.equals("advice_feedback") ? R.string.feedback : R.string.look_for_password)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        joinGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

}
