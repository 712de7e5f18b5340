/*
 * Holds the app's fixed values: key strings for stored settings, notification and deep-link
 * extras, URLs, comma-separated field lists, analytics event names, numeric limits, and ids for
 * requests and notifications. Nearly every field is a compile-time constant, which the compiler
 * copies into each class that reads it, so an edited value reaches a caller only after that caller
 * is recompiled. Run-time state exists only in GA_EVENTS_MAP, UTM_CONSTANTS_ARRAY and the seven
 * BasicNameValuePair fields, all built when the class initializes. The static block files a subset
 * of the event-name strings under five category keys and wraps that map so it cannot be changed
 * structurally.
 */
package com.veltaren.android.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Every member is public static final and no method is declared, so callers read fields as
 * Constants.X. Reading a compile-time constant does not trigger initialization of this class, but
 * reading GA_EVENTS_MAP, UTM_CONSTANTS_ARRAY or one of the LP_ANALYTICS_EVENT_CATEGORY_* pairs
 * does.
 */
public class Constants {

    /**
     * Values saved under this string are found again only through the identical string, so
     * changing the text, not just the field name, leaves anything written under the old text
     * unreachable through this constant.
     */
    public static final String USER_INFO_PREF_STR = "UserInfo";
    /**
     * As a compile-time boolean, its value is inlined into every reader, and the compiler may drop
     * blocks guarded by a false test, so flipping it takes effect only in recompiled callers.
     */
    public static final boolean PRODUCTION = true;
    public static final String UDEMY_PROD_URL = "https://www.veltaren.com/";
    /**
     * Each endpoint path has an int partner: "new" pairs with 1 and "on-sale" with 0, so code that
     * selects by id and code that builds the path must change together.
     */
    public static final String NEW_COURSES_ENDPOINT = "new";
    public static final int NEW_COURSES_ENDPOINT_ID = 1;
    public static final String ON_SALE_COURSES_ENDPOINT = "on-sale";
    public static final int ON_SALE_COURSES_ENDPOINT_ID = 0;
    /**
     * Changing this string names a different database, so data kept under the old name is no
     * longer reached through it.
     */
    public static final String DB_NAME = "com.veltaren.android.sa.quickStartExcelGetti.dao.udemy_db.sqlite3";
    /**
     * This and most of the following key strings share the same dotted prefix, which keeps them
     * apart from the short unprefixed keys such as COMPLETED or ID_KEY.
     */
    public static final String DB_UPGRADE_OFFLINE_READY_COURSE_IDS = "com.veltaren.android.sa.quickStartExcelGetti.offline_ready";
    /**
     * Stored-value keys for the signed-in user; as with USER_INFO_PREF_STR, only the exact text
     * finds an earlier saved value.
     */
    public static final String BEARER_TOKEN = "com.veltaren.android.sa.quickStartExcelGetti.user.bearer_token";
    public static final String UDEMY_LOGGED_USER_EMAIL = "com.veltaren.android.sa.quickStartExcelGetti.user.logged_in_user_email";
    public static final String UDEMY_LOGGED_USER_SUBTITLE_ENABLED = "com.veltaren.android.sa.quickStartExcelGetti.user.logged_in_user_subtitle_enabled";
    public static final String UDEMY_LOGGED_USER_SUBTITLE_LOCALE = "com.veltaren.android.sa.quickStartExcelGetti.user.logged_in_user_subtitle_locale";
    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_MULTIPASS = "com.veltaren.android.sa.quickStartExcelGetti.user.logged_in_user_support_sso_multipass";
    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_SIGNATURE = "com.veltaren.android.sa.quickStartExcelGetti.user.logged_in_user_support_sso_signature";
    public static final String LOGGED_IN_USER_ID = "com.veltaren.android.sa.quickStartExcelGetti.user.id";
    public static final String LOGGED_IN_USER_CAN_BUY_COURSES = "com.veltaren.android.sa.quickStartExcelGetti.can_buy_courses";
    public static final String USER_COUNTRY_KEY = "com.veltaren.android.sa.quickStartExcelGetti.country";
    /**
     * Short keys without the dotted prefix; two keys with equal text would refer to the same entry
     * wherever both are used in one key space.
     */
    public static final String COURSE_ID_TO_OPEN_DATA = "enrolled_course_id";
    public static final String COMPLETED = "completed";
    public static final String SIGN_IN_CALLED_COURSE_ID = "signin_called";
    public static final String ID_KEY = "_id";
    /**
     * Keys for organization settings; the flag values can be stored as text and compared against
     * TRUE_FLAG and FALSE_FLAG.
     */
    public static final String UFB_ORGANIZATION_ENDPOINT = "ufb_organization_endpoint";
    public static final String UFB_ORGANIZATION_ID = "ufb_organization_id";
    public static final String UFB_ORGANIZATION_IDENTIFIER = "ufb_organization_identifier";
    public static final String UFB_IS_SHARING_ALLOWED = "ufb_sharing_flag";
    public static final String UFB_IS_MESSAGING_ALLOWED = "ufb_messaging_flag";
    public static final String UFB_IS_STUDENTLIST_AT_COURSETAKING_ALLOWED = "ufb_student_crs_taking_flag";
    public static final String UFB_IS_DISCUSSION_ALLOWED = "ufb_discussion_flag";
    public static final String UFB_IS_FEED_COMMENTING_ALLOWED = "ufb_feed_commenting_flag";
    public static final String UFB_IS_ADD_REVIEWS_ALLOWED = "ufb_add_reviews_flag";
    public static final String UFB_IS_SSO = "ufb_sso_flag";
    /**
     * Equal to String.valueOf(true) and String.valueOf(false), so Boolean.parseBoolean(TRUE_FLAG)
     * yields true and a string-stored flag can be checked with equals against these.
     */
    public static final String TRUE_FLAG = "true";
    public static final String FALSE_FLAG = "false";
    /**
     * Field lists are comma-separated with no spaces, and each list is a single string, not an
     * array.
     */
    public static final String USER_MINIMAL_FIELDS = "title,jobTitle,images";
    /**
     * USER_MINIMAL_FIELDS with ",description" appended.
     */
    public static final String USER_EXTENDED_FIELDS = "title,jobTitle,images,description";
    /**
     * The _20 lists use snake_case names where the unsuffixed lists use camelCase, for example
     * job_title against jobTitle, so the two styles must not be mixed within one list.
     */
    public static final String USER_MINIMAL_FIELDS_20 = "title,job_title,image_100x100";
    public static final String COURSE_OWNED_FIELDS = "title,headline,url,sortOrder,progress,hasCertificate,numLectures,visibleInstructors,images,favoriteTime";
    /**
     * Compared with COURSE_OWNED_FIELDS, it drops sortOrder, uses completion_ratio where that list
     * has progress and image_480x270 where it has images, and adds archive_time.
     */
    public static final String COURSE_OWNED_FIELDS_20 = "title,headline,url,completion_ratio,has_certificate,num_lectures,visible_instructors,image_480x270,favorite_time,archive_time";
    public static final String FEEDBACK_RESULT_FIELDS_20 = "id,score,comment,num_completed_lectures";
    public static final String LECTURE_MINIMAL_FIELDS = "title,assetType,lectureIndex,contextInfo,courseId,url,isFree,chapterIndex,sortOrder,hasCaption";
    public static final String ASSET_FIELDS = "@default,-streamUrl,-viewHTML,-description,-contextInfo,-remainingProcessingTime,-status";
    /**
     * The same as ASSET_FIELDS with "-thumbnailUrl" and "-data" added.
     */
    public static final String ASSET_PROMO_VIDEO_FIELDS = "@default,-streamUrl,-viewHTML,-thumbnailUrl,-description,-contextInfo,-data,-remainingProcessingTime,-status";
    /**
     * Built from literals joined by +, so the result is still one compile-time constant. Each
     * piece ends with a comma before the break; without it, "avgRating" and "price" would merge
     * into a single name "avgRatingprice".
     */
    public static final String COURSE_DISCOVER_FIELDS = "title,headline,description,url,hasCertificate,numLectures,numSubscribers,contentInfo,numOfReviews,avgRating," +
            "price,isPaid,faq,whatYouWillLearnData,requirementsData,whoShouldAttendData,isGoogleInAppPurchaseEnabled,googleInAppPurchasePriceText,originalPriceText," +
            "visibleInstructors,images,promoAsset,isUserSubscribed";
    public static final String COURSE_DASHBOARD_FIELDS = "description,curriculum";
    //Time used to tell a double click apart from single clicks
    public static final long DOUBLE_CLICK_TIME_DELTA = 600;
    public static final int MINNAMECHARS = 4;
    public static final int MINPSWDCHARS = 6;
    public static final int FILTERLENGTH = 48;
    /**
     * The terms and privacy URLs carry the query parameter display_type=embed, and the
     * forgot-password URL has no query.
     */
    public static final String UDEMY_FORGOT_PASSWORD_URL = "https://www.veltaren.com/user/forgot-password/";
    public static final String UDEMY_TERMS_URL = "https://www.veltaren.com/terms/?display_type=embed ";
    public static final String UDEMY_PRIVACY_URL = "https://www.veltaren.com/terms/privacy/?display_type=embed ";
    public static final String VISIT_TOKEN_KEY = "com.veltaren.android.sa.quickStartExcelGetti.visit";
    public static final String VISIT_REFRESH_TOKEN_KEY = "com.veltaren.android.sa.quickStartExcelGetti.visit_refresh_timer";
    public static final String VISITOR_TOKEN_KEY = "com.veltaren.android.sa.quickStartExcelGetti.visitor";
    public static final String DEVICE_TOKEN_KEY = "com.veltaren.android.sa.quickStartExcelGetti.device_token";
    /**
     * Uses http, unlike the https in UDEMY_PROD_URL, so the two strings are not equal and cannot
     * stand in for each other in equality or prefix checks.
     */
    public static final String UDEMY_URL = "http://www.veltaren.com/";
    public static final String UDEMY_NAME = "Udemy";
    public static final String TEXT_KEY = "text";
    public static final String DISCOVER_UNIT_KEY = "com.veltaren.android.sa.quickStartExcelGetti.discover_unit";
    /**
     * The visitor name is the visit name plus "r", so a startsWith test against "__udmyvst"
     * matches both cookie names, and telling them apart needs an exact comparison.
     */
    public static final String UDEMY_VISIT_COOKIE_VALUE = "__udmyvst";
    public static final String UDEMY_VISITOR_COOKIE_VALUE = "__udmyvstr";
    public static final String IS_NOTIFICATION = "is_notification";
    /**
     * Analytics event names are human-readable, and the text itself is the event name, so editing
     * a string renames its event. GA_EVENTS_MAP groups only some of them.
     */
    public static final String ANALYTICS_VIEW_COURSE_DASHBOARD = "View course dashboard";
    public static final String ANALYTICS_VIEW_LECTURE_PAGE = "View lecture page";
    public static final String ANALYTICS_VIEW_PURCHASE_REVIEW = "View purchase review screen";
    public static final String ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON = "Click continue lecture button";
    /**
     * The discussion events come in Course and Lecture pairs and in Open and Posted pairs; all
     * eight write, reply and detail variants sit under "Course Taking" in GA_EVENTS_MAP.
     */
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED = "Write new discussion (Course)(Posted)";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED = "Write new discussion (Lecture)(Posted)";
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN = "Write new discussion (Course)(Open)";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN = "Write new discussion (Lecture)(Open)";
    public static final String ANALYTICS_UPDATE_DISCUSSION_POSTED = "Update discussion (Posted)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_COURSE = "Send Discussion Reply (Course)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE = "Send Discussion Reply (Lecture)";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE = "View discussion detail (Course)";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE = "View discussion detail (Lecture)";
    public static final String ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD = "Lecture started to download";
    public static final String ANALYTICS_LECTURE_DOWNLOADED = "Lecture downloaded";
    public static final String ANALYTICS_LECTURE_COMPLETED = "Lecture completed";
    public static final String ANALYTICS_LECTURE_MARKED_AS_COMPLETE = "Lecture marked as complete";
    public static final String ANALYTICS_CLICK_TAKE_BUTTON = "Click take button";
    public static final String ANALYTICS_LOGIN = "Login";
    public static final String ANALYTICS_SIGNUP = "Signup";
    public static final String ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO = "View course card watch promo";
    public static final String ANALYTICS_VIEW_COURSE_CARD_CURRICULUM = "View course card curriculum tab";
    public static final String ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB = "View course card review tab";
    public static final String ANALYTICS_VIEW_COURSE_CARD = "View course card";
    public static final String ANALYTICS_SHARE_COURSE = "Share course";
    public static final String ANALYTICS_CLICK_CHECKOUT_BUTTON = "Click checkout button";
    public static final String ANALYTICS_TAKE_COURSE = "Take course";
    public static final String ANALYTICS_CHECKOUT_NOT_SUCCESSFUL = "Checkout response not successful";
    public static final String ANALYTICS_VIEW_ON_SALE = "View on sale page";
    public static final String ANALYTICS_VIEW_NEW_NOTEWORTHY = "View new and noteworthy page";
    public static final String ANALYTICS_VIEW_FEATURED = "View featured page";
    public static final String ANALYTICS_VIEW_SEARCH = "View search page";
    public static final String ANALYTICS_VIEW_WISHLIST = "View wishlist page";
    public static final String ANALYTICS_VIEW_SEE_MORE = "View see more page";
    public static final String ANALYTICS_VIEW_SETTINGS_PAGE = "View settings page";
    public static final String ANALYTICS_SUPPORT_CLICKED = "Support button clicked";

    /**
     * All seven video playback events are listed under "Course Taking".
     */
    public static final String ANALYTICS_LECTURE_PLAY = "Lecture Video Play";
    public static final String ANALYTICS_LECTURE_PAUSE = "Lecture Video Pause";
    public static final String ANALYTICS_LECTURE_FAST_FORWARD = "Lecture Video Fast Forward Click";
    public static final String ANALYTICS_LECTURE_FAST_REVERSE = "Lecture Video Fast Reverse Click";
    public static final String ANALYTICS_LECTURE_SEEK = "Lecture Video Seek";
    public static final String ANALYTICS_LECTURE_CHROMECAST = "Lecture Video Chromecast Click";
    public static final String ANALYTICS_LECTURE_CLOSE_CAPTION = "Lecture Video Close Caption Click";

    /**
     * These seven names, along with ANALYTICS_VIEW_PURCHASE_REVIEW,
     * ANALYTICS_UPDATE_DISCUSSION_POSTED, ANALYTICS_VIEW_ON_SALE and ANALYTICS_VIEW_SEE_MORE,
     * appear in no GA_EVENTS_MAP list, except ANALYTICS_CLICK_MORE_COURSE_ITEM, which is the only
     * entry under "Mini apps".
     */
    public static final String ANALYTICS_VIEW_SIMILAR_COURSES = "View miniApps similar courses page";
    public static final String ANALYTICS_VIEW_CATEGORY = "View category page";
    public static final String ANALYTICS_CLICK_MORE_COURSE_ITEM = "Click more course button";
    public static final String ANALYTICS_CLICK_ADD_TO_WISHLIST_WEB_EXCLUSIVE = "Web exclusive add to wishlist clicked";
    public static final String ANALYTICS_ADD_REVIEW = "Add review";
    public static final String ANALYTICS_SOME_COURSES_ARE_INAPP_PURCHASABLE = "At least one course is in-app purchasable";
    public static final String ANALYTICS_ALl_COURSES_ARE_WEB_EXCLUSIVE = "All courses are web exclusive";


    /**
     * These three appear under "General" and "Login" in GA_EVENTS_MAP.
     */
    public static final String ANALYTICS_OPEN_APPLICATION = "Open application";
    public static final String ANALYTICS_INSTALL = "Install";
    public static final String ANALYTICS_UFB_SSO_LOGIN = "Sso Login";

    /**
     * Maps a category name to the event names filed under it. No event string appears under two
     * keys, so finding the one key whose list contains an event gives an unambiguous answer. get
     * returns null for a category that is not one of the five keys.
     */
    public static final Map<String, List<String>> GA_EVENTS_MAP;

    static {
        // A HashMap does not keep insertion order, so iterating the keys may not follow the order
        // of the put calls below.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        // General holds 3 events.
        map.put("General", Arrays.asList(ANALYTICS_INSTALL, ANALYTICS_OPEN_APPLICATION, ANALYTICS_SUPPORT_CLICKED));
        // Login holds 4 events. The key "Login" has the same text as the value of ANALYTICS_LOGIN,
        // but the key itself is a separate literal.
        map.put("Login",
            Arrays.asList(ANALYTICS_LOGIN, ANALYTICS_SIGNUP, ANALYTICS_VIEW_SETTINGS_PAGE, ANALYTICS_UFB_SSO_LOGIN));
        // Course Taking holds 22 events: 15 for lectures, dashboard and discussions, then 7 for
        // video playback.
        map.put("Course Taking",
            Arrays.asList(ANALYTICS_LECTURE_DOWNLOADED, ANALYTICS_LECTURE_MARKED_AS_COMPLETE, ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD,
                ANALYTICS_LECTURE_COMPLETED, ANALYTICS_VIEW_COURSE_DASHBOARD, ANALYTICS_VIEW_LECTURE_PAGE,
                ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON, ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN, ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED,
                ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN, ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED, ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE,
                ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE, ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE, ANALYTICS_SEND_DISCUSSION_REPLY_COURSE,
                ANALYTICS_LECTURE_FAST_FORWARD, ANALYTICS_LECTURE_FAST_REVERSE, ANALYTICS_LECTURE_PLAY, ANALYTICS_LECTURE_PAUSE, ANALYTICS_LECTURE_SEEK, ANALYTICS_LECTURE_CHROMECAST, ANALYTICS_LECTURE_CLOSE_CAPTION));
        // Discover holds 14 events.
        map.put("Discover", Arrays
            .asList(ANALYTICS_VIEW_COURSE_CARD, ANALYTICS_SHARE_COURSE, ANALYTICS_CLICK_CHECKOUT_BUTTON, ANALYTICS_TAKE_COURSE, ANALYTICS_CLICK_TAKE_BUTTON,
                ANALYTICS_CHECKOUT_NOT_SUCCESSFUL, ANALYTICS_VIEW_FEATURED, ANALYTICS_VIEW_SEARCH, ANALYTICS_VIEW_WISHLIST, ANALYTICS_VIEW_CATEGORY,
                ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO, ANALYTICS_VIEW_COURSE_CARD_CURRICULUM, ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB,
                ANALYTICS_VIEW_NEW_NOTEWORTHY));
        // Mini apps holds a single event.
        map.put("Mini apps", Arrays
            .asList(ANALYTICS_CLICK_MORE_COURSE_ITEM));

        // The mutable local map is not stored anywhere else, so this wrapper is the only way to
        // reach it, and put or remove calls on it throw UnsupportedOperationException. The inner
        // lists come from Arrays.asList, so they are fixed-size and reject add and remove.
        GA_EVENTS_MAP = Collections.unmodifiableMap(map);
    }

    //Keys for push notifications
    public static final String NOTIFICATION_OPEN_DISCOVER_INDEX = "open_index";
    /**
     * Every key in this block differs in text from every DL_ key below, since each DL_ value
     * begins with "deeplink_" and no notification key does.
     */
    public static final String NOTIFICATION_OPEN_CATEGORY_ID = "openCategoryId";
    public static final String NOTIFICATION_OPEN_CATEGORY_TITLE = "openCategoryTitle";
    public static final String NOTIFICATION_OPEN_COURSE_ID = "openCourseId";
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_MINI_APP_MESSAGE = "mini_app_notification_message";
    public static final String NOTIFICATION_DEEPLINK_URL = "p_dl";
    public static final String NOTIFICATION_REDIRECT_MAIN_APP = "redirect_main_app";
    public static final String NOTIFICATION_DISCOVER_UNIT_ID = "discoverUnitId";
    public static final String NOTIFICATION_OPEN_SEARCH_KEY = "openSearch";
    public static final String NOTIFICATION_SEARCH_QUERY = "searchQuery";
    public static final String NOTIFICATION_COURSE_ID = "courseId";
    public static final String NOTIFICATION_REDIRECT_URL = "redirect_url";
    /**
     * Paired keys: one flag whose value needs a signed-in user, and one key for the accompanying
     * reason text.
     */
    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY = "needsLoggedInUser";
    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_MESSAGE_KEY = "needsLoggedInUserReason";
    public static final String NOTIFICATION_OPEN_MINI_LAST_LECTURE = "openLastLecture";
    public static final String NOTIFICATION_OPEN_MINI_ANNOUNCEMENTS = "openAnnouncements";
    public static final String NOTIFICATION_OPEN_MINI_DISCUSSIONS = "openCourseDiscussion";
    public static final String NOTIFICATION_OPEN_MINI_APP_BANNER = "openInstallMainAppBanner";
    public static final String NOTIFICATION_USER_EMAIL = "userEmail";
    public static final String NOTIFICATION_UFB_ORGANIZATION_NAME = "organizationName";
    public static final String NOTIFICATION_UFB_DOMAIN_NAME = "ufbDomain";
    public static final String NOTIFICATION_USER_TITLE = "userTitle";
    public static final String NOTIFICATION_USER_IMAGE = "userImage";
    public static final String NOTIFICATION_IMAGE_URL = "img_url";

    //Keys for deeplinks
    public static final String DL_COURSE_ID_PARAMETER = "deeplink_course_id";
    /**
     * Deep-link extras, all with the "deeplink_" prefix, so they cannot collide with the
     * notification keys above even when both sets are read from one place.
     */
    public static final String DL_CATEGORY_ID_PARAMETER = "deeplink_category_id";
    public static final String DL_CATEGORY_TITLE_PARAMETER = "deeplink_category_title";
    public static final String DL_SEARCH_QUERY_PARAMETER = "deeplink_search_query";
    public static final String DL_LECTURE_ID = "deeplink_lecture_id";
    public static final String DL_ANNOUNCEMENT_ID = "deeplink_announcement_id";
    public static final String DL_DISCUSSION_ID = "deeplink_discussion_id";
    public static final String DL_DISCOVER_UNIT_ID = "deeplink_discover_unit_id";
    public static final String DL_URL = "deeplink_url";
    public static final String DL_NEEDS_LOGGED_IN_USER = "deeplink_needs_logged_in_user";
    public static final String DL_NEEDS_LOGGED_IN_USER_MESSAGE = "deeplink_needs_logged_in_user_message";
    public static final String DL_USER_EMAIL = "deeplink_user_email";
    public static final String DL_UFB_ORG_NAME = "deeplink_ufb_org_name";
    public static final String DL_UFB_DOMAIN_NAME = "deeplink_ufb_domain_name";
    public static final String DL_USER_TITLE = "deeplink_user_title";
    public static final String DL_USER_IMAGE = "deeplink_user_image";
    public static final String DL_MINI_BANNER = "deeplink_mini_banner";
    public static final String DL_MINI_LAST_LECTURE = "deeplink_mini_last_lecture";
    public static final String DL_MINI_ANNOUNCEMENT_TAB = "deeplink_mini_announcement_tab";
    public static final String DL_MINI_DISCUSSION_TAB = "deeplink_mini_discussion_tab";

    //UTM constants for analytics
    public static final String UTM_ID = "utm_id";
    /**
     * Parameter names for the UTM query-string set; each is the literal name with the "utm_"
     * prefix.
     */
    public static final String UTM_CONTENT = "utm_content";
    public static final String UTM_MATCH_TYPE = "utm_matchtype";
    public static final String UTM_NAME = "utm_name";
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_TERM = "utm_term";
    public static final String UTM_MEDIUM = "utm_medium";
    /**
     * Has no "utm_" prefix and is not part of UTM_CONSTANTS_ARRAY, so code that iterates that
     * array never reaches it.
     */
    public static final String UTM_REMOTE_PUSH = "remote_push";
    public static final String LEANPLUM_APP_ID = "YOUR_LEANPLUM_APP_ID";
    public static final String LEANPLUM_APP_PROD_KEY= "YOUR_LEANPLUM_PROD_KEY";
    public static final String LEANPLUM_APP_DEV_KEY = "YOUR_LEANPLUM_DEV_KEY";
    public static final String IAB_PUBLIC_KEY = "YOUR_IAB_PUBLIC_KEY";

    /**
     * Holds 7 names in the order id, source, term, medium, content, name, matchtype, which differs
     * from the declaration order above. Code that pairs values with this array by index depends on
     * this order. The final modifier fixes only the array reference.
     */
    public static final String[] UTM_CONSTANTS_ARRAY = new String[]{UTM_ID, UTM_SOURCE, UTM_TERM, UTM_MEDIUM, UTM_CONTENT, UTM_NAME, UTM_MATCH_TYPE};

    public static final String LECTURE_ORIENTATION = "com.veltaren.android.sa.quickStartExcelGetti.user.lecture_orientation";
    /**
     * The deep-link splash time is 1000 units shorter than the normal one: 1600 against 600.
     */
    public static final int SPLASH_SCREEN_TIME_OUT = 1600;
    public static final int SPLASH_SCREEN_TIME_OUT_DEEPLINK = 600;
    public static final String CHROMECAST_LAST_LECTURE_ID = "last_chromecasted_lecture_id";

    public static final String SEARCH_TYPE = "search_log";

    /**
     * Channel labels use mixed case, while the stage labels below, apart from "General", are
     * lowercase with hyphens.
     */
    public static final String BM_CHANNEL_MAIN_APP = "Flagship";
    public static final String BM_CHANNEL_UFB_APP = "UfbApp";
    public static final String BM_CHANNEL_MINI_APP = "MiniApp";


    /**
     * Has the same text as the "General" key in GA_EVENTS_MAP, but the two are separate literals
     * and are not linked in code.
     */
    public static final String BM_STAGE_GENERAL = "General";
    public static final String BM_STAGE_COURSE_LANDING = "course-landing";
    public static final String BM_STAGE_COURSE_DASHBOARD = "course-dashboard";
    public static final String BM_STAGE_MINI_APP_BANNER = "mini-app-banner";

    public static final String BM_USER_REGISTRATION_EVENT = "registration";
    /**
     * Event codes are strings, not ints, so they are compared with equals. Together they cover
     * 7000 to 7007 with no gaps, although they are declared out of numeric order, with install at
     * 7000 placed after login and signup.
     */
    public static final String UM_EVENT_USER_LOGIN = "7001";
    public static final String UM_EVENT_USER_SIGNUP = "7002";
    public static final String UM_EVENT_APP_INSTALLED = "7000";
    public static final String UM_EVENT_APP_LAUNCH = "7003";
    public static final String UM_EVENT_APP_RESUME = "7004";
    public static final String UM_EVENT_APP_REJECT_TO_RATE = "7005";
    public static final String UM_EVENT_DEVICE_TOKEN = "7006";
    public static final String UM_EVENT_COURSE_LANDING_VISIT = "7007";
    //UFB_SSO constants
    public static final String UFB_SSO_DEEPLINK_URL = "/organization/init-sso-login?redirect_url=udemyufb://www.veltaren.com/deeplink-ufb?client_id=";
    /**
     * The FAQ and SSO support URLs use the support host, not the www host that the other URLs use.
     */
    public static final String UDEMY_FAQ_PAGE_URL = "https://support.veltaren.com/customer/portal/topics/635279-using-the-mobile-app/articles?b_id=3149";
    public static final String UDEMY_FAQ_PAGE_SSO_URL = "https://support.veltaren.com/customer/authentication/multipass/callback";
    /**
     * The int codes 9001, 1001, 1002 and 1010 are all distinct and all below 65536.
     */
    public static final int SETTINGS_LOGOUT_CODE = 9001;
    /**
     * A market: scheme URI whose id query parameter names the package.
     */
    public static final String GOOGLE_MARKET_URL = "market://details?id=com.veltaren.android";

    public static final int LOGIN_OTHER_EVENTS = 1001;
    public static final int RESULT_LOGIN_COMPLETE = 1002;
    /**
     * Tags for the course NPS entry and its comment entry.
     */
    public static final String NPS_COURSE_TAG = "nps_course";
    public static final String NPS_COURSE_COMMENT_TAG = "nps_course_comment";
    /**
     * 3600000 is 60 × 60 × 1000, which is one hour when read as milliseconds, as the name
     * indicates.
     */
    public static final long ASSET_REFRESH_IN_MILLIS = 3600000;
    /**
     * Page sizes of 6 for courses and 2 for archived courses.
     */
    public static final int MY_COURSES_PAGE_LIMIT = 6;
    public static final int MY_ARCHIVED_COURSES_PAGE_LIMIT = 2;
    /**
     * Ends with an underscore, so text appended after it stays separated from the prefix, and
     * "submitted" below is the text compared or stored for a submitted state.
     */
    public static final String UDEMY_LOGGED_USER_NPS_KEY = "nps_submitted_key_";
    public static final String UDEMY_LOGGED_USER_NPS_SUBMITTED = "submitted";
    public static final int COURSE_LANDING_REQUEST_CODE = 1010;
    /**
     * Subcontext labels are lowercase with hyphens, and each has its own text.
     */
    public static final String SUBCONTEXT_HARD_CODED = "hard-coded";
    public static final String SUBCONTEXT_STUDENTS_ARE_VIEWING = "students-are-viewing";
    public static final String SUBCONTEXT_WISHLIST = "wishlist";
    public static final String SUBCONTEXT_RECENTLY_VIEWED = "recently-viewed";
    public static final String SUBCONTEXT_NEW_AND_NOTEWORTHY = "new-and-noteworthy";
    public static final String SUBCONTEXT_BEST_SELLER = "best-seller";
    public static final String SUBCONTEXT_SEARCH_RECOMMENDATION = "search-recommendation";
    public static final String SUBCONTEXT_VIEWED_RECOMMENDATION = "viewed-recommendation";
    public static final String SUBCONTEXT_ENROLL_RECOMMENDATION = "enroll-recommendation";
    public static final String SUBCONTEXT_POPULAR_WITH_RECOMMENDATION = "popular-with-recommendation";


    public static final int NOTIFICATION_ID = 7021983;

    //LeanPlum Constants
    public static final String LP_ANALYTICS_EVENT_CATEGORY = "Event Category";
    /**
     * Event names and parameter names are space-separated title text, kept apart from the
     * ANALYTICS_ event names above.
     */
    public static final String LP_ANALYTICS_USER_LOGGED_IN = "User Logged In";
    public static final String LP_ANALYTICS_VIEWED_INSTRUCTOR = "Viewed Instructor";
    public static final String LP_ANALYTICS_VIEWED_ABOUT = "Viewed About";
    public static final String LP_ANALYTICS_CLICKED_ON_WHY = "Clicked on why";
    public static final String LP_ANALYTICS_CLICKED_ON_BACK_BUTTON = "Clicked on Back Button";
    public static final String LP_ANALYTICS_CLICKED_ADD_TO_WISHLIST = "Clicked on Add to Wishlist";
    public static final String LP_ANALYTICS_PREVIOUS_LECTURE = "Previous Lecture";
    public static final String LP_ANALYTICS_PREVIEWED_LECTURES = "Previewed Lectures";
    public static final String LP_ANALYTICS_CLICKED_ON_FORGOT_PASSWORD = "Clicked on Forgot Password";
    /**
     * Parameter keys go with the LP event names; each holds the text of the key itself.
     */
    public static final String LP_ANALYTICS_EVENT_PARAM_COURSE_ID = "Course Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_CATEGORY_ID = "Category Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_INSTRUCTOR_ID = "Instructor Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_LECTURE_ID = "Lecture Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_SEARCH = "Search";
    public static final String LP_ANALYTICS_EVENT_PARAM_UNIT_ID = "Unit Id";
    public static final String LP_ANALYTICS_NEXT_LECTURE = "Next Lecture";
    /**
     * These seven pairs share the name LP_ANALYTICS_EVENT_CATEGORY ("Event Category") and differ
     * only in value. Unlike the strings, they are real objects created once during class
     * initialization, and callers share these single instances.
     */
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCOVERY =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Discover");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_OTHER =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Other");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_PURCHASE =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Purchase");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LECTURES =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Lectures");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCUSSIONS =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Discussions");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LOGIN =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Login");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_REGISTER =
            new BasicNameValuePair(Constants.LP_ANALYTICS_EVENT_CATEGORY, "Register");

    //NOTIFICATION GROUPING CONSTANTS
    public static final String NOTIFICATION_GROUP_NAME = "UDEMY_NOTIFICATIONS";
    /**
     * A notification group name, a download interval and a download notification id used together
     * with OPEN_COUNT.
     */
    public static final int DOWNLOAD_NOTIFICATION_INTERVAL = 1;
    public static final int DOWNLOAD_NOTIFICATION_ID = 7021983;
    public static final String OPEN_COUNT = "open_count";
    /**
     * Ends with "courseId=" and no value, so a course id has to be appended for the parameter to
     * carry one. BASE_APP_URI_SPLASH is this same string without "/deeplink?courseId=".
     */
    public static final String BASE_APP_URI = "android-app://com.veltaren.android/https/www.veltaren.com/deeplink?courseId=";
    public static final String BASE_APP_URI_SPLASH = "android-app://com.veltaren.android/https/www.veltaren.com";

}
