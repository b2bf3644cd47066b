// Stand-in for JiGuang JVerification (cn.jiguang.sdk:jverification), not served: the one-key login page
// settings, built by Builder (no login page is shown). Only the nav text and number colour are kept.
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
    private final String navText;
    private final int numberColor;

    private JVerifyUIConfig(Builder b) {
        navText = b.navText;
        numberColor = b.numberColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public static class Builder {
        private String navText;
        private int numberColor;

        /**
         * In this stub every Builder setter except setNavText and setNumberColor ignores its
         * argument, unlike JVerification, whose Builder keeps each setting for the one-key login
         * page it shows.
         */
        public Builder setStatusBarColorWithNav(boolean withNav) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setStatusBarDarkMode(boolean dark) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
