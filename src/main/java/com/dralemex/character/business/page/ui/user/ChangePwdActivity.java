/*
 * Screen for changing the password. The submit button runs doSubmit, which checks both fields,
 * shows a loading dialog and hands the old and new passwords to the presenter. modifyPwdSuccess or
 * modifyPwdError then closes that dialog. On success, a one-button alert makes the user log in
 * again.
 */
package com.dralemex.character.business.page.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.dialog.CommonAlertDialog;
import com.dralemex.character.business.dialog.ICrazyBaseDialogListener;
import com.dralemex.character.business.page.presenter.PasswordPresenter;
import com.dralemex.character.widget.CustomToolbar;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

/**
 * <p>
 * 新的密码
 * <p>
 */
@RequiresPresenter(PasswordPresenter.class)
public class ChangePwdActivity extends BaseBusinessActivity<PasswordPresenter> {

    private CustomToolbar titleBar;

    private Button submitBtn;

    private EditText prePasswordEt;
    private EditText nowPasswordEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar = find(R.id.customToolbar);
        submitBtn = find(R.id.submit_btn);
        prePasswordEt = find(R.id.pre_password_et);
        nowPasswordEt = find(R.id.now_password_et);
    }

    @Override
    protected void setViewListener() {
        // The toolbar's left button just finishes this screen without submitting.
        titleBar.title(getString(R.string.modify_password))
                .leftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });

    }

    private void doSubmit() {
        String oldPassword = prePasswordEt.getText().toString();
        String newPassword = nowPasswordEt.getText().toString();
        // The old password is checked first, so when both fields are empty only the
        // please_input_origin_password prompt appears.
        if (CrazyCoreUtils.isEmpty(oldPassword)) {
            CrazyCoreToast.show(getString(R.string.please_input_origin_password));
            return;
        }
        if (CrazyCoreUtils.isEmpty(newPassword)) {
            CrazyCoreToast.show(getString(R.string.please_input_new_password));
            return;
        }
        // The loading dialog is shown only after both checks pass, so an early return never leaves
        // one open.
        showLoadingDialog(getString(R.string.modifying));
        getPresenter().modifyPwd(oldPassword, newPassword);
    }

    /**
     * Closes the loading dialog opened by doSubmit and confirms with a toast. It then shows an
     * alert whose cancel button is hidden, so confirm is the only way through it. The loginUser
     * argument is not read.
     */
    public void modifyPwdSuccess(User loginUser) {
        hideLoadingDialog();
        CrazyCoreToast.show(getString(R.string.modify_success));
        new CommonAlertDialog
                .Builder()
                .with(this)
                .setTitle(getString(R.string.account_alert))
                .setContent(getString(R.string.please_relogin_after_modify_password))
                .needHideCancelBtn(true)
                .setOnDialogListener(new ICrazyBaseDialogListener() {
                    @Override
                    public void confirm(Object data) {
                        // On confirm, killAll runs first, then the user is logged out.
                        // LoginActivity is started last, so it is not yet open when killAll runs.
                        CrazyCoreCommonActivityManager.getInstance().killAll();
                        UserManager.getInstance().logOut(ChangePwdActivity.this);
                        startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                    }

                    // Left empty; the cancel button is hidden by needHideCancelBtn(true).
                    @Override
                    public void cancel() {

                    }
                })
                .build()
                .show();
    }

    /**
     * Closes the loading dialog opened by doSubmit and shows why the change failed.
     */
    public void modifyPwdError(String errorMessage) {
        hideLoadingDialog();
        // errorMessage + "" turns a null message into the text "null".
        CrazyCoreToast.show(errorMessage + "");
    }
}
