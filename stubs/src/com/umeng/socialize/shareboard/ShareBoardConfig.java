// Stand-in for Umeng share (com.umeng.umsdk:share-core), not served: the look of the share board, kept as given.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    private int menuItemBackgroundShape;
    private int cancelButtonBackground;
    private int shareboardBackgroundColor;
    private boolean indicatorVisibility = true;
    private String titleText;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public int getMenuItemBackgroundShape() {
        return menuItemBackgroundShape;
    }

    public int getCancelButtonBackground() {
        return cancelButtonBackground;
    }

    public int getShareboardBackgroundColor() {
        return shareboardBackgroundColor;
    }

    public boolean getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public String getTitleText() {
        return titleText;
    }
}
