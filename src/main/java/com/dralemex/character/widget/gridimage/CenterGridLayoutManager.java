package com.dralemex.character.widget.gridimage;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the level screen's characters.
 */
public class CenterGridLayoutManager extends GridLayoutManager {

    public CenterGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
