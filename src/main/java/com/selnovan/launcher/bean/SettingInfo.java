/*
 * Data model for the settings list rows. Each SettingBean carries a tag, a title, left and right
 * resource ids, a tips string and a layout style whose int value picks the row's view type. Only
 * the right resource can change after construction, so a row can swap its right-hand image in
 * place.
 */
package com.selnovan.launcher.bean;

/**
 * Rows of the settings list.
 */
public class SettingInfo {

    /**
     * The row kinds; their values are the list's view types.
     */
    public enum SettingLayoutStyle {
        Blank(0), Divider(1), Normal(2);

        /**
         * Stays within 0 to 2, a contiguous range starting at zero, one number per constant.
         */
        private final int value;

        SettingLayoutStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class SettingBean {
        private String tag;
        private String title;
        private int leftRes;
        private int rightRes;
        private String tips;
        private SettingLayoutStyle settingLayoutStyle;
        private int titleColor;
        private int titleTipsColor;

        /**
         * Every argument is stored as given; a null tag, title, tips or style is not checked here.
         */
        public SettingBean(String tag, String title, int leftRes, int rightRes, String tips, SettingLayoutStyle settingLayoutStyle) {
            this.tag = tag;
            this.title = title;
            this.leftRes = leftRes;
            this.rightRes = rightRes;
            this.tips = tips;
            this.settingLayoutStyle = settingLayoutStyle;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getLeftRes() {
            return leftRes;
        }

        public int getRightRes() {
            return rightRes;
        }

        /**
         * The only setter; every other field is fixed by the constructor.
         */
        public void setRightRes(int rightRes) {
            this.rightRes = rightRes;
        }

        public String getTips() {
            return tips;
        }

        public SettingLayoutStyle getSettingLayoutStyle() {
            return settingLayoutStyle;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getTitleTipsColor() {
            return titleTipsColor;
        }
    }
}
