/*
 * Looks up one character: posts it as the form field zi to the dict path and hands the reply's
 * data to the listener as an Introduction.
 */
package com.dralemex.character.business.page.model;

import com.dralemex.character.business.bean.Introduction;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

/**
 * The dictionary service.
 */
public class CharacterIntroductionModel extends BaseModel {

    public void getCharacterIntroduction(String character, AbsRequestListener<Introduction> listener) {
        request("dict", Introduction.class, listener, "zi", character);
    }
}
