/*
 * Presenter of ChangePwdActivity that posts the old and new passwords for the current user through
 * UserModel.modifyPwd and forwards the answer to the activity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.page.model.UserModel;
import com.dralemex.character.business.page.ui.user.ChangePwdActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

public class PasswordPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<ChangePwdActivity> {

    /**
     * Changes the password of the user held by UserManager.
     */
    public void modifyPwd(String oldPassword, String newPassword) {
        // The user id is read from UserManager at call time, so a logged-in user must be held
        // there before this is called.
        UserModel.getInstance(UserModel.class).modifyPwd(UserManager.getInstance().getUser().getUserId(), oldPassword, newPassword, new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User user) {
                getView().modifyPwdSuccess(user);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                // The activity is given only the server's message to show.
                getView().modifyPwdError(message);
            }
        });
    }
}
