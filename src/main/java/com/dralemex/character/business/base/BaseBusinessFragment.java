package com.dralemex.character.business.base;

import com.dralemex.top.crazy.core.mvp.base.component.fragment.AbsCrazyCoreComponentBaseFragment;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

/**
 * Base for the main screen's tabs.
 */
public abstract class BaseBusinessFragment<T extends CrazyCoreComponentBaseActivityPresenterWrapper> extends AbsCrazyCoreComponentBaseFragment<T> {
}
