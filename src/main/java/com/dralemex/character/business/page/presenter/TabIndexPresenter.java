/*
 * Adds nothing to the core presenter wrapper; it only binds that wrapper's type to
 * TabIndexFragment.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.page.ui.tab.index.TabIndexFragment;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

public class TabIndexPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<TabIndexFragment> {
}
