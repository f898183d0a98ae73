/*
 * Handles sign-in: the login button first checks the privacy-protocol flag that
 * ItemPrivateProtocalView keeps updated, then hands the account and password from ItemLoginView to
 * LoginPresenter while a loading dialog shows. The presenter reports back through onLoginSuccess
 * or onLoginError. On success, the stored page value picks the screen to open next, and then this
 * activity finishes. A RegisterSuccess event from the event bus pre-fills the user name and
 * replaces that page value, so a login right after registration opens no further screen.
 */
package com.dralemex.character.business.page.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.event.RegisterSuccess;
import com.dralemex.character.business.page.presenter.LoginPresenter;
import com.dralemex.character.business.page.ui.common.ItemPrivateProtocalView;
import com.dralemex.character.business.page.ui.setting.AccountActivity;
import com.dralemex.character.business.page.ui.setting.AdviceActivity;
import com.dralemex.character.business.page.ui.tab.MainActivity;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseBusinessActivity<LoginPresenter> {

    private TextView registerTv;
    private TextView forgetPwdTv;
    private ItemLoginView itemLoginView;
    private Button loginBtn;
    private ItemPrivateProtocalView privateProtocalView;
    /**
     * Starts true, so login is allowed until the protocol view reports an unchecked box.
     */
    private boolean checkProtocol = true;
    /**
     * Default origin tag; initView overwrites it with the launching intent's extra, and
     * parsePageToLogin reads it after a successful login.
     */
    private String page = "my_top_login";
    /**
     * Intent extra key under which callers pass the origin tag; initView reads the same literal
     * key.
     */
    public static final String PAGE = "page_to_login";

    @Override
    protected void initView(Bundle savedInstanceState) {
        loginBtn = find(R.id.login_btn);
        itemLoginView = find(R.id.item_login_view);
        registerTv = find(R.id.register_tv);
        forgetPwdTv = find(R.id.forget_password_tv);
        privateProtocalView = find(R.id.item_private_view);
        // getStringExtra returns null when the extra is absent, so page then becomes null and
        // parsePageToLogin matches none of its tags.
        page = getIntent().getStringExtra("page_to_login");
    }

    @Override
    protected void setViewListener() {
        forgetPwdTv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,AdviceActivity.class);
                intent.putExtra("page","forget_pwd");
                startActivity(intent);
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(!checkProtocol){
                    CrazyCoreToast.show(getString(R.string.please_agree_privacy_service_first));
                } else {
                    doLoginSubmit();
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
     * Only installs the listener on ItemLoginView; the presenter is called later, when that view
     * invokes onLogin with the entered account and password.
     */
    private void doLoginSubmit(){
        if(CrazyCoreUtils.isNotEmpty(itemLoginView)){
            itemLoginView.setOnLoginClick(new ItemLoginView.OnLoginViewListener(){
                @Override
                public void onLogin(String account, String password) {
                    showLoadingDialog(getString(R.string.logining));
                    getPresenter().doLogin(account,password);
                }

                @Override
                public void onButtonClick(boolean clickAble){
                    // Lets ItemLoginView switch the login button on or off; clickable and enabled
                    // are always set together.
                    loginBtn.setClickable(clickAble);
                    loginBtn.setEnabled(clickAble);
                }
            });
        }
    }

    /**
     * Receives the event RegisterActivity posts after a successful registration. The tag
     * "regeister" matches no branch in parsePageToLogin, so the next successful login just closes
     * this screen.
     */
    @Subscribe
    public void OnRegisterSuccessEvent(RegisterSuccess registerSuccess){
        if(CrazyCoreUtils.isNotEmpty(registerSuccess) && CrazyCoreUtils.isNotEmpty(itemLoginView)){
            itemLoginView.fillUserName(registerSuccess.getUserName());
            page = "regeister";
        }
    }

    public void onLoginSuccess(User user){
        hideLoadingDialog();
        CrazyCoreToast.show("登录成功");
        parsePageToLogin(page);
        finish();
    }

    /**
     * Maps the origin tag to the follow-up screen: setting_exit opens MainActivity, update_info
     * opens UpdateInfoActivity and account_security opens AccountActivity. Any other value,
     * including the empty branches and null, starts nothing, and the caller's finish simply closes
     * login.
     */
    private void parsePageToLogin(String page){
        if("setting_exit".equals(page)){
            startActivity(new Intent(this,MainActivity.class));
        } else if("update_info".equals(page)){
            startActivity(new Intent(this,UpdateInfoActivity.class));
        } else if("account_security".equals(page)){
            startActivity(new Intent(this,AccountActivity.class));
        } else if("my_top_login".equals(page) || "setting".equals(page) || "comment".equals(page)){

        } else if("jubao".equals(page)){

        }
    }

    public void onLoginError(String errorMsg){
        hideLoadingDialog();
        // Appending an empty string turns a null message into the text "null" instead of passing
        // null to the toast.
        CrazyCoreToast.show(errorMsg + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Opting into the event bus is what lets OnRegisterSuccessEvent receive RegisterSuccess.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
