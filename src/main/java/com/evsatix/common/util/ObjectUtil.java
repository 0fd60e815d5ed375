package com.evsatix.common.util;

public class ObjectUtil {
    /**
     * null and an empty CharSequence count as empty.
     */
    public static boolean isNotEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        return object != null;
    }
}
