/*
 * Concrete user type for this app; UserManager stores it as JSON.
 */
package com.dralemex.character.business.bean;

import com.dralemex.top.crazy.core.mvp.bean.UserCoreSuper;

public class User extends UserCoreSuper {
}
