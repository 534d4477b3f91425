package org.litepal;

/**
 * Stand-in for LitePal's R class (LitePal is not served): its app_name is the app's own, as the
 * app's value overrides a library's when resources are merged.
 */
public final class R {
    public static final class string {
        public static final int app_name = jzfd.tpfandj.kbdwry.R.string.app_name;
    }
}
