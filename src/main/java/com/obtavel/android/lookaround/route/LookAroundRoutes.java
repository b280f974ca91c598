package com.obtavel.android.lookaround.route;

/**
 * 逛逛页面路由常量管理类
 *
 * 管理路由地址和参数 key。
 */
public class LookAroundRoutes {

    // ==================== 图片/视频详情路由 ====================

    /** 图片详情列表页路由地址 */
    public static final String PICTURE_DETAIL_LIST_PATH = "/look/around/picture/detail/list";

    /** 视频详情页路由地址 */
    public static final String VIDEO_DETAIL_PATH = "/look/around/video/detail";

    // ==================== 编辑页路由 ====================

    /** 编辑页路由地址 */
    public static final String EDIT_PATH = "/look/around/edit";

    // ==================== 路由参数 Key ====================

    /** 通用 Bundle 参数 key */
    public static final String BUNDLE_KEY = "bundle";

}
