package com.dralemex.character.business.bean;

import com.dralemex.top.crazy.core.mvp.bean.UserCoreSuper;

/**
 * The profile fields sent to the server: id, nickname, gender and introduction.
 */
public class UserInfoUpdateReq extends UserCoreSuper {
}
