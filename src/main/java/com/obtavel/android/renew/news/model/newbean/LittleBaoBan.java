/*
 * Holds the data for one module in three parts: a single FirstDataDTO with a picture and a click
 * target, a single SecondDataDTO with a title and an optional button, and a list of ThirdDataDTO
 * items. Only ThirdDataDTO derives anything, turning its partType into show flags for an image and
 * a subtitle. Every other member stores a value or returns it unchanged.
 */
package com.obtavel.android.renew.news.model.newbean;

import java.util.List;

/**
 * moduleId and the three parts are independent of each other; nothing ties the size of thirdData
 * to the other parts, and the list stays null until it is set.
 */
public class LittleBaoBan {


    private FirstDataDTO firstData;
    private int moduleId;
    private SecondDataDTO secondData;
    private List<ThirdDataDTO> thirdData;

    public FirstDataDTO getFirstData() {
        return firstData;
    }

    public int getModuleId() {
        return moduleId;
    }

    public SecondDataDTO getSecondData() {
        return secondData;
    }

    public List<ThirdDataDTO> getThirdData() {
        return thirdData;
    }

    public void setFirstData(FirstDataDTO firstData) {
        this.firstData = firstData;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSecondData(SecondDataDTO secondData) {
        this.secondData = secondData;
    }

    public void setThirdData(List<ThirdDataDTO> thirdData) {
        this.thirdData = thirdData;
    }

    public static class FirstDataDTO {

        private String clickType;
        private String navigateUrl;
        private String pictureUrl;

        public String getClickType() {
            return clickType;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    public static class SecondDataDTO {

        private String buttonClickType;
        private String buttonNavigateUrl;
        private String buttonTitle;
        /**
         * Kept as a raw int; no helper here turns it into a flag, so the code that reads it
         * decides what its values mean.
         */
        private int isButton;
        private String title;
        private String titleClickType;
        private String titleNavigateUrl;

        public String getButtonClickType() {
            return buttonClickType;
        }

        public String getButtonNavigateUrl() {
            return buttonNavigateUrl;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public int getIsButton() {
            return isButton;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleClickType() {
            return titleClickType;
        }

        public String getTitleNavigateUrl() {
            return titleNavigateUrl;
        }

        public void setButtonClickType(String buttonClickType) {
            this.buttonClickType = buttonClickType;
        }

        public void setButtonNavigateUrl(String buttonNavigateUrl) {
            this.buttonNavigateUrl = buttonNavigateUrl;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public void setIsButton(int isButton) {
            this.isButton = isButton;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleClickType(String titleClickType) {
            this.titleClickType = titleClickType;
        }

        public void setTitleNavigateUrl(String titleNavigateUrl) {
            this.titleNavigateUrl = titleNavigateUrl;
        }
    }

    /**
     * Each item carries its own click type and target, so each entry in the list can lead
     * somewhere different.
     */
    public static class ThirdDataDTO {


        private String clickType;
        private String navigateUrl;
        /**
         * Drives both show flags below: 1 shows the image and the subtitle, 2 and the unset value
         * 0 show only the subtitle, and 3 shows neither.
         */
        private int partType;
        private String pictureUrl;
        private String subtitle;
        private String title;

        public String getClickType() {
            return clickType;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public int getPartType() {
            return partType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setPartType(int partType) {
            this.partType = partType;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only partType 1 gets an image; every other value, including 0, hides it.
         */
        public boolean showImage() {
            return partType == 1;
        }


        /**
         * The subtitle is hidden only for partType 3, so any unexpected value still shows it.
         */
        public boolean showSubTitle() {
            return partType != 3;
        }
    }
}
