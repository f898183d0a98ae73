/*
 * Source-only marker on int sex values, as in UserInfoSexDialog's callback.
 */
package com.dralemex.character.business.bean._emun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AUserSex {
}
