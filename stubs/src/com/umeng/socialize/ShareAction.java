// Stand-in for Umeng share (com.umeng.umsdk:share-core), not served: no share board and no share service.
// open() only records this action as the last one opened, so it can be inspected (getLastOpened()).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static ShareAction lastOpened;

    private UMWeb media;
    private List<SHARE_MEDIA> displayList = Collections.emptyList();
    private ShareBoardConfig boardConfig;

    /**
     * The activity is dropped here, while Umeng's ShareAction keeps it to show the share board on.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = Arrays.asList(list);
        return this;
    }

    public void open(ShareBoardConfig config) {
        boardConfig = config;
        lastOpened = this;
    }

    public static ShareAction getLastOpened() {
        return lastOpened;
    }

    public UMWeb getMedia() {
        return media;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    public ShareBoardConfig getBoardConfig() {
        return boardConfig;
    }
}
