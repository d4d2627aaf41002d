/*
 * Holds a fixed set of string constants. Each one comes from passing an encoded literal to
 * StringDecoder.decode, followed by a block of descriptively named aliases that point at some of
 * those decoded values. Nothing is decoded on demand: the JVM runs every initializer once, top to
 * bottom, the first time the class is initialized, so the first read of any one field pays for all
 * of the decode calls. Because every initializer is a method call, no field is a compile-time
 * constant. Callers therefore read the value at runtime instead of having it copied into their own
 * class files. The alias block relies on this top-to-bottom order, since each alias copies the
 * reference of a field declared above it.
 */
package com.zaltano.cosmevideo.hd.classes.strings2;

/**
 * The class is final and holds only static fields, so callers use it as a namespace through
 * EncodedStrings.NAME. Its only behavior is the static initialization formed by the field
 * declarations below.
 */
public final class EncodedStrings {
	/**
	 * Initializers run in declaration order during class initialization. If StringDecoder.decode
	 * throws for this literal or any later one, initialization fails with
	 * ExceptionInInitializerError. Every later attempt to use the class then gets
	 * NoClassDefFoundError, so one bad argument anywhere in the list makes all of these constants
	 * unreachable, not just its own.
	 */
	public static final String STRING_A = StringDecoder
			.decode("s\u00cc\u00d7\u00dc\u00f9\u0109\u00f4\u00e2\u00e4\u00b8\u00f3\u00ee\u0113\u00ec\u00ca\u00fe\u00f9\u00e7\u00da\u00a1\u00db\u00cc\u00c5\u00c6\u00c2\u00cc\u00e9e");
	/**
	 * Each constant gets its own decode call, with no cache or lookup table between the literal
	 * and the field. Adding a constant means adding one declaration with its own encoded argument,
	 * placed above any alias that will refer to it.
	 */
	public static final String STRING_B = StringDecoder.decode("s\u010a\u00ff\u00d2e");
	public static final String STRING_C = StringDecoder.decode("s\u0107\u00c3\u00d7\u00f9e");
	public static final String STRING_D = StringDecoder
			.decode("s\u0100\u00fe\u00cf\u0103\u0105\u00ea\u00e5\u00ad\u00f2\u00f3e");
	/**
	 * The + between the quoted pieces is a constant expression, so the compiler joins them into
	 * one string before the call. Decode receives the whole literal, and where the source line is
	 * split has no effect on its input.
	 */
	public static final String STRING_E = StringDecoder.decode("s\u0101\u0105\u00e5\u0103\u0103\u00f4\u00da\u00e4"
			+ "\u00b8\u00c8\u00f7\u00ce\u00ee\u010be");
	/**
	 * Because the value is set by a runtime call rather than a constant expression, editing this
	 * literal only requires recompiling this class; callers pick up the new value without being
	 * rebuilt.
	 */
	public static final String STRING_F = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u00fa\u00f5\u00d8\u00f2\u00ee"
			+ "\u00f2\u00fc\u010c\u00f8\u0100\u0109\u00eee");
	/**
	 * Its encoded argument begins with the whole literal used for STRING_F, apart from that
	 * literal's final character, and then continues. The two inputs share a prefix, but each field
	 * is decoded on its own, and editing one literal does not carry over to the other.
	 */
	public static final String STRING_G = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u00fa\u00f5\u00d8\u00f2\u00ee"
			+ "\u00f2\u00fc\u010c\u00f8\u0100\u0109\u00ee\u00d6\u00e9\u00d3\u0102\u00e8e");
	/**
	 * STRING_F through STRING_J open with the same run of eight encoded characters, and STRING_K
	 * shares the first five. Each is still a separate argument and a separate decode call.
	 */
	public static final String STRING_H = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u00fa\u00f5\u00d8\u00e1\u00f5\u00fb"
			+ "\u00ec\u010c\u00fe\u0102e");
	public static final String STRING_I = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u00fa\u00f5\u00d8\u00f3\u00fd\u00f0"
			+ "\u0101\u0104\u00fee");
	public static final String STRING_J = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u00fa\u00f5\u00d8\u00e4\u00f8"
			+ "\u0106\u00fb\u010b\u00fa\u00fc\u00ff\u00eb\u00f3\u00e5\u00e5e");
	public static final String STRING_K = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f4\u0109\u00ea\u00dc\u00ef\u00f6\u00fc"
			+ "\u00f2\u010d\u00ef\u00fa\u00ff\u00f9\u00fa\u00e3\u00de\u00fd\u00e4\u00e5\u00f9\u00ee\u00fb\u0108e");
	public static final String STRING_L = StringDecoder.decode("s\u00cc\u00fa\u00dd\u010c\u0105\u00f1\u00e8\u00e1\u00ed\u00be"
			+ "\u00f0\u010fe");
	/**
	 * DEFAULT_PROXY_HOST at the bottom is an alias of this field. Its literal and STRING_N's agree
	 * in every character except the last three before the closing one.
	 */
	public static final String STRING_M = StringDecoder.decode("s\u00ce\u00c6\u009c\u00c5\u00c5\u00b5\u00a7\u00b1\u00c0"
			+ "\u00c1e");
	/**
	 * ALTERNATE_PROXY_HOST is an alias of this field, so reading either name yields the same
	 * String reference rather than a second decoded copy.
	 */
	public static final String STRING_N = StringDecoder.decode("s\u00ce\u00c6\u009c\u00c5\u00c5\u00b5\u00a7\u00b2\u00b9"
			+ "\u00bfe");
	public static final String STRING_O = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f8\u0107\u00e9\u00e8\u00f7\u00f7\u00fb"
			+ "\u00fc\u0100\u00ef\u010ee");
	/**
	 * This field is passed exactly the same encoded literal as STRING_O. It is a separate field
	 * filled by a second decode call on identical input, and changing either literal leaves the
	 * other untouched.
	 */
	public static final String STRING_P = StringDecoder.decode("s\u00ff\u0105\u00e6\u00f8\u0107\u00e9\u00e8\u00f7\u00f7\u00fb"
			+ "\u00fc\u0100\u00ef\u010ee");
	public static final String STRING_Q = StringDecoder.decode("s\u00fc\u00ff\u00d2e");
	public static final String STRING_R = StringDecoder.decode("s\u0112\u0108\u00dae");
	/**
	 * STRING_BI_2 further down is declared with this identical literal, and the literals of
	 * STRING_X, STRING_AQ_3 and STRING_BM_2 begin with it, minus its final character.
	 */
	public static final String STRING_S = StringDecoder.decode("s\u0103\u00ff\u00da\u00fae");
	public static final String STRING_T = StringDecoder.decode("s\u0110\u00ff\u00e8\u00fae");
	public static final String STRING_U = StringDecoder.decode("s\u0111\u0105\u00e2\u00f6\u0103\u00e4\u00ec\u00e9\u0103\u00f4e");
	public static final String STRING_V = StringDecoder.decode("s\u0110\u010a\u00cf\u0109\u00fce");
	public static final String STRING_W = StringDecoder.decode("s\u010b\u00fb\u00e2\u010c\u0106\u00f7\u00e4\u00df\u00f2\u00fd"
			+ "\u00f3\u010ee");
	public static final String STRING_X = StringDecoder.decode("s\u0103\u00ff\u00da\u00fa\u00f6\u00f3\u00da\u00ed\u00eee");
	public static final String STRING_Y = StringDecoder.decode("s\u0101\u0105\u00e5\u0103\u0103\u00f4\u00da\u00e4\u00e8\u00fc"
			+ "\u00fc\u0103\u00f0e");
	public static final String STRING_Z = StringDecoder.decode("s\u0102\u00ea\u00cf\u00fce");
	public static final String STRING_AA = StringDecoder.decode("s\u0100\u0108\u00d3\u00f6\u010b\u00ea\u00ed\u00e9\u00f6\u00f4e");
	public static final String STRING_AB = StringDecoder.decode("s\u0107\u00ff\u00e3\u00ff\u010c\u00f3e");
	public static final String STRING_AC = StringDecoder.decode("s\u00e7\u00f5\u00ba\u00e4\u00dee");
	public static final String STRING_AD = StringDecoder.decode("s\u0110\u010a\u00cf\u0107\u010b\u00a5\u00eb\u00e5\u00fa\u0104"
			+ "\u00f2\u0112\u00ff\u00bce");
	public static final String STRING_AE = StringDecoder.decode("s\u0106\u00f9\u00dd\u0103\u00c5\u00f5\u00e7\u00e7\u00b7\u00f3"
			+ "\u00ee\u0113e");
	public static final String STRING_AF = StringDecoder.decode("s\u0100\u0106\u009e\u00c3\u0107\u00f3\u00e0\u00ae\u00ed\u00f0"
			+ "\u0101e");
	public static final String STRING_AG = StringDecoder.decode("s\u0100\u0106\u009f\u00c3\u0107\u00f3\u00e0\u00ae\u00ed\u00f0"
			+ "\u0101e");
	public static final String STRING_AH = StringDecoder.decode("s\u0100\u0106e");
	public static final String STRING_AI = StringDecoder.decode("s\u00cb\u0106\u00dc\u00fc\u00c5\u00e9\u00da\u00f4e");
	public static final String STRING_AJ = StringDecoder.decode("s\u00cb\u0100\u00de\u00fc\u00c5\u00e9\u00da\u00f4e");
	public static final String STRING_AK = StringDecoder.decode("s\u00cb\u00f7\u00de\u0100e");
	public static final String STRING_AL = StringDecoder.decode("s\u00cb\u010a\u00db\u0105e");
	public static final String STRING_AM = StringDecoder.decode("s\u00ce\u00c4\u00d2\u00f6\u010be");
	public static final String STRING_AN = StringDecoder.decode("s\u010d\u00f7\u00d1\u0100\u00f8\u00ec\u00de\u00bae");
	public static final String STRING_AO = StringDecoder.decode("s\u5c26\u895b\u5bfa\u62a5e");
	/**
	 * STRING_AT_3 is declared with this same encoded literal, so the two fields are filled by
	 * separate decode calls on equal input.
	 */
	public static final String STRING_AP = StringDecoder.decode("s\u010a\u00fb\u00e1\u0108\u00f8\u00ec\u00dee");
	public static final String STRING_AQ = StringDecoder.decode("s\u0114\u00ff\u00d4\u00fee");
	/**
	 * ALTERNATE_PROXY_APN is an alias of this field. Its literal and those of STRING_AS and
	 * STRING_AT end with the same three encoded characters, but the three are otherwise decoded
	 * independently.
	 */
	public static final String STRING_AR = StringDecoder.decode("s\u0100\u010a\u00e5\u00f6\u0107e");
	/**
	 * FIRST_PROXY_APN at the bottom copies this field's reference. Reading it from another class
	 * first triggers initialization of the whole class, so this field and every other one are
	 * decoded before the alias value is returned.
	 */
	public static final String STRING_AS = StringDecoder.decode("s\u0100\u0103\u00e5\u00f6\u0107e");
	/**
	 * SECOND_PROXY_APN aliases this field, and its value is fixed once class initialization
	 * assigns this field.
	 */
	public static final String STRING_AT = StringDecoder.decode("s\u00d0\u00fd\u00e5\u00f6\u0107e");
	/**
	 * THIRD_PROXY_APN aliases this field. Because the alias is declared later, it sees the value
	 * already assigned here.
	 */
	public static final String STRING_AU = StringDecoder.decode("s\u0112\u0104\u00d7\u010c\u00f8\u00f5e");
	public static final String STRING_AV = StringDecoder.decode("s\u00cc\u00fa\u00cf\u0109\u00f8\u00b4\u00dd\u00e1\u00fd\u00f0e");
	public static final String STRING_AW = StringDecoder.decode("s\u0100\u00fe\u00db\u0104\u00fb\u00a5\u00b0\u00b7\u00c0e");
	public static final String STRING_AX = StringDecoder.decode("s\u0100\u0105\u00dc\u0109\u00fc\u00f3\u00ed\u00ba\u00b8\u00be"
			+ "\u00f1\u010e\u0102\u0109\u0107\u00f9\u00e4\u00d9\u00e5\u00bd\u00e7\u00f0\u010f"
			+ "\u00ec\u00f7\u0104\u00e3\u00fee");
	public static final String STRING_AY = StringDecoder.decode("s\u00ea\u0105\u00d0\u00fe\u0103\u00ea\u0099\u00d3\u00f8\u00fb"
			+ "\u0102\u0113\u00f4\u010a\u0109e");
	public static final String STRING_AZ = StringDecoder.decode("s\u010f\u00fb\u00df\u010a\u00fc\u00f8\u00ed\u00c9\u00ede");
	public static final String STRING_AA_2 = StringDecoder.decode("s\u00fe\u00fa\u00e4\u00fa\u0109\u00f9\u00c2\u00e4e");
	public static final String STRING_AB_2 = StringDecoder.decode("s\u0100\u0106\u008e\u0108\u010b\u00e6\u00ed\u00f5\u00eee");
	public static final String STRING_AC_2 = StringDecoder.decode("s\u0106\u0109\u00b2\u0104\u010e\u00f3\u00e5\u00ef\u00ea"
			+ "\u00f3\u00f6\u010d\u00f2e");
	public static final String STRING_AD_2 = StringDecoder.decode("s\u0110\u00fe\u00dd\u0107\u010b\u00e8\u00ee\u00f4e");
	public static final String STRING_AE_2 = StringDecoder.decode("s\u00ef\u00fb\u00d1\u00fa\u0100\u00fb\u00de\u00f2e");
	public static final String STRING_AF_2 = StringDecoder.decode("s\u0101\u00dc\u00d7\u0103\u0100\u00f8\u00e1e");
	/**
	 * STRING_AG_2 and STRING_AH_2 share their first two encoded characters after the opening one,
	 * and STRING_AI_2, STRING_AJ_2 and STRING_AD_3 share their last two. None of this overlap is
	 * used by this class.
	 */
	public static final String STRING_AG_2 = StringDecoder.decode("s\u7156\u5291\u62c1\u5f95e");
	public static final String STRING_AH_2 = StringDecoder.decode("s\u7156\u5291\u5bf7\u895ae");
	public static final String STRING_AI_2 = StringDecoder.decode("s\u6c00\u57be\u4e79\u9012e");
	public static final String STRING_AJ_2 = StringDecoder.decode("s\u7f84\u7f83\u4e79\u9012e");
	public static final String STRING_AK_2 = StringDecoder.decode("s\u4ea8\u9013\u5bfa\u62a5e");
	/**
	 * This literal and STRING_AM_2's match for the first seven encoded characters after the
	 * opening one and then diverge. Each is decoded separately.
	 */
	public static final String STRING_AL_2 = StringDecoder.decode("s\u7fee\u7f72\u5f70\u5ecd\uffa3\u4e90\u8ff6\u7f48\u6bebe");
	public static final String STRING_AM_2 = StringDecoder.decode("s\u7fee\u7f72\u5f70\u5ecd\uffa3\u4e90\u8ff6\u6702\u50e5e");
	public static final String STRING_AN_2 = StringDecoder.decode("s\u61bc\u8cb8\u6116\u5c8ee");
	public static final String STRING_AO_2 = StringDecoder.decode("s\u7721\u65c5\u636f\uff96e");
	public static final String STRING_AP_2 = StringDecoder.decode("s\u00e5\u00df\uff7a\u62a6\u52b1\u4e90\u8ff6\u5c09\u894e"
			+ "\u4f15e");
	public static final String STRING_AQ_2 = StringDecoder.decode("s\uffa9\u61b5\u8a37\u4ea2\u95b0\uff91\u72f2\u618f\u6431"
			+ "\u83df\u7f66\u4fff\uff8c\u4ea6\u9018\u57ba\u57c3\uff8fe");
	public static final String STRING_AR_2 = StringDecoder.decode("s\u52a3\u4f41\u7f47\u67a0\u5462e");
	public static final String STRING_AS_2 = StringDecoder.decode("s\u7fee\u7f72\u9042\u5773\u6644\u713e\u65e9\u63ee\u4e96\u6bf2"
			+ "\u78fbe");
	public static final String STRING_AT_2 = StringDecoder.decode("s\u67aa\u5337\u56d6\u4ea2\u65c6\u6386\u6626\u7139\uff95\u925c"
			+ "\u663d\u4eaa\u9008e");
	public static final String STRING_AU_2 = StringDecoder.decode("s\u00f0\u00da\u53cf\u5bed\u513f\u7aff\u966d\u4e8d\u8e3c"
			+ "\uff9b\u8c84\u52bf\u96ef\u4e9b\u4f36\u6611\u4f79\u4ec0\u5480\u521b\u9250\u8c56"
			+ "\uff99e");
	public static final String STRING_AV_2 = StringDecoder.decode("s\u54aa\u7a86e");
	/**
	 * developerLabel aliases this field. Because the decoded value is set at runtime, changing
	 * this literal changes what that alias returns without any edit to the alias line.
	 */
	public static final String STRING_AW_2 = StringDecoder.decode("s\u7d18\u5821e");
	/**
	 * versionLabel aliases this field.
	 */
	public static final String STRING_AX_2 = StringDecoder.decode("s\u72e5\u67c2e");
	/**
	 * sizeLabel aliases this field.
	 */
	public static final String STRING_AY_2 = StringDecoder.decode("s\u59c4\u5ca5e");
	public static final String STRING_AZ_2 = StringDecoder.decode("s\u8c8a\u8a96e");
	/**
	 * updateLabel aliases this field.
	 */
	public static final String STRING_AA_3 = StringDecoder.decode("s\u6693\u968ae");
	/**
	 * descriptionLabel aliases this field.
	 */
	public static final String STRING_AB_3 = StringDecoder.decode("s\u7c1d\u4f61e");
	/**
	 * privacyTitle aliases this field. Its concatenated literal reaches decode as one joined
	 * string.
	 */
	public static final String STRING_AC_3 = StringDecoder.decode("s\u4ea8\u9013\u4ef4\u6bf9\u5f2b\u75ad\u76fd\u75a8\u62c0\u9067"
			+ "\u4e98\u901c\u4f11e");
	/**
	 * downloadText aliases this field.
	 */
	public static final String STRING_AD_3 = StringDecoder.decode("s\u51ea\u8dcf\u4e79\u9012e");
	public static final String STRING_AE_3 = StringDecoder.decode("s\u62f0\u5f96e");
	public static final String STRING_AF_3 = StringDecoder.decode("s\u0105\u010a\u00e2\u0105\u00d1\u00b4\u00a8\u00e3\u00b7"
			+ "\u00fd\u00f6\u010d\u00f0\u00fd\u010a\u0102\u00b1\u00d8\u00e0\u00bd\u00e4\u00e5"
			+ "\u0105\u00e7\u00f9\u00c4\u00e4\u00fd\u00fb\u00bd\u00dc\u00e4\u0111\u00ff\u00dd"
			+ "\u0103e");
	public static final String STRING_AG_3 = StringDecoder.decode("s\u0105\u010a\u00e2\u0105\u00d1\u00b4\u00a8\u00e1\u00ed"
			+ "\u00fc\u00f6\u010d\u00b9\u0109\u0104\u00f8\u00e8\u00d7\u00e1\u0106\u00b1\u00e4"
			+ "\u0106\u00ad\u00ec\u00f9\u00ef\u0103\u00f9\u00be\u00ed\u00e4\u00fe\u00fa\u009c"
			+ "\u00f6\u00fa\u00f9\u00e2\u00ef\u00f7e");
	public static final String STRING_AH_3 = StringDecoder.decode("s\u00cd\u00c7\u00a0\u00c8\u00cb\u00ba\u00af\u00b7\u00c1"
			+ "\u00c8\u00ee\u0101\u00ee\u00ff\u0100\u00f0\u00b3\u00a6\u00a4\u00c1\u00b7\u00b6"
			+ "\u00ce\u00b5\u00c3\u00ce\u00e3\u00fc\u00ee\u00f3\u00e0\u00e7e");
	public static final String STRING_AI_3 = StringDecoder.decode("s\u0106\u0109\u00cd\u0108\u0110\u00f8\u00ed\u00e5\u00f6\u00f0"
			+ "\u00fd\u010fe");
	public static final String STRING_AJ_3 = StringDecoder.decode("s\u010f\u010b\u00dc\u0103\u0100\u00f3\u00e0\u00df\u00ea"
			+ "\u00ff\u00fd\u00fe\u00f9\u00fc\u0108\u00efe");
	public static final String STRING_AK_3 = StringDecoder.decode("s\u0110\u010a\u009c\u00f9\u00f8\u00f9e");
	public static final String STRING_AL_3 = StringDecoder.decode("s\u0111\u010f\u00de\u00fae");
	public static final String STRING_AM_3 = StringDecoder.decode("s\u010d\u00f7\u00d1\u0100\u0105\u00e6\u00e6\u00e5e");
	public static final String STRING_AN_3 = StringDecoder.decode("s\u0106\u0104\u00e2\u00fd\u00fc\u00cb\u00da\u00e3\u00ee"
			+ "\u00e3\u0106\u010f\u00f0e");
	public static final String STRING_AO_3 = StringDecoder.decode("s\u010a\u010b\u00e1\u0109\u00b7\u00b6\u00a9\u00a0\u00f6"
			+ "\u00f8\u00fb\u0114\u00ff\u0100\u00bb\u00fd\u00eb\u00e4\u00e9\u00ae\u00f7\u00e9"
			+ "\u00fd\u009e\u00fe\u00f8\u00f4\u00ff\u00f0\u00fd\u009b\u00e2\u0101e");
	public static final String STRING_AP_3 = StringDecoder.decode("s\u0119\u00b9\u0098e");
	public static final String STRING_AQ_3 = StringDecoder.decode("s\u0103\u00ff\u00da\u00fa\u00e7\u00e6\u00ed\u00e8e");
	public static final String STRING_AR_3 = StringDecoder.decode("s\u0111\u00f7\u00d5e");
	public static final String STRING_AS_3 = StringDecoder.decode("s\u0111\u00fe\u00d3\u00b5\u0104\u00e6\u00e2\u00ee\u00a9"
			+ "\u0103\u00ff\u0104\u00ec\u00ff\u00bb\u00f3\u00e7\u0095\u00db\u0101\u00a3e");
	/**
	 * This literal is identical to STRING_AP's. The two fields hold the results of two independent
	 * decode calls on the same input.
	 */
	public static final String STRING_AT_3 = StringDecoder.decode("s\u010a\u00fb\u00e1\u0108\u00f8\u00ec\u00dee");
	public static final String STRING_AU_3 = StringDecoder.decode("s\u0112\u0108\u00d7e");
	public static final String STRING_AV_3 = StringDecoder.decode("s\u0113\u00ff\u00e1\u00fe\u00f9\u00ee\u00e5\u00e9\u00fd"
			+ "\u0108e");
	public static final String STRING_AW_3 = StringDecoder.decode("s\u0101\u00fb\u00e1\u00f8\u0109\u00ee\u00e9\u00f4\u00f2"
			+ "\u00fe\u00fbe");
	public static final String STRING_AX_3 = StringDecoder.decode("s\u0105\u00ff\u00dc\u0109e");
	public static final String STRING_AY_3 = StringDecoder.decode("s\u010a\u00ff\u00db\u00fa\u010b\u00fe\u00e9\u00e5e");
	/**
	 * After compile-time concatenation this literal is identical to STRING_BQ_2's, even though the
	 * two are split at different points across source lines.
	 */
	public static final String STRING_AZ_3 = StringDecoder.decode("s\u00fe\u0106\u00de\u0101\u0100\u00e8\u00da\u00f4\u00f2"
			+ "\u00fe\u00fb\u00ce\u0101\u0109\u00ff\u00b8\u00e4\u00e3"
			+ "\u00d6\u0100\u00f2\u00ea\u00fc\u00ac\u00fb\u00f6\u00e5"
			+ "\u0105\u00ec\u00f6\u00e0\u00ae\u00fe\u0108\u00d1\u00fd\u0100\u00fb\u00dee");
	public static final String STRING_BA = StringDecoder.decode("s\u0111\u00ff\u00e2\u0101\u00fce");
	public static final String STRING_BB = StringDecoder.decode("s\u0111\u00fb\u00e6\u0109\u00c6\u00f5\u00e5\u00e1\u00f2\u00fde");
	public static final String STRING_BC = StringDecoder.decode("s\u00de\u00f9\u00d1\u00fa\u0107\u00f9\u00a6\u00d2\u00ea"
			+ "\u00fd\u00f4\u0104\u00fee");
	public static final String STRING_BD = StringDecoder.decode("s\u00e0\u0105\u00dc\u0109\u00fc\u00f3\u00ed\u00ad\u00db\u00f0"
			+ "\u00fb\u0106\u00f0e");
	public static final String STRING_BE = StringDecoder.decode("s\u00f8\u00c3\u009d\u00f2e");
	public static final String STRING_BF = StringDecoder.decode("s\u00de\u00f9\u00d1\u00fa\u0107\u00f9e");
	/**
	 * This is the longest argument in the class. The compiler stores the joined constant as a
	 * single class-file string entry, which must stay within 65535 bytes in modified UTF-8. This
	 * one is far below that, and the line breaks inside the concatenation add no characters.
	 */
	public static final String STRING_BG = StringDecoder.decode("s\u0106\u0103\u00cf\u00fc\u00fc\u00b4\u00e0\u00e9\u00ef\u00bb"
			+ "\u00ad\u0108\u00f8\u00fc\u0102\u00ef\u00b2\u00df\u00e2"
			+ "\u00f3\u00ea\u00ad\u00b8\u00e7\u00f8\u00f6\u00e9\u00ff"
			+ "\u00ba\u00ff\u00e5\u00f1\u0102\u00fd\u009a\u00b5\u0100\u00f2\u00da\u00e7"
			+ "\u00ee\u00be\u00fd\u0109\u00fb\u0100\u0102\u00b6\u00a3\u00d6\u00e2\u00fe"
			+ "\u00ef\u00ea\u00fb\u00df\u00ff\u00fe\u00f1\u0108\u00ba\u0107\u00a8\u00f4\u0105"
			+ "\u0105\u00d1\u0100\u010e\u00e6\u00ef\u00e5\u00b6\u00f5\u00f9\u0100\u00fe\u0103"
			+ "\u00c7\u00aa\u00e4\u00e5\u00e2\u00fa\u00ec\u00e4\u00f9\u00f2\u00f4\u0104"
			+ "\u00f0\u00c9\u0103\u00f0\u00e8\u00ed\u00c8\u010e\u00db\u0101\u00c3\u00a5\u00da"
			+ "\u00f0\u00f9\u00fb\u00f6\u0102\u00ec\u010f\u0104\u00f9\u00f1\u00a4\u00e8\u00fc"
			+ "\u00e7\u00af\u0105\u00f1\u00b8\u010d\u00f2\u010d\u00ef\u00fe\u00de\u00f6\u010a"
			+ "\u00fb\u00dc\u0109\u00c3\u00a5\u00da\u00f0\u00f9\u00fb\u00f6\u0102\u00ec\u010f"
			+ "\u0104\u00f9\u00f1\u00a4\u00ea\u00bb\u00f0\u00f4\u00c5\u00f6\u00ed\u00f6\u00f2"
			+ "\u00c6\u00ab\u00f0\u00eb\u00f1\u0109\u00ff\u00d1\u00f6\u010b\u00ee\u00e8\u00ee"
			+ "\u00b8\u0107\u00ba\u010c\u00fe\u00c8\u00fc\u00fa\u00f3\u00e1\u00db\u00f1\u00e4"
			+ "\u00f5\u0101\u00ed\u00f9\u00c1\u00a2\u00fb\u00fb\u00ff\u00e7\u00ea\u0100\u00f7"
			+ "\u00e2\u00fe\u0106\u00f3\u00a8\u00f6\u00f7\u00f3\u00bb\u010c\u00fe\u00c8\u0100"
			+ "\u0102\u00e6\u00da\u00de\u00ba\u00a3\u00e2\u0108\u00ee\u00f7\u00fe\u00e5\u00fb"
			+ "\u00ff\u00f8\u00ea\u00ef\u00cc\u010c\u00dc\u00f9\u00c5\u00f2\u00ec\u00ad\u00f9"
			+ "\u00fe\u0104\u0104\u00fd\u010b\u010a\u00f3\u00f1\u00e9\u009e\u00ae\u00e4\u00f1"
			+ "\u0108\u00ea\u00f4\u00f8\u00e3\u010e\u00f4\u00fe\u00e9\u00b0\u010a\u0109\u00e5"
			+ "\u0104\u0109\u00e9\u00a5\u00a0\u00b3\u00be\u00b7e");
	public static final String STRING_BH = StringDecoder.decode("s\u00de\u00f9\u00d1\u00fa\u0107\u00f9\u00a6\u00cc\u00ea\u00fd"
			+ "\u00f4\u0114\u00ec\u0102\u0100e");
	public static final String STRING_BI = StringDecoder.decode("s\u0117\u00fe\u009b\u00d8\u00e5e");
	public static final String STRING_BJ = StringDecoder.decode("s\u00e0\u00fe\u00cf\u0107\u010a\u00ea\u00ede");
	public static final String STRING_BK = StringDecoder.decode("s\u00f2\u00ea\u00b4\u00c2\u00cfe");
	public static final String STRING_BL = StringDecoder.decode("s\u00ff\u010f\u00e2\u00fa\u010a\u00c2e");
	public static final String STRING_BM = StringDecoder.decode("s\u00ef\u00f7\u00dc\u00fc\u00fce");
	public static final String STRING_BN = StringDecoder.decode("s\u00ff\u010f\u00e2\u00fa\u010a\u00c2\u00a9\u00ade");
	public static final String STRING_BO = StringDecoder.decode("s\u00f2\u0109\u00d3\u0107\u00c4\u00c6\u00e0\u00e5\u00f7\u0103e");
	/**
	 * As with STRING_BG, these pieces form one constant argument, and decode sees only the joined
	 * string, never the separate pieces.
	 */
	public static final String STRING_BP = StringDecoder.decode("s\u00ea\u0105\u00e8\u00fe\u0103\u00f1\u00da\u00af\u00bd\u00bd"
			+ "\u00bd\u00bf\u00b3\u00fe\u010a\u00f7\u00f3\u00d6\u00e6"
			+ "\u00f7\u00e5\u00ed\u00fd\u00b9\u00ab\u00e2\u00d5\u00e3\u00d0"
			+ "\u00af\u00b3\u00af\u00cd\u00d1\u008e\u00ec\u0100\u00f3"
			+ "\u00dd\u00ef\u0100\u0102\u00ad\u00ed\u00df\u00bb\u00d0\u00b8\u00b5\u00b0\u0092"
			+ "\u00e2\u00f5\u00ea\u00fc\u00e3\u00f9\u0109\u00b1\u00ce\u00b9\u00bf\u00b6\u00a1"
			+ "\u00cb\u00e4\u00b3\u00e9\u00b7\u00c8\u00c5\u00d2\u00a9\u00c0\u00bb"
			+ "\u00d0\u00b9\u00cf\u00ce\u00bc\u00b5\u00b0\u0092\u00bc\u00d1\u00c6\u00ec\u009e"
			+ "\u00ce\u00e1\u00d4\u00ba\u00bd\u00bd\u00ab\u00af\u00d2"
			+ "\u00c6\u00a5\u00c7\u00ce\u00c0\u0099\u00ae\u00d7\u00d4\u00e1\u00bf"
			+ "\u00ce\u00e7\u00ed\u00aa\u00b6\u00a3\u00a2\u00bc\u00b3"
			+ "\u00b5\u00cd\u00ae\u00c1\u00c3\u00b5\u00ca\u00c6\u00af"
			+ "\u00a9\u00cf\u00e2\u00ea\u008e\u00d8\u00e3\u00d7\u0099"
			+ "\u00b3\u00b7\u00bf\u00bb\u00d3\u00c0\u00cb\u00d1\u00b8\u00b5\u00a6\u00a7\u00c0"
			+ "\u00be\u00a1\u00c6\u00cc\u00d0\u00e9\u00a2\u00dd\u00d7"
			+ "\u00e1\u009b\u00b4\u00cb\u00cb\u009c\u00c8\u00c7\u00bc\u00ab\u00b9"
			+ "\u00b2e");
	public static final String STRING_BQ = StringDecoder.decode("s\u00e0\u0105\u00dc\u0103\u00fc\u00e8\u00ed\u00e9\u00f8\u00fde");
	public static final String STRING_BR = StringDecoder.decode("s\u00e8\u00fb\u00d3\u0105\u00c4\u00c6\u00e5\u00e9\u00ff\u00f4e");
	public static final String STRING_BS = StringDecoder.decode("s\u00ea\u00da\u00a3e");
	public static final String STRING_BT = StringDecoder.decode("s\u00f8\u00e2e");
	/**
	 * PROXY_SCHEME aliases this field. The four encoded characters between its opening and closing
	 * characters also open the literals of STRING_AF_3, STRING_AG_3 and STRING_BC_2.
	 */
	public static final String STRING_BU = StringDecoder.decode("s\u0105\u010a\u00e2\u0105e");
	/**
	 * QUEUE_NAME_PREFIX aliases this field, so any code that builds names from that prefix depends
	 * on this literal decoding without error during class initialization.
	 */
	public static final String STRING_BV = StringDecoder.decode("s\u00e5\u010a\u00e2\u0105\u00da\u00f4\u00e7\u00ee\u00ee\u00f2"
			+ "\u0101\u0108\u00fa\u0109\u00ec\u00ff\u00e8\u00ea\u00d7"
			+ "\u00cee");
	/**
	 * FOURTH_PROXY_APN aliases this field. Its literal starts with the whole of STRING_AR's apart
	 * from the closing character.
	 */
	public static final String STRING_BW = StringDecoder.decode("s\u0100\u010a\u00e5\u00f6\u0107\u00bf\u00dc\u00e4\u00f6\u00f0e");
	/**
	 * themeColor aliases this field.
	 */
	public static final String STRING_BX = StringDecoder.decode("s\u00c0\u00cb\u00a0\u00ce\u00ce\u00e7\u00dee");
	public static final String STRING_BY = StringDecoder.decode("s\u00e1\u00db\u00c1e");
	public static final String STRING_BZ = StringDecoder.decode("s\u0106\u0104\u00e4\u00f6\u0103\u00ee\u00dd\u00a0\u00f7\u00f8"
			+ "\u00fb\u0104\u00ab\u010b\u00fc\u00fe\u00e6\u00dd\u00ace");
	public static final String STRING_BA_2 = StringDecoder.decode("s\u00c2\u00be\u00ca\u00f9\u00c1\u00aee");
	public static final String STRING_BB_2 = StringDecoder.decode("s\u00f9\u00fa\u0099e");
	public static final String STRING_BC_2 = StringDecoder.decode("s\u0105\u010a\u00e2\u0105\u00d1\u00b4\u00a8\u00e9"
			+ "\u00f6\u00f6\u00bb\u010d\u00f4\u0109\u0100\u00ec\u00f2"
			+ "\u00ed\u00a0\u00f1\u00f1\u00b0\u00fc\u00df\u00ff\u00c4\u00e5\u00c9\u00bc\u00bd"
			+ "\u00ab\u00af\u00d6\u00c5\u009f\u00c5\u00c5\u00e9\u00da\u00f4e");
	public static final String STRING_BD_2 = StringDecoder.decode("s\u00ce\u00c6\u009c\u00f9\u00f8\u00f9e");
	public static final String STRING_BE_2 = StringDecoder.decode("s\u00ce\u00c4\u009e\u00c3\u00ca\u00b4e");
	public static final String STRING_BF_2 = StringDecoder.decode("s\u010d\u0108\u00dd\u00fc\u0109\u00ea\u00ec\u00f3e");
	public static final String STRING_BG_2 = StringDecoder.decode("s\u00fe\u00f8\u00dd\u0107\u010be");
	public static final String STRING_BH_2 = StringDecoder.decode("s\u00ea\u00e9e");
	/**
	 * This literal exactly repeats STRING_S's, so the two fields hold separately decoded results
	 * of the same input.
	 */
	public static final String STRING_BI_2 = StringDecoder.decode("s\u0103\u00ff\u00da\u00fae");
	public static final String STRING_BJ_2 = StringDecoder.decode("s\u010f\u010de");
	/**
	 * PARAMETER_CHARSET aliases this field.
	 */
	public static final String STRING_BK_2 = StringDecoder.decode("s\u00cb\u00c4\u009ce");
	public static final String STRING_BL_2 = StringDecoder.decode("s\u00fe\u0104\u00d2\u0107\u0106\u00ee\u00dd\u00ae\u00f7"
			+ "\u00f4\u0101\u00cd\u00ee\u010a\u0109\u00f8\u00b1\u00b8"
			+ "\u00c1\u00dc\u00d1\u00c6\u00db\u00d2\u00d4\u00eb\u00cb\u00ee\u00e4\u00ee"
			+ "\u00be\u00c9\u00de\u00e4\u00b5\u00dae");
	public static final String STRING_BM_2 = StringDecoder.decode("s\u0103\u00ff\u00da\u00fa\u0105\u00e6\u00e6\u00e5e");
	public static final String STRING_BN_2 = StringDecoder.decode("s\u0112\u0104\u00d9\u0103\u0106\u00fc\u00e7e");
	public static final String STRING_BO_2 = StringDecoder.decode("s\u0111\u0108\u00e3\u00fae");
	public static final String STRING_BP_2 = StringDecoder.decode("s\u010b\u010b\u00da\u0101e");
	/**
	 * This literal equals STRING_AZ_3's after concatenation. Only the final split differs, with
	 * its last encoded character moved onto its own source line.
	 */
	public static final String STRING_BQ_2 = StringDecoder.decode("s\u00fe\u0106\u00de\u0101\u0100\u00e8\u00da\u00f4\u00f2"
			+ "\u00fe\u00fb\u00ce\u0101\u0109\u00ff\u00b8\u00e4\u00e3"
			+ "\u00d6\u0100\u00f2\u00ea\u00fc\u00ac\u00fb\u00f6\u00e5"
			+ "\u0105\u00ec\u00f6\u00e0\u00ae\u00fe\u0108\u00d1\u00fd\u0100\u00fb"
			+ "\u00dee");
	public static final String STRING_BR_2 = StringDecoder.decode("s\u00ff\u010f\u00e2\u00fa\u010ae");
	public static final String STRING_BS_2 = StringDecoder.decode("s\u00e8\u00db\u00c7e");
	public static final String STRING_BT_2 = StringDecoder.decode("s\u00ed\u00e8\u00b7\u00e2\u00d8\u00d7\u00d2e");
	public static final String STRING_BU_2 = StringDecoder.decode("s\u00f1\u00db\u00c6\u00e9e");
	public static final String STRING_BV_2 = StringDecoder.decode("s\u00e6\u00e4\u00c2\u00da\u00de\u00ca\u00cbe");
	public static final String STRING_BW_2 = StringDecoder.decode("s\u00e9\u00e5\u00bc\u00dce");
	public static final String STRING_BX_2 = StringDecoder.decode("s\u00e1\u00db\u00b4\u00d6\u00ec\u00d1\u00cde");
	public static final String STRING_BY_2 = StringDecoder.decode("s\u00c6\u00d1e");
	public static final String STRING_BZ_2 = StringDecoder.decode("s\u00e1\u00e8\u00bd\u00e5e");
	public static final String STRING_CA = StringDecoder.decode("s\u00f1\u00d7\u00b0\u00e1\u00dce");
	public static final String STRING_CB = StringDecoder.decode("s\u00e6\u00dce");
	public static final String STRING_CC = StringDecoder.decode("s\u00e2\u00ee\u00b7\u00e8\u00eb\u00d8e");
	public static final String STRING_CD = StringDecoder.decode("s\u00e0\u00e8\u00b3\u00d6\u00eb\u00cae");

	/**
	 * From here down, each field copies the reference held by a decoded field above it. Java
	 * rejects reading a static field by its simple name in an initializer that comes before its
	 * declaration. Moving these lines above their sources would therefore fail to compile rather
	 * than leave them null.
	 */
	public static final String FIRST_PROXY_APN = STRING_AS;
	public static final String SECOND_PROXY_APN = STRING_AT;
	public static final String THIRD_PROXY_APN = STRING_AU;
	public static final String FOURTH_PROXY_APN = STRING_BW;
	/**
	 * Renaming or removing a source field above breaks these aliases at compile time. Reordering
	 * source fields among themselves does not, as long as each stays above the aliases that name
	 * it.
	 */
	public static final String DEFAULT_PROXY_HOST = STRING_M;
	public static final String ALTERNATE_PROXY_APN = STRING_AR;
	public static final String ALTERNATE_PROXY_HOST = STRING_N;
	public static final String PROXY_SCHEME = STRING_BU;
	public static final String PARAMETER_CHARSET = STRING_BK;
	public static final String QUEUE_NAME_PREFIX = STRING_BV;
	/**
	 * These fields use lowercase names, unlike the block above, but they behave the same way:
	 * public static final references fixed once at class initialization and shared with their
	 * source fields.
	 */
	public static final String themeColor = STRING_BX;
	public static final String developerLabel = STRING_AW_2;
	public static final String updateLabel = STRING_AA_3;
	public static final String versionLabel = STRING_AX_2;
	public static final String sizeLabel = STRING_AY_2;
	public static final String descriptionLabel = STRING_AB_3;
	public static final String privacyTitle = STRING_AC_3;
	public static final String downloadText = STRING_AD_3;
}
