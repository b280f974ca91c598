/*
 * Carries one edited parameter value: its style, its own id and parent id, its name, a single
 * string value, a list of typed values of type T and a list of pictures with sizes. The nested
 * classes are plain holders. PicsDTO and ScreenshotDTO both describe an image by URL, width and
 * height. ValueListDTO pairs a named value with a software version and a screenshot, and
 * CarValueList pairs a value with a radio value; either can be used as T. Nothing here checks or
 * derives values, and each field is set directly.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

/**
 * T is the element type of valueList only; no other field depends on it.
 */
public class RunPanelCreate<T> {
    private int style;
    //参数id
    private int paramId;
    //所属上级id
    private int topParamId;
    //编辑值
    private String value;
    private List<T> valueList;
    //参数名称
    private String name;
    private List<PicsDTO> pics;

    /**
     * Leaves style, paramId and topParamId at 0, and the strings and lists null, until the setters
     * run.
     */
    public RunPanelCreate() {
    }

    public String getName() {
        return name;
    }

    public int getParamId() {
        return paramId;
    }

    public List<PicsDTO> getPics() {
        return pics;
    }

    public int getStyle() {
        return style;
    }

    public int getTopParamId() {
        return topParamId;
    }

    public String getValue() {
        return value;
    }

    public List<T> getValueList() {
        return valueList;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setPics(List<PicsDTO> pics) {
        this.pics = pics;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTopParamId(int topParamId) {
        this.topParamId = topParamId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueList(List<T> valueList) {
        this.valueList = valueList;
    }

    /**
     * Arguments come in the order style, paramId, topParamId, name, value, list, pics, which
     * differs from the field order: name comes before value here, and because both are Strings a
     * call with them swapped still compiles. The list and pics references are stored as given.
     */
    public RunPanelCreate(int style, int paramId, int topParamId, String name, String value, List<T> list,List<PicsDTO> pics) {
        this.style = style;
        this.paramId = paramId;
        this.topParamId = topParamId;
        this.valueList = list;
        this.name = name;
        this.value = value;
        this.pics = pics;
    }

    /**
     * Describes one attached image with the same three fields as ScreenshotDTO, but it is a
     * separate type, so one cannot be passed where the other is expected.
     */
    public static class PicsDTO {

        private int height;
        private String picUrl;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }


    }

    /**
     * Only the five-argument constructor is declared, so there is no no-argument constructor.
     * name, value and softVersion are all Strings, so callers must keep them in the first, second
     * and fourth positions.
     */
    public static class ValueListDTO {

        private String name;
        private String value;
        private int paramId;
        private String softVersion;
        private ScreenshotDTO screenshot;

        public ValueListDTO(String name, String value, int paramId, String softVersion, ScreenshotDTO screenshot) {
            this.name = name;
            this.softVersion = softVersion;
            this.screenshot = screenshot;
            this.value = value;
            this.paramId = paramId;
        }

        public String getName() {
            return name;
        }

        public int getParamId() {
            return paramId;
        }

        public ScreenshotDTO getScreenshot() {
            return screenshot;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public void setScreenshot(ScreenshotDTO screenshot) {
            this.screenshot = screenshot;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static class ScreenshotDTO {

            private String picUrl;
            private int width;
            private int height;

            public ScreenshotDTO() {
            }

            public int getHeight() {
                return height;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            /**
             * Width comes before height; both are ints, so a swapped call compiles but stores the
             * sizes transposed.
             */
            public ScreenshotDTO(String picUrl, int width, int height) {
                this.picUrl = picUrl;
                this.width = width;
                this.height = height;
            }
        }
    }
    /**
     * As with ValueListDTO, the only constructor takes all three values, with paramId first and
     * radioValue last.
     */
    public static class CarValueList{
        private int paramId;//内容Id
        private String value;//内容
        private int radioValue;

        public CarValueList(int paramId, String value, int radioValue) {
            this.paramId = paramId;
            this.value = value;
            this.radioValue = radioValue;
        }

        public int getParamId() {
            return paramId;
        }

        public int getRadioValue() {
            return radioValue;
        }

        public String getValue() {
            return value;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public void setRadioValue(int radioValue) {
            this.radioValue = radioValue;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
