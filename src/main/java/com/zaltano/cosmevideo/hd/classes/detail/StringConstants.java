package com.zaltano.cosmevideo.hd.classes.detail;

import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

public final class StringConstants {
	public static final String PARTIAL_FILE_SUFFIX = EncodedStrings.STRING_AL;
	public static final String FILE_ACCESS_MODE = EncodedStrings.STRING_BJ_2;
	public static final String RANGE_UNIT = EncodedStrings.STRING_BR_2;
	public static final String RANGE_HEADER = EncodedStrings.STRING_BM;
	public static final String ACCEPT_RANGES_HEADER = EncodedStrings.STRING_BC;
	public static final String CONTENT_RANGE_HEADER = EncodedStrings.STRING_BD;
	public static final String CONTENT_KEY_HEADER = EncodedStrings.STRING_Z.substring(0, 1).toUpperCase()
			+ EncodedStrings.STRING_Z.substring(1);
	public static final String PRIMARY_HEADER = EncodedStrings.STRING_BF;
	public static final String PRIMARY_HEADER_VALUE = EncodedStrings.STRING_BG;
	public static final String SECONDARY_HEADER = EncodedStrings.STRING_BH;
	public static final String SECONDARY_HEADER_VALUE = EncodedStrings.STRING_BI;
	public static final String CHARSET_HEADER = EncodedStrings.STRING_BJ;
	public static final String CHARSET = EncodedStrings.STRING_BK;
	public static final String EXTRA_HEADER = EncodedStrings.STRING_BO;
	public static final String EXTRA_HEADER_VALUE = EncodedStrings.STRING_BP;
	public static final String LAST_HEADER = EncodedStrings.STRING_BQ;
	public static final String LAST_HEADER_VALUE = EncodedStrings.STRING_BR;

	public static final String TASK_TABLE = EncodedStrings.STRING_O;
	public static final String COLUMN_TASK_ID = EncodedStrings.STRING_Q;
	public static final String COLUMN_TASK_URL = EncodedStrings.STRING_R;
	public static final String COLUMN_TASK_FILE = EncodedStrings.STRING_S;
	public static final String COLUMN_TASK_DOWNLOADED_BYTES = EncodedStrings.STRING_T;
	public static final String COLUMN_TASK_TOTAL_SIZE = EncodedStrings.STRING_U;
	public static final String COLUMN_TASK_STATUS = EncodedStrings.STRING_V;
	public static final String COLUMN_TASK_CONTENT_KEY = EncodedStrings.STRING_Z;
	public static final String COLUMN_TASK_REFERER = EncodedStrings.STRING_W;
	public static final String COLUMN_TASK_MODE = EncodedStrings.STRING_Y;
	public static final String COLUMN_TASK_CHECKSUM = EncodedStrings.STRING_X;
	public static final String TASK_STATUS_SELECTION = COLUMN_TASK_STATUS + "<>?";
	public static final String TASK_KEY_SELECTION = COLUMN_TASK_URL + "=? and " + COLUMN_TASK_FILE + "=?";
	public static final String SQL_CREATE_TABLE = EncodedStrings.STRING_CD + " " + EncodedStrings.STRING_CA;
	public static final String SQL_DROP_TABLE = EncodedStrings.STRING_BZ_2 + " " + EncodedStrings.STRING_CA + " "
			+ EncodedStrings.STRING_CB + " " + EncodedStrings.STRING_CC;
	public static final String SQL_INT_TYPE = EncodedStrings.STRING_BV_2;
	public static final String SQL_STRING_TYPE = EncodedStrings.STRING_BU_2;
	public static final String ID_COLUMN_CONSTRAINT = EncodedStrings.STRING_BT_2 + " " + EncodedStrings.STRING_BS_2;

	public static final String DEFAULT_PROXY_APN = EncodedStrings.STRING_AS;
	public static final String DEFAULT_PROXY_APN_ALT = EncodedStrings.STRING_AT;
	public static final String DEFAULT_PROXY_APN_EXTRA = EncodedStrings.STRING_AU;
	public static final String DEFAULT_PROXY_HOST = EncodedStrings.STRING_M;
	public static final String OTHER_PROXY_APN = EncodedStrings.STRING_AR;
	public static final String OTHER_PROXY_HOST = EncodedStrings.STRING_N;

	public static String appDir = EncodedStrings.STRING_E + "/";
	public static String resourceDir = EncodedStrings.STRING_BE_2;
	public static String resourcePackName = EncodedStrings.STRING_BD_2;
	public static String urlPath = EncodedStrings.STRING_BC_2;
	public static final String decodeFailedMessage = "decode failed: ";
	public static final String invalidDivCountMessage = EncodedStrings.STRING_BZ.substring(0, EncodedStrings.STRING_BZ.length() - 1);
	public static final String encodeKey = EncodedStrings.STRING_AH_3;
	public static final String encodedValuePattern = EncodedStrings.STRING_BA_2;

	public static final String FIRST_INFO_LABEL = EncodedStrings.STRING_AW_2;
	public static final String SECOND_INFO_LABEL = EncodedStrings.STRING_AZ_2;
	public static final String THIRD_INFO_LABEL = EncodedStrings.STRING_AX_2;
	public static final String SIZE_LABEL = EncodedStrings.STRING_AY_2;
	public static final String DESCRIPTION_LABEL = EncodedStrings.STRING_AB_3;
	public static final String MORE_LABEL = EncodedStrings.STRING_AC_3;
	public static final String ACTION_LABEL = EncodedStrings.STRING_AD_3;
	public static final String ACTION_LABEL_WITHOUT_ICON = EncodedStrings.STRING_AE_3;
}
