package com.dralemex.top.crazy.core.mvp.bean;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the user fields that
 * the app reads and writes.
 */
public class UserCoreSuper {
    private String userId;
    private String userName;
    private String userNickName;
    private int userGender;
    private String userIntroduction;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }
}
