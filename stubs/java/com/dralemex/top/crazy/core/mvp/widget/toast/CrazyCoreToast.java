package com.dralemex.top.crazy.core.mvp.widget.toast;

import android.widget.Toast;

import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;

/**
 * Replacement for the maker's MVP core library, which no registry serves: a short toast.
 */
public class CrazyCoreToast {

    public static void show(String message) {
        Toast.makeText(CrazyCoreCommonActivityManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
