package com.zaltano.cosmevideo.hd.classes.download2.util;

import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;

public class SettingInit {
    public static final String DB_NAME = StringConstants.STRING_95;
    public static final String CREATE_TABLE = StringConstants.STRING_115;
    public static final String TABLE_NAME = StringConstants.STRING_96;
    public static final String OPEN_PAREN = StringConstants.STRING_116;
    public static final String TYPE_TEXT = StringConstants.STRING_117;
    public static final String TYPE_INTEGER = StringConstants.STRING_118;
    public static final String DROP_TABLE = StringConstants.STRING_119;
    public static final String COL_ID = StringConstants.COLUMN_ID;
    public static final String COL_URL = StringConstants.COLUMN_MAIN_URL;
    public static final String COL_LABEL = StringConstants.COLUMN_LABEL;
    public static final String COL_CODE = StringConstants.COLUMN_CODE;
    public static final String COL_ENTRY_KEY = StringConstants.COLUMN_ENTRY_KEY;
    public static final String COL_ENTRY_VALUE = StringConstants.COLUMN_ENTRY_VALUE;

    public static final String HTTP_METHOD_GET = StringConstants.STRING_107;
    public static final String HEADER_ACCEPT = StringConstants.STRING_61;
    public static final String ACCEPT_VALUE = StringConstants.STRING_62;
    public static final String HEADER_ACCEPT_LANGUAGE = StringConstants.STRING_63;
    public static final String ACCEPT_LANGUAGE_VALUE = StringConstants.STRING_64;
    public static final String HEADER_ACCEPT_ENCODING = StringConstants.STRING_65;
    public static final String ACCEPT_ENCODING_VALUE = StringConstants.STRING_57;
    public static final String HEADER_USER_AGENT = StringConstants.STRING_66;
    public static final String USER_AGENT_VALUE = StringConstants.STRING_67;
    public static final String HEADER_CONNECTION = StringConstants.STRING_68;
    public static final String CONNECTION_VALUE = StringConstants.STRING_69;
    public static final String HEADER_REFERER = StringConstants.STRING_120;
    public static final String HEADER_RANGE = StringConstants.STRING_60;
    public static final String RANGE_UNIT = StringConstants.STRING_59;
    public static final String MODE_RW = StringConstants.fileAccessMode;

    public static final String FILE_EXTENSION = StringConstants.STRING_21;
    public static final String DEFAULT_FILE_NAME = StringConstants.dataFileName;
    public static final String TOAST_NO_NETWORK = StringConstants.STRING_108;
    public static final String NOTIFICATION_TITLE = StringConstants.STRING_78;
    public static final String NOTIFICATION_DONE_TITLE = StringConstants.STRING_79;
    public static final String PREFS_NAME = StringConstants.STRING_42;
}
