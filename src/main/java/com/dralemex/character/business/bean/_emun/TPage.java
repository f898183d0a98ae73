/*
 * String keys for app pages and actions, covering posts, comments, feedback, settings, account
 * security, login, registration, password recovery and profile updates.
 */
package com.dralemex.character.business.bean._emun;

public interface TPage {

    String MY_MY_POST = "my_my_post";

    String ADD_POST = "add_post";

    String JUBAO = "jubao";

    String COMMENT = "comment";

    String TREEHOLE = "tree_hole";

    String ADVICE_FEEDBACK = "advice_feedback";

    String SETTING = "setting";

    String ACCOUNT_SECURITY = "account_security";

    String SETTING_EXIT = "setting_exit";

    String My_TOP_LOGIN = "my_top_login";

    String REGEISTER = "regeister";

    String FORGET_PWD = "forget_pwd";

    String UPDATE_INFO = "update_info";
}
