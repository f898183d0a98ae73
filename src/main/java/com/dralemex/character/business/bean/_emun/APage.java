/*
 * Source-only marker annotation with no members, discarded at compile time.
 */
package com.dralemex.character.business.bean._emun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface APage {
}
