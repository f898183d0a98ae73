/*
 * Adds nothing to the core presenter wrapper beyond binding its type to MainActivity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.page.ui.tab.MainActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

public class MainPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<MainActivity> {
}
