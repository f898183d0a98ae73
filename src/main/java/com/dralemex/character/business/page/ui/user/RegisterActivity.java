/*
 * Handles account creation: the register button checks the privacy-protocol flag, then hands the
 * entered account and password from ItemRegisterView to RegisterPresenter while a loading dialog
 * shows. The presenter answers through onRegisterSuccess or onRegisterError. onRegisterSuccess
 * posts a RegisterSuccess event carrying the user name and closes the screen. onRegisterError only
 * hides the dialog.
 */
package com.dralemex.character.business.page.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.event.RegisterSuccess;
import com.dralemex.character.business.page.presenter.RegisterPresenter;
import com.dralemex.character.business.page.ui.common.ItemPrivateProtocalView;
import com.dralemex.character.widget.CustomToolbar;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

import org.greenrobot.eventbus.EventBus;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends BaseBusinessActivity<RegisterPresenter> {

    private Button registerBtn;
    private ItemRegisterView itemRegisterView;
    private CustomToolbar titleBar;
    private ItemPrivateProtocalView privateProtocalView;
    /**
     * Starts true, so registration is allowed until the protocol view reports an unchecked box.
     */
    private boolean checkProtocol = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        itemRegisterView = find(R.id.item_register_view);
        registerBtn = find(R.id.register_btn);
        titleBar = find(R.id.customToolbar);
        privateProtocalView = find(R.id.item_private_view);
    }

    @Override
    protected void setViewListener() {
        titleBar.title(getString(R.string.register_title)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(!checkProtocol){
                    CrazyCoreToast.show(getString(R.string.please_agree_privacy_service_first));
                } else {
                    doRegisterSubmit();
                }
            }
        });
        privateProtocalView.setOnCheckObserver(new ItemPrivateProtocalView.OnCheckObserver() {
            @Override
            public void check(boolean isCheck) {
                checkProtocol = isCheck;
            }
        });
    }

    /**
     * Only installs the listener on ItemRegisterView; the presenter is called later, when that
     * view invokes onRegister.
     */
    private void doRegisterSubmit(){
        if(CrazyCoreUtils.isNotEmpty(itemRegisterView)){
            itemRegisterView.setOnRegisterClick(new ItemRegisterView.OnRegisterViewListener(){
                @Override
                public void onRegister(String account, String pwd, String confirmPwd) {
                    // Only account and pwd reach the presenter; confirmPwd is received here but
                    // not forwarded.
                    showLoadingDialog(getString(R.string.registering));
                    getPresenter().register(account,pwd);
                }

                @Override
                public void onButtonClick(boolean clickAble) {
                    // Lets ItemRegisterView switch the register button on or off, setting enabled
                    // and clickable together.
                    registerBtn.setEnabled(clickAble);
                    registerBtn.setClickable(clickAble);
                }
            });
        }
    }

    public void onRegisterSuccess(String userName){
        hideLoadingDialog();
        CrazyCoreToast.show(getString(R.string.register_success));
        // Posted before finish so that LoginActivity, subscribed on the same default bus, can fill
        // in the new user name and change its post-login routing.
        EventBus.getDefault().post(new RegisterSuccess(userName));
        finish();
    }

    /**
     * No message is shown here; the loading dialog is hidden and the form keeps what was entered.
     */
    public void onRegisterError(){
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
