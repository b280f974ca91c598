/*
 * Holds one entry of a panel configuration: display text (icon, name, prompt), a value type, a
 * parameter id and optional payloads (a ParamDTO, game, car-parameter and SoftBean lists, and
 * selected LocalMedia items). The int style field drives the show methods: showStyle1, showStyle4
 * and showStyle6 compare it with literal numbers, and showAddPic combines the last two.
 */
package com.obtavel.android.wenda.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class RunPanelBean {

    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;
    public static final int STYLE_TYPE_4 = 4;
    public static final int STYLE_TYPE_6 = 6;

    /**
     * Left unset, style is 0, which matches none of the STYLE_TYPE constants, so every show method
     * returns false.
     */
    private int style;


    private String icon;

    private String name;

    private String prompt;

    private String valueType;

    private int paramId;

    private ParamDTO param;
    private List<GameBean> listParam;
    private List<CarListParam> carListParam;
    private List<SoftBean> list;
    /**
     * Items of the picture-selector library's LocalMedia type; nothing in this class fills the
     * list, so it stays null until setSelectList is called.
     */
    private List<LocalMedia> selectList;

    public List<CarListParam> getCarListParam() {
        return carListParam;
    }

    public String getIcon() {
        return icon;
    }

    public List<SoftBean> getList() {
        return list;
    }

    public List<GameBean> getListParam() {
        return listParam;
    }

    public String getName() {
        return name;
    }

    public ParamDTO getParam() {
        return param;
    }

    public int getParamId() {
        return paramId;
    }

    public String getPrompt() {
        return prompt;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public int getStyle() {
        return style;
    }

    public String getValueType() {
        return valueType;
    }

    public void setCarListParam(List<CarListParam> carListParam) {
        this.carListParam = carListParam;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setList(List<SoftBean> list) {
        this.list = list;
    }

    public void setListParam(List<GameBean> listParam) {
        this.listParam = listParam;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(ParamDTO param) {
        this.param = param;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * True for style 4 through showStyle4 and for style 6 through showStyle6; style 1, 2 or 3
     * gives false.
     */
    public boolean showAddPic() {
        return showStyle4() || showStyle6();
    }

    /**
     * The literal 1 has the same value as STYLE_TYPE_1, and the same holds for 4 and 6 below, so
     * changing a constant does not change these checks.
     */
    public boolean showStyle1() {
        return style == 1;
    }

    public boolean showStyle4() {
        return style == 4;
    }

    public boolean showStyle6() {
        return style == 6;
    }



}
