// Stand-in for JiGuang JVerification (cn.jiguang.sdk:jverification), not served: the one-key login page
// settings, built by Builder and kept as given (no login page is shown).
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
    private final boolean statusBarColorWithNav;
    private final int navColor;
    private final String navText;
    private final boolean statusBarDarkMode;
    private final int navTextColor;
    private final String navReturnImgPath;
    private final int navReturnBtnWidth;
    private final int navReturnBtnHeight;
    private final String logBtnImgPath;
    private final boolean privacyState;
    private final int appPrivacyBaseColor;
    private final int appPrivacyClauseColor;
    private final int numberColor;

    private JVerifyUIConfig(Builder b) {
        statusBarColorWithNav = b.statusBarColorWithNav;
        navColor = b.navColor;
        navText = b.navText;
        statusBarDarkMode = b.statusBarDarkMode;
        navTextColor = b.navTextColor;
        navReturnImgPath = b.navReturnImgPath;
        navReturnBtnWidth = b.navReturnBtnWidth;
        navReturnBtnHeight = b.navReturnBtnHeight;
        logBtnImgPath = b.logBtnImgPath;
        privacyState = b.privacyState;
        appPrivacyBaseColor = b.appPrivacyBaseColor;
        appPrivacyClauseColor = b.appPrivacyClauseColor;
        numberColor = b.numberColor;
    }

    public boolean isStatusBarColorWithNav() {
        return statusBarColorWithNav;
    }

    public int getNavColor() {
        return navColor;
    }

    public String getNavText() {
        return navText;
    }

    public boolean isStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    public int getNavReturnBtnWidth() {
        return navReturnBtnWidth;
    }

    public int getNavReturnBtnHeight() {
        return navReturnBtnHeight;
    }

    public String getLogBtnImgPath() {
        return logBtnImgPath;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public int getAppPrivacyBaseColor() {
        return appPrivacyBaseColor;
    }

    public int getAppPrivacyClauseColor() {
        return appPrivacyClauseColor;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public static class Builder {
        private boolean statusBarColorWithNav;
        private int navColor;
        private String navText;
        private boolean statusBarDarkMode;
        private int navTextColor;
        private String navReturnImgPath;
        private int navReturnBtnWidth;
        private int navReturnBtnHeight;
        private String logBtnImgPath;
        private boolean privacyState;
        private int appPrivacyBaseColor;
        private int appPrivacyClauseColor;
        private int numberColor;

        public Builder setStatusBarColorWithNav(boolean withNav) {
            statusBarColorWithNav = withNav;
            return this;
        }

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setStatusBarDarkMode(boolean dark) {
            statusBarDarkMode = dark;
            return this;
        }

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            navReturnImgPath = path;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            navReturnBtnWidth = width;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            navReturnBtnHeight = height;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            logBtnImgPath = path;
            return this;
        }

        public Builder setPrivacyState(boolean state) {
            privacyState = state;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            appPrivacyBaseColor = baseColor;
            appPrivacyClauseColor = clauseColor;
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
