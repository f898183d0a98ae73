/*
 * Adds nothing to the core presenter wrapper; it only binds that wrapper's type to SplashActivity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.page.ui.common.SplashActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

public class SplashPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<SplashActivity> {
}
