package com.dralemex.top.crazy.core.mvp.base.component.presenter;

import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;

/**
 * Replacement for the maker's MVP core library, which no registry serves: the presenter base,
 * holding the view it serves.
 */
public class CrazyCoreComponentBaseActivityPresenterWrapper<V> {

    private V view;

    public CrazyCoreComponentBaseActivityPresenterWrapper() {
    }

    public V getView() {
        return view;
    }

    /**
     * Creates the presenter that the view's @RequiresPresenter names and hands it the view; null
     * when the view names none.
     */
    @SuppressWarnings("unchecked")
    public static <P extends CrazyCoreComponentBaseActivityPresenterWrapper> P create(Object view) {
        RequiresPresenter requiresPresenter = view.getClass().getAnnotation(RequiresPresenter.class);
        if (requiresPresenter == null) {
            return null;
        }
        try {
            CrazyCoreComponentBaseActivityPresenterWrapper<Object> presenter = requiresPresenter.value().getDeclaredConstructor().newInstance();
            presenter.view = view;
            return (P) presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + requiresPresenter.value(), e);
        }
    }
}
