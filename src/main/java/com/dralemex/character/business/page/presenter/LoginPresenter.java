/*
 * Presenter of LoginActivity that sends the typed account and password through UserModel.login and
 * reports the outcome to the activity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.page.model.UserModel;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

public class LoginPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<LoginActivity> {

    /**
     * A user the server accepts is stored before the view hears of it.
     */
    public void doLogin(String account, String password) {
        UserModel.getInstance(UserModel.class).login(account, password, new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User user) {
                // Stored first, so that by the time onLoginSuccess runs, UserManager already holds
                // the user and reports being logged in for whatever the view does next.
                UserManager.getInstance().setUser(user);
                getView().onLoginSuccess(user);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                // The view receives only the message, not the code or the cause.
                getView().onLoginError(message);
            }
        });
    }
}
