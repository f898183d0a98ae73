/*
 * Profile calls on the user paths. updateUserInfo posts the request's four fields and asks for
 * BaseResult, so its listener gets the whole reply rather than just the data. getMyInfo posts one
 * userId and gets the data as a User.
 */
package com.dralemex.character.business.page.model;

import com.dralemex.character.business.bean.BaseResult;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserInfoUpdateReq;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

/**
 * The user's profile on the server.
 */
public class UpdateInfoeModel extends BaseModel {

    public void updateUserInfo(UserInfoUpdateReq req, AbsRequestListener<BaseResult> listener) {
        request("user/update", BaseResult.class, listener, "userId", req.getUserId(), "userNickName", req.getUserNickName(),
                "userGender", String.valueOf(req.getUserGender()), "userIntroduction", req.getUserIntroduction());
    }

    public void getMyInfo(String userId, AbsRequestListener<User> listener) {
        request("user/info", User.class, listener, "userId", userId);
    }
}
