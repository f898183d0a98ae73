/*
 * Passes profile requests from the update-info screen to the model singleton and reports the
 * results back to the attached view. updateUserInfo sends an update and maps success or failure to
 * the view's update callbacks. getMyInfo fetches the current user's record, keyed by the id held
 * in UserManager, stores a valid result back into UserManager, then hands it to the view.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.BaseResult;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserInfoUpdateReq;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.page.model.UpdateInfoeModel;
import com.dralemex.character.business.page.ui.user.UpdateInfoActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;

public class UpdateInfoPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<UpdateInfoActivity> {

    public UpdateInfoPresenter() {
        super();
    }

    public void updateUserInfo(UserInfoUpdateReq userInfoUpdateReq) {
        UpdateInfoeModel.getInstance(UpdateInfoeModel.class).updateUserInfo(userInfoUpdateReq, new AbsRequestListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                getView().updateSuccess();
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                // The view gets the server message when there is one; an empty message falls back
                // to the throwable's localized message.
                getView().updateError((!CrazyCoreUtils.isNotEmpty(message))
                        ? throwable.getLocalizedMessage()
                        : message);
            }

        });
    }

    public void getMyInfo() {
        // Needs a user already stored in UserManager, because that user's id keys the request.
        UpdateInfoeModel.getInstance(UpdateInfoeModel.class).getMyInfo(UserManager.getInstance().getUser().getUserId(), new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User user) {
                // A response with no user or no user id is dropped: nothing is cached and the view
                // gets neither callback.
                if (CrazyCoreUtils.isNotEmpty(user) && CrazyCoreUtils.isNotEmpty(user.getUserId())) {
                    UserManager.getInstance().setUser(user);
                    getView().onGetUserInfoSuccess(user);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                getView().onGetUserInfoError(message);
            }

        });
    }
}
