package com.dralemex.character.business.bean.event;

/**
 * Posted when an account is created, with its user name.
 */
public class RegisterSuccess extends BaseEvent {
    private final String userName;

    public RegisterSuccess(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
