/*
 * Presenter of CharacterIntroductionActivity that fetches one character's dictionary entry through
 * the shared CharacterIntroductionModel and passes it to the activity. Both callbacks arrive on
 * the main thread, where BaseModel posts them, so they can touch the view directly.
 */
package com.dralemex.character.business.page.presenter;

import com.dralemex.character.business.bean.Introduction;
import com.dralemex.character.business.page.model.CharacterIntroductionModel;
import com.dralemex.character.business.page.ui.character.CharacterIntroductionActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

public class CharacterIntroductionPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<CharacterIntroductionActivity> {

    /**
     * A character the dictionary does not know shows the server's message.
     */
    public void getCharacterIntroduction(String character) {
        CharacterIntroductionModel.getInstance(CharacterIntroductionModel.class).getCharacterIntroduction(character, new AbsRequestListener<Introduction>() {
            @Override
            public void onSuccess(Introduction introduction) {
                getView().loadCharacterIntroductionSuccess(introduction);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                super.onError(code, message, throwable);
                // The message is the server's own, or for a failed connection the exception's
                // toString. No view method is called, so the screen keeps what it already showed.
                CrazyCoreToast.show(message);
            }
        });
    }
}
