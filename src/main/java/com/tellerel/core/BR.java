/*
 * The data binding runtime reads these, and DataBinderMapperImpl turns video back into "video".
 */
package com.tellerel.core;

/** Generated per app by the data binding compiler: ids of the bindable variables. */
public class BR {
    public static final int _all = 0;

    public static final int video = 1;
}
