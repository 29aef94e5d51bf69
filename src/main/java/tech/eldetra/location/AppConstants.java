/*
 * Groups fixed string constants so every class that sends or reads a value uses the same text:
 * action names, web addresses, lowercase key names and extra names. Interface fields are
 * implicitly public static final, so any class can read them directly or by implementing the
 * interface. Being compile-time constants, the values are copied into the classes that use them,
 * so a change here needs those classes rebuilt too.
 */
package tech.eldetra.location;

public interface AppConstants {
    /**
     * Each action name carries the package name as its prefix. A receiver only matches when its
     * filter uses exactly the same text.
     */
    String ACTION_ON_APP_ENTER_FOREGROUND = "tech.eldetra.location.ACTION_ON_APP_ENTER_FOREGROUND";
    String ACTION_ON_APP_BACK_TO_BACKGROUND = "tech.eldetra.location.ACTION_ON_APP_BACK_TO_BACKGROUND";
    String ACTION_ON_COMPLETE_EXIT_APP = "tech.eldetra.location.ACTION_ON_COMPLETE_EXIT_APP";
    String ACTION_NEW_MESSAGE_RECEIVED = "tech.eldetra.location.ACTION_NEW_MESSAGE_RECEIVED";
    String ACTION_ON_CARE_FOR_LIST_CHANGE = "tech.eldetra.location.ACTION_ON_CARE_FOR_LIST_CHANGE";
    String ACTION_ON_LOGOUT = "tech.eldetra.location.ACTION_ON_LOGOUT";
    String ACTION_ON_LOGIN = "tech.eldetra.location.ACTION_ON_LOGIN";
    String ACTION_ON_FORCED_TO_GO_OFFLINE = "tech.eldetra.location.ACTION_ON_FORCED_TO_GO_OFFLINE";
    String ACTION_ON_NICKNAME_SETUP = "tech.eldetra.location.ACTION_ON_NICKNAME_SETUP";

    /**
     * Web address constants. Callers read them as plain strings, and nothing here checks that they
     * are reachable.
     */
    String USER_AGREEMENT_URL = "https://www.app-site.example/user-agreement.html";
    String PRIVACY_POLICY_URL = "https://www.app-site.example/policy/location/policy.html";

    String APP_HOME_URL = "https://app.app-home.example";
    String APP_CONFIG_URL = "https://gitee.com/example-user/app-config/raw/master/pengnslocation/config.json";
    String LOCATION_APP_URL = "https://app.app-service.example/locationApp";

    /**
     * Lowercase key names. Anything stored or looked up under one of them is matched by exact
     * text, so renaming a key cuts off data written under the old name.
     */
    String LAST_UPDATE_PROMPT_TIME = "last_update_prompt_time";
    String LAST_SHOW_SCORE_PROMPT_TIME = "last_show_score_prompt_time";
    String FIRST_TIME_RUN = "first_time_run";
    String NOT_SHOW_SCORE_AGAIN = "not_show_score_again";
    String LANGUAGE = "language";
    String USER_TOKEN_INFO = "user_token_info";
    String LAST_CONNECTED_DEVICE = "last_connected_device";
    String LAST_NOTICE = "last_notice";
    String DENY_LOCATION_PERMISSION_TIME = "deny_location_permission_time";
    String LAST_NOTICE_SHOW_TIME = "last_notice_show_time";
    String LOG_ENABLE_COUNT = "log_enable_count";
    String LOGIN_RESP = "login_resp";
    String SMS_LAST_SEND_TIME = "sms_last_send_time";
    String CHECK_AUTO_LAUNCH = "check_auto_launch";
    String PERMISSION_DESC_SHOWN = "permission_desc_shown";
    String LAST_LOCATION_UPLOAD_TIME = "last_location_upload_time";
    String AUTO_LOGIN = "auto_login";
    String LAST_GET_CONFIG_TIME = "last_get_config_time";
    String PRIVACY_POLICY_SHOWN = "privacy_policy_shown";
    String NOTICE_ENABLE_SHOWN_TIME = "notice_enable_shown_time";

    /**
     * Short names for extras. The sender and the receiver must use the same constant for a value
     * to arrive.
     */
    String EXTRA_URL = "url";
    String EXTRA_TITLE = "title";
    String EXTRA_VALUE = "value";
    String EXTRA_FROM_USER = "from_user";

    /**
     * Two more action names, with the same package prefix as the ones at the top.
     */
    String ACTION_RECREATE_ACTIVITY = "tech.eldetra.location.ACTION_RECREATE_ACTIVITY";
    String ACTION_ON_ACTIVITY_RESULT = "tech.eldetra.location.ACTION_ON_ACTIVITY_RESULT";
}
