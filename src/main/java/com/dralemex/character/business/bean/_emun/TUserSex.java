/*
 * Sex codes, 1 for man and 2 for woman, reported by UserInfoSexDialog.
 */
package com.dralemex.character.business.bean._emun;

public interface TUserSex {
    int MAN = 1;
    int WOMAN = 2;
}
