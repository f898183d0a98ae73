/*
 * Account calls that each post a small form to a user path and pass the reply's data to the
 * listener as a User. register and login send the name and password; modifyPwd sends the user id
 * with the old and new passwords. Failures reach the listener's onError through BaseModel.request.
 */
package com.dralemex.character.business.page.model;

import com.dralemex.character.business.bean.User;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

/**
 * Accounts on the server: register, log in, change the password.
 */
public class UserModel extends BaseModel {

    public void register(String userName, String password, AbsRequestListener<User> listener) {
        request("user/register", User.class, listener, "userName", userName, "password", password);
    }

    public void login(String userName, String password, AbsRequestListener<User> listener) {
        request("user/login", User.class, listener, "userName", userName, "password", password);
    }

    public void modifyPwd(String userId, String oldPassword, String newPassword, AbsRequestListener<User> listener) {
        request("user/password", User.class, listener, "userId", userId, "oldPassword", oldPassword, "newPassword", newPassword);
    }
}
