/*
 * Groups Android resource id constants into nested classes named string, layout and id, mirroring
 * the generated R class. Callers read ids from here instead of from R. The values are int literals
 * rather than references to R, so they do not follow the resources when ids are reassigned.
 */
package com.welletec.android.config;

/**
 * An abstraction of the app's resource ids
 * so it can be exchanged from one app configuration to another.
 */
public final class ProductR {

    /**
     * Each entry is a string resource id.
     */
    public static class string {
        public static final int app_name = 2131951702;
        /**
         * Each of the four groups starting here has a title, button and caption entry.
         */
        public static final int lack_of_audio_resources_title = 2131951912;
        public static final int lack_of_audio_resources_button = 2131951910;
        public static final int lack_of_audio_resources_caption = 2131951911;
        public static final int autohaptic_warning_title = 2131951717;
        public static final int autohaptic_warning_button = 2131951715;
        public static final int autohaptic_warning_caption = 2131951716;
        public static final int no_external_storage_title = 2131952047;
        public static final int no_external_storage_button = 2131952045;
        public static final int no_external_storage_caption = 2131952046;
        public static final int facebook_login_error_title = 2131951862;
        public static final int facebook_login_error_button = 2131951860;
        public static final int facebook_login_error_caption = 2131951861;
        public static final int signin_other_error = 2131952083;
        /**
         * The send_image_to, send_text_to and send_unknown_to entries are a set of three.
         */
        public static final int send_image_to = 2131952078;
        public static final int send_text_to = 2131952079;
        public static final int send_unknown_to = 2131952080;
    }

    /**
     * These are layout resource ids.
     */
    public static class layout {
        public static final int plain_text_input_layout = 2131558640;
    }

    /**
     * These are view ids.
     */
    public static class id {
        public static final int plain_text_input_edittext = 2131362589;
    }
}
