/*
 * Process-wide holder of the logged-in user, backed by shared preferences: setUser writes the user
 * name under "login" and the user as JSON under "userInfo", getUser parses that JSON back, login
 * checks the name, and logOut blanks both keys.
 */
package com.dralemex.character.business.bean;

import android.content.Context;

import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonJsonManager;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;

public class UserManager {

    private static UserManager instance;
    private User user;

    private UserManager() {

    }

    public static UserManager getInstance() {
        // Checked again inside the lock so two threads racing here create only one instance.
        if (CrazyCoreUtils.isEmpty(instance)) {
            synchronized (UserManager.class) {
                if (CrazyCoreUtils.isEmpty(instance)) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void setUser(User user) {
        this.user = user;
        // The user must be non-null, since its name is read before anything is stored.
        CrazyCoreSharePreference.setSharedPreferencesData("login", user.getUserName());
        CrazyCoreSharePreference.setSharedPreferencesData("userInfo", CrazyCoreCommonJsonManager.getInstance().toJsonString(user));
    }

    public User getUser() {
        String userInfo = CrazyCoreSharePreference.getSharedPreferencesData("userInfo", "");
        // Each call re-parses the stored JSON and replaces the cached field, so the result follows
        // the last setUser or logOut.
        user = CrazyCoreCommonJsonManager.getInstance().fromJson(userInfo, User.class);
        return user;
    }

    /**
     * 退出登录，清除相关数据
     *
     * @param context
     */
    public void logOut(Context context) {
        CrazyCoreSharePreference.setSharedPreferencesData("login", "");
        CrazyCoreSharePreference.setSharedPreferencesData("userInfo", "");
    }

    public boolean login() {
        String login = CrazyCoreSharePreference.getSharedPreferencesData("login", "");
        return CrazyCoreUtils.isNotEmpty(login);
    }
}
