package com.zaltano.cosmevideo.hd.classes.strings;

/**
 * String table of the module; the values it shares with the sidebar SDK's table are read from there
 */
public class StringConstants {
    public static final String text33 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_33;
    public static final String text41 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_80;
    public static final String text42 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_79;
    public static final String text50 = "com.android.launcher.action.INSTALL_SHORTCUT";
    public static final String text51 = "duplicate";
    public static final String text54 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_51;
    public static final String text55 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_52;
    public static final String text56 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_53;
    public static final String text60 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_57;
    public static final String text62 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_59;
    public static final String text63 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_60;
    public static final String text64 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_61;
    public static final String text65 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_62;
    public static final String text66 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_63;
    public static final String text67 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_64;
    public static final String text68 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_65;
    public static final String text69 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_66;
    public static final String text70 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_67;
    public static final String text71 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_68;
    public static final String text72 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_69;
    public static final String text77 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_74;
    public static final String text85 = "shortcut_name";
    public static final String text86 = "shortcut_data";
    public static final String text88 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_34;
    public static final String text89 = "9j_strings";
    public static final String text94 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_131;
    public static final String text96 = "down_strings.db";
    public static final String text97 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_96;
    public static final String text98 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_97;
    public static final String text99 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_98;
    public static final String text100 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_99;
    public static final String text101 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_100;
    public static final String text102 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_101;
    public static final String text103 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_102;
    public static final String text105 = "progress";
    public static final String text106 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_104;
    public static final String text107 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_105;
    public static final String text108 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_106;
    public static final String text109 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_107;
    public static final String text110 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_108;
    public static final String text111 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_109;
    public static final String text117 = "9j_config";
    public static final String text120 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_111;
    public static final String text121 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_112;
    public static final String text124 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_115;
    public static final String text125 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_116;
    public static final String text126 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_117;
    public static final String text127 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_118;
    public static final String text128 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_119;
    public static final String text129 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_120;
    public static final String text130 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_121;
    public static final String text132 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_122;
    public static final String text133 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_123;
    public static final String text134 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_124;
    public static final String text135 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_125;
    public static final String text136 = com.zaltano.cosmevideo.hd.classes.constants.StringConstants.STRING_126;
}
