package com.dralemex.character.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dralemex.top.crazy.core.mvp.widget.title.CrazyCoreTitleBar;

/**
 * The core title bar under the names the settings and account screens use.
 */
public class CustomToolbar extends CrazyCoreTitleBar {

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar title(String title) {
        setTitle(title);
        return this;
    }

    public CustomToolbar leftClickListener(View.OnClickListener listener) {
        setOnLeftClickListener(listener);
        return this;
    }
}
