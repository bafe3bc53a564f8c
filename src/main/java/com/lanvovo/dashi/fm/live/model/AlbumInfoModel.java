package com.lanvovo.dashi.fm.live.model;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.io.Serializable;

/**
 * 一个专辑(如老师的 FM 节目)的信息: 其中的音频列表
 */
public class AlbumInfoModel implements Serializable {

    private HttpListModel<AudioListItemModel> audio;

    public HttpListModel<AudioListItemModel> getAudio() {
        return audio;
    }
}
