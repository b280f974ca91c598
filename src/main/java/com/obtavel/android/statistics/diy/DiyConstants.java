/*
 * Holds the string keys used by diy statistics events. These cover module and channel names, page
 * and section names, element names for actions such as select, delete and count changes, and the
 * names of ranking lists. configurationList, priceList and accessoryList have the same values as
 * the strings DiyValueMapper.toListTypeKey returns. The mapper writes those values as literals
 * rather than reading these fields.
 */
package com.obtavel.android.statistics.diy;

/**
 * Constants for diy statistics.
 */

public class DiyConstants {

    public static final String delete = "delete";//删除

    public static final String rankTab = "rank_tab";//排行榜tab

    public static final String tabLocalPrefix = "tab_local_";//排行榜tab

    /**
     * rankTabType appears in three forms, plain and with from_ and to_ prefixes, so one value can
     * be logged on either side of an event.
     */
    public static final String fromRankTabType = "from_rank_tab_type";

    public static final String rankTabType = "rank_tab_type";

    public static final String toRankTabType = "to_rank_tab_type";

    public static final String accessoriesProLocalPrefix = "accessories_pro_local_";//热门配件，查看配件

    public static final String selectAccessoriesPro = "select_accessories_pro";//加入配置

    public static final String deleteAccessoriesPro = "delete_accessories_pro";//删除配件

    public static final String unselectAccessoriesPro = "unselect_accessories_pro";//标题取消选择

    public static final String countAdd = "count_add";//增加数量

    public static final String countReduce = "count_reduce";//减少数量

    public static final String submit = "submit";//立即查看

    //diy
    public static final String description = "description";

    /**
     * This is the module name for every Diy*Events class. The description and list events also use
     * it as the channel.
     */
    public static final String diy = "diy";
    // 频道
    public static final String diyDetail = "diy_detail";

    public static final String preview = "preview";//预览

    public static final String publish = "publish";//发布

    public static final String roll = "roll";//滚动

    //配置
    public static final String myConfiguration = "my_configuration";//我的配置

    public static final String rank = "rank";//排行榜

    public static final String rankList = "rank_list";//排行榜列表

    public static final String selectedConfiguration = "selected_configuration";//选中的配置

    public static final String urlLink = "url_link";//轮播url

    public static final String diyCourse = "diy_course";

    //配置列表
    public static final String diyList = "diy_list";

    //选择配置
    public static final String configuration = "configuration";

    /**
     * Like tabLocalPrefix and accessoriesProLocalPrefix, this ends in "_local_".
     */
    public static final String diyListLocalPrefix = "diy_list_local_";

    public static final String price = "price";//价格榜

    public static final String accessory = "accessory";//热门配件榜

    public static final String clickAccessoriesPro = "click_accessories_pro";//查看配件

    public static final String hotPro = "hot_pro";//热榜

    public static final String configurationList = "configuration_list";//配置类型榜

    public static final String priceList = "price_list";//价格配置榜

    /**
     * Same value as the fallback key that DiyValueMapper.toListTypeKey returns for unmatched
     * labels.
     */
    public static final String accessoryList = "accessory_list";

    public static final String hotProList = "hot_pro_list";//热榜

    public static final String hotList = "hot_list";//热门榜

    public static final String favorite = "favorite";//我收藏的配置

    public static final String draft = "draft";//草稿箱

    public static final String edit = "edit";//编辑
}
