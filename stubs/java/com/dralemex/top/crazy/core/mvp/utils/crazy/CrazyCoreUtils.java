package com.dralemex.top.crazy.core.mvp.utils.crazy;

import java.util.Collection;

/**
 * Replacement for the maker's MVP core library, which no registry serves: emptiness checks for
 * objects, text and collections.
 */
public class CrazyCoreUtils {

    public static boolean isEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return object == null;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
