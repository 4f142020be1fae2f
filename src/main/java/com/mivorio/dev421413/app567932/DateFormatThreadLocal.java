/*
 * Starts each thread with a soft reference to an empty HashMap, which serves as DateFormatCache's
 * per-thread map of formats.
 */
package com.mivorio.dev421413.app567932;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue()
    {
        return new SoftReference(new HashMap());
    }
}
