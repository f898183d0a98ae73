/*
 * Shows a static user-service agreement screen from the activity_protocol layout. initView looks
 * up the toolbar, and setViewListener, which relies on that lookup, titles it with the
 * user_service string and finishes the activity when the left control is tapped.
 */
package com.dralemex.character.business.page.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.widget.CustomToolbar;

public class ProtocolActivity extends BaseBusinessActivity {

    private CustomToolbar customToolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        customToolbar = (CustomToolbar) find(R.id.customToolbar);
    }

    @Override
    protected void setViewListener() {
        customToolbar.title(getString(R.string.user_service)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

}
