/*
 * Adds nothing to the core presenter wrapper; it only binds that wrapper's type to
 * CharacterActivity.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.page.ui.character.CharacterActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

public class CharacterPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<CharacterActivity> {
}
