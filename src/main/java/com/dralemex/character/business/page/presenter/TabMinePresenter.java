/*
 * Presenter of the mine tab that fetches the current user's profile through
 * UpdateInfoeModel.getMyInfo and hands the User, or the error message, to TabMineFragment.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.page.model.UpdateInfoeModel;
import com.dralemex.character.business.page.ui.tab.mine.TabMineFragment;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

public class TabMinePresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<TabMineFragment> {

    /**
     * Asks the server for the logged-in user's info.
     */
    public void getMyInfo() {
        // The id is read from UserManager when called, so this must only run while a user is
        // logged in. Each call sends a fresh request; replies are not cached here.
        UpdateInfoeModel.getInstance(UpdateInfoeModel.class).getMyInfo(UserManager.getInstance().getUser().getUserId(), new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User user) {
                getView().onGetUserInfoSuccess(user);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                getView().onGetUserInfoError(message);
            }
        });
    }
}
