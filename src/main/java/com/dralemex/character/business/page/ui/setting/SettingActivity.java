/*
 * Acts as the settings hub. Four rows open the about, protocol, privacy and account screens, and
 * one button's label and action follow the current login state. onResume rereads UserManager's
 * login flag each time the screen returns to the front, so the button switches between logout and
 * login after the user signs in or out elsewhere. All five views send their clicks to onClick,
 * which picks the action by view id. The account row and the button both check login state, and
 * send a logged-out user to LoginActivity with a page_to_login extra naming where they came from.
 */
package com.dralemex.character.business.page.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.dialog.CommonAlertDialog;
import com.dralemex.character.business.dialog.ICrazyBaseDialogListener;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.character.widget.CustomToolbar;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;

public class SettingActivity extends BaseBusinessActivity implements View.OnClickListener {

    private LinearLayout userAboutRL, userProtocolRL, userPrivacyRL, userAccountRL;
    private Button userLogoutBtn;
    private CustomToolbar customToolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        userAboutRL = (LinearLayout) find(R.id.setting_user_about_l);
        userProtocolRL = (LinearLayout) find(R.id.setting_user_protocol_l);
        userPrivacyRL = (LinearLayout) find(R.id.setting_user_privacy_l);
        userAccountRL = (LinearLayout) find(R.id.setting_user_info_l);
        userLogoutBtn = (Button) find(R.id.login_out_btn);
        customToolbar = (CustomToolbar) find(R.id.customToolbar);
    }

    /**
     * The label is refreshed here rather than in initView, so it stays correct when the user comes
     * back from LoginActivity without this activity being recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().login()) {
            userLogoutBtn.setText(R.string.logout);
        } else {
            userLogoutBtn.setText(R.string.login);
        }
    }

    @Override
    protected void setViewListener() {
        userAboutRL.setOnClickListener(this);
        userProtocolRL.setOnClickListener(this);
        userPrivacyRL.setOnClickListener(this);
        userLogoutBtn.setOnClickListener(this);
        userAccountRL.setOnClickListener(this);
        customToolbar.title(getString(R.string.setting)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three info rows open their screens without any login check. Only the button and the
        // account row depend on the session.
        switch (view.getId()) {
            case R.id.setting_user_about_l:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_user_protocol_l:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.setting_user_privacy_l:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.login_out_btn:
                loginStatus();
                break;
            case R.id.setting_user_info_l:
                // Account security needs a session. A logged-out user is sent to login tagged
                // account_security instead of opening AccountActivity.
                if (UserManager.getInstance().login()) {
                    startActivity(new Intent(this, AccountActivity.class));
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("page_to_login", "account_security");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Works as a toggle. When logged in, it asks for confirmation before logging out. When logged
     * out, it opens LoginActivity tagged setting right away, with no dialog.
     */
    private void loginStatus() {
        if (UserManager.getInstance().login()) {
            new CommonAlertDialog.Builder().with(this).setTitle(getString(R.string.alert)).setContent(getString(R.string.confirm_logout))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.logut_confirm))
                    .setOnDialogListener(new ICrazyBaseDialogListener<Object>() {
                                             @Override
                                             public void confirm(Object o) {
                                                 // Same sequence as AccountActivity's confirm, minus
                                                 // the toast: killAll, then logOut, then
                                                 // LoginActivity. The setting_exit tag lets the login
                                                 // screen tell a logout apart from a plain login
                                                 // request sent with setting.
                                                 CrazyCoreCommonActivityManager.getInstance().killAll();
                                                 UserManager.getInstance().logOut(SettingActivity.this);
                                                 Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                                 intent.putExtra("page_to_login", "setting_exit");
                                                 startActivity(intent);
                                             }

                                             // Declining does nothing, so the user stays logged in
                                             // and the button keeps its logout label.
                                             @Override
                                             public void cancel() {

                                             }

                                         }
                    ).build().show();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("page_to_login", "setting");
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

}
