/*
 * Names the files that a skin package must contain after extraction, and the package's zip suffix.
 */
package com.obtavel.android.util.skin;

public class SkinConstants {

	/**
	 * 皮肤文件内图片、字体配置等
	 */
	public static final String BG_MODULE_IMAGE = "bg_module.png";

	public static final String BG_BANNER_IMAGE = "bg_banner.png";

	public static final String CUNJI_ICON = "icon_cunji.png";

	public static final String PRODUCT_RANK_ICON = "icon_product_rank.png";

	public static final String PUSH_CALENDAR_ICON = "icon_push_calendar.png";
	
	public static final String CLASSROOM_ICON = "icon_zol_classroom.png";
	
	public static final String PRODUCT_GOOD_SAY_ICON = "icon_product_good_say.png";

	/**
	 * This manifest is read by SkinUtil as JSON: a "module" object with "font_color" and
	 * "font_size". A skin folder counts as complete only if the color parses.
	 */
	public static final String COLOR_FONT_MANIFEST_NAME = "color_font_manifest.txt";

	/**
	 * 皮肤zip文件的后缀
	 */
	public static final String ZIP_EXTENSION = ".zip";

	/**
	 * 应用加载皮肤所需要的文件的集合。包括图片和字体文件配置等。
	 */
	public static final String[] REQUIRED_SKIN_FILES = new String[] {
			BG_MODULE_IMAGE, BG_BANNER_IMAGE, CUNJI_ICON, PRODUCT_RANK_ICON,
			PUSH_CALENDAR_ICON, CLASSROOM_ICON, PRODUCT_GOOD_SAY_ICON, COLOR_FONT_MANIFEST_NAME };
}
