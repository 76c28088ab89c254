package com.ralmefen.linphone;

/**
 * Resource ids of the linphone module.
 */
public final class R {
    private R() {
    }

    /**
     * The type String.
     */
    public static final class string {
        private string() {
        }

        /**
         * The constant app_name.
         */
        public static final int app_name = 2131886121;
    }
}
