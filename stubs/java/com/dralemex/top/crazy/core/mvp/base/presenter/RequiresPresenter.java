package com.dralemex.top.crazy.core.mvp.base.presenter;

import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement for the maker's MVP core library, which no registry serves: names the presenter
 * that a screen creates.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends CrazyCoreComponentBaseActivityPresenterWrapper> value();
}
