/*
 * Shows the account-security menu. One row opens the password-change screen, and another row logs
 * the user out after a confirmation dialog and then opens the login screen. initView binds the two
 * rows and the toolbar. setViewListener sends both row clicks to this activity's onClick, which
 * picks the action by view id. On logout, the activity manager's killAll is called before
 * LoginActivity starts, so the login screen is created after the tracked screens have been handed
 * to that call.
 */
package com.dralemex.character.business.page.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.dialog.CommonAlertDialog;
import com.dralemex.character.business.dialog.ICrazyBaseDialogListener;
import com.dralemex.character.business.page.ui.user.ChangePwdActivity;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.character.widget.CustomToolbar;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

public class AccountActivity extends BaseBusinessActivity implements View.OnClickListener {
    private LinearLayout userExitRL, userChangePwdRL;
    private CustomToolbar customToolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        userChangePwdRL = (LinearLayout) find(R.id.setting_user_modify_pwd_l);
        userExitRL = (LinearLayout) find(R.id.setting_user_exit_l);
        customToolbar = (CustomToolbar) find(R.id.customToolbar);
    }

    @Override
    protected void setViewListener() {
        userExitRL.setOnClickListener(this);
        userChangePwdRL.setOnClickListener(this);
        customToolbar.title(getString(R.string.account_safe)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Both rows share this handler, so the view id alone decides the action. A click from any
        // other view matches no case and does nothing.
        switch (view.getId()) {
            case R.id.setting_user_modify_pwd_l:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.setting_user_exit_l:
                // Nothing is logged out when the row is tapped. The work happens only in the
                // dialog's confirm callback, and the cancel callback is empty, so declining leaves
                // the session as it was.
                new CommonAlertDialog.Builder().with(this).setTitle(getString(R.string.dialog_alert)).setContent(getString(R.string.unregister_content_alert)).setLeftText(getString(R.string.cancel))
                        .setRightText(getString(R.string.unregister))
                        .setOnDialogListener(new ICrazyBaseDialogListener<Object>() {
                                                 @Override
                                                 public void confirm(Object o) {
                                                     // The order matters: killAll runs first, then
                                                     // logOut, then LoginActivity is started. Starting
                                                     // login before killAll would pass the new screen to
                                                     // that call along with the old ones.
                                                     CrazyCoreCommonActivityManager.getInstance().killAll();
                                                     UserManager.getInstance().logOut(AccountActivity.this);
                                                     Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                                     // The page_to_login extra tells LoginActivity which
                                                     // entry point sent the user. SettingActivity's
                                                     // logout uses the same setting_exit value.
                                                     intent.putExtra("page_to_login", "setting_exit");
                                                     startActivity(intent);
                                                     // The toast follows startActivity on the same
                                                     // confirm path. This screen itself has no further
                                                     // work after it.
                                                     CrazyCoreToast.show(getString(R.string.unregister_success));
                                                 }

                                                 @Override
                                                 public void cancel() {

                                                 }

                                             }
                        ).build().show();

                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

}
