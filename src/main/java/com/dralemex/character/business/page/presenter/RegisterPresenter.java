/*
 * Presenter of RegisterActivity that creates the account through UserModel.register. Unlike login,
 * it stores nothing in UserManager, and only the new user's name goes back to the activity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.page.model.UserModel;
import com.dralemex.character.business.page.ui.user.RegisterActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

public class RegisterPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<RegisterActivity> {

    public void register(String account, String password) {
        UserModel.getInstance(UserModel.class).register(account, password, new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User user) {
                getView().onRegisterSuccess(user.getUserName());
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                // The toast shows the server's reason, such as a taken name, before the activity
                // is told the attempt failed. onRegisterError itself gets no message.
                CrazyCoreToast.show(message);
                getView().onRegisterError();
            }
        });
    }
}
