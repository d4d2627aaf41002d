/*
 * Names the string values the strings package uses: a shared preference file and its keys, a
 * launcher shortcut action and extra, HTTP header names and values, intent extras, a database name
 * with its table and columns, and SQL text. Most entries alias a constant of the same-named class
 * in the constants package, so their text is defined there and an edit there changes both tables.
 * The literals written here are the ones with no counterpart in that table. Every field is static
 * final, so the class holds no state.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

/**
 * String table of the module; the values it shares with the sidebar SDK's table are read from there
 */
public class StringConstants {
    /**
     * These values are taken from the other table by number, and the name here is their only
     * description, so check that table's text before reusing one for another purpose.
     */
    public static final String APP_DIR_NAME = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_33;
    public static final String INSTALLED_TITLE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_80;
    public static final String DOWNLOAD_DONE_TITLE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_79;
    /**
     * This is the launcher broadcast action for adding a home-screen shortcut. The extra below is
     * the boolean key that says whether a second copy may be added.
     */
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    public static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
    public static final String DEFAULT_PROXY_HOST = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_51;
    public static final String OTHER_PROXY_APN = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_52;
    public static final String OTHER_PROXY_HOST = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_53;
    public static final String CHARSET_VALUE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_57;
    /**
     * Each HEADER_ name is followed by the constant holding its value, where the value is fixed,
     * and RANGE_UNIT goes with HEADER_RANGE.
     */
    public static final String RANGE_UNIT = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_59;
    public static final String HEADER_RANGE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_60;
    public static final String HEADER_ACCEPT = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_61;
    public static final String ACCEPT_VALUE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_62;
    public static final String HEADER_ACCEPT_LANGUAGE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_63;
    public static final String ACCEPT_LANGUAGE_VALUE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_64;
    public static final String HEADER_CHARSET = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_65;
    public static final String HEADER_USER_AGENT = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_66;
    public static final String USER_AGENT_VALUE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_67;
    public static final String HEADER_CONNECTION = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_68;
    public static final String CONNECTION_VALUE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_69;
    /**
     * AppUtils.getFileIntent pairs this type with the file's uri in its ACTION_VIEW intent for a
     * downloaded package.
     */
    public static final String APK_MIME_TYPE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_74;
    /**
     * PREF_SHORTCUT_DATA holds the shared app as JSON text in the PREFS_NAME file.
     * UsageTracker.saveInfo copies it, with PREF_SHORTCUT_NAME, into a caller's preferences, and
     * AppUtils.isUpToDate is true only while both copies are non-null and equal.
     */
    public static final String PREF_SHORTCUT_NAME = "shortcut_name";
    public static final String PREF_SHORTCUT_DATA = "shortcut_data";
    /**
     * AppUtils.iconFile joins external storage, ICON_DIR_PATH, the name and ICON_FILE_SUFFIX
     * without adding separators, so ICON_DIR_PATH must start and end with "/". For example, name
     * "7" gives the storage root, the folder, then "7" plus the suffix.
     */
    public static final String ICON_FILE_SUFFIX = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_34;
    /**
     * Every getSharedPreferences call in AppUtils opens this file, with mode 0, which is private.
     */
    public static final String PREFS_NAME = "9j_strings";
    public static final String ICON_DIR_PATH = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_131;
    /**
     * Database file name; the TABLE_ and COLUMN_ values below name its table and columns.
     */
    public static final String DB_NAME = "down_strings.db";
    public static final String TABLE_DOWNLOADS = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_96;
    /**
     * AppUtils.getShareInfo also uses this as the JSON key for the shared app's name, so changing
     * it affects both the column and the parsing of stored shortcut data.
     */
    public static final String COLUMN_APP_NAME = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_97;
    public static final String COLUMN_URL = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_98;
    public static final String COLUMN_PACKAGE_NAME = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_99;
    public static final String COLUMN_ADVERT_ID = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_100;
    public static final String COLUMN_THREAD_ID = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_101;
    public static final String COLUMN_DOWNLOADED = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_102;
    public static final String KEY_PROGRESS = "progress";
    public static final String EXTRA_MODE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_104;
    public static final String EXTRA_URL = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_105;
    public static final String EXTRA_PACKAGE_NAME = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_106;
    public static final String HTTP_METHOD_GET = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_107;
    /**
     * Text of the long toast that AppUtils.showNetworkError shows.
     */
    public static final String TOAST_NO_NETWORK = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_108;
    public static final String CIPHER_ALGORITHM = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_109;
    /**
     * This is a key inside the PREFS_NAME file, not a file of its own. It holds "id,event" entries
     * joined by ";", which putDownloadStatus appends to and getPendingReport reads and then
     * removes.
     */
    public static final String PREF_PENDING_REPORTS = "9j_config";
    public static final String FILE_ACCESS_MODE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_111;
    public static final String SQL_WHERE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_112;
    public static final String SQL_CREATE_TABLE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_115;
    public static final String SQL_ID_COLUMN = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_116;
    public static final String SQL_TEXT_TYPE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_117;
    public static final String SQL_INT_TYPE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_118;
    public static final String SQL_DROP_TABLE = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_119;
    public static final String HEADER_REFERER = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_120;
    public static final String SQL_SELECT_ALL = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_121;
    public static final String SQL_DELETE_FROM = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_122;
    public static final String SQL_UPDATE_SEGMENT = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_123;
    public static final String SQL_INSERT_VALUES = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_124;
    public static final String SQL_INSERT_INTO = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_125;
    public static final String SQL_QUERY_SEGMENTS = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_126;
}
