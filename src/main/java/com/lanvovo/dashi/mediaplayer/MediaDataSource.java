/*
 * Carries an audio source: the constructor boxes its Uri in a RealSource, and getSource returns it
 * typed only as RealSource<?>, so getValue yields an Object to callers.
 */
package com.lanvovo.dashi.mediaplayer;

import android.net.Uri;

/**
 * 音频数据源
 */
public class MediaDataSource {

    public static class RealSource<T> {

        private T value;

        public RealSource(T value) {
            this.value = value;
        }

        /**
         * 获取资源
         *
         * @return 资源
         */
        public T getValue() {
            return value;
        }
    }

    private RealSource<?> source;

    public MediaDataSource(Uri uri) {
        setSource(new RealSource<>(uri));
    }

    private <T> void setSource(RealSource<T> source) {
        this.source = source;
    }

    public RealSource<?> getSource() {
        return source;
    }

}
