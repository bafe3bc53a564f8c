/*
 * Describes one upload request: the target url, the form key for the files, the files themselves,
 * extra params and headers, and a tag. Callers start a Builder with of(url, fileKey, paths) or its
 * public constructor, add params and headers, and call build. The constructor replaces null maps
 * and a null file list with empty ones, so getParams, getHeaders and getFiles never return null.
 * The option holds the builder's own maps and list rather than copies, so any additions made
 * through the builder after build also show up in the option.
 */
package com.talvavan.richeditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalvavanRichEditorUploadOption {

    private String url;
    private Map<String, Object> params;
    private Map<String, Object> headers;
    private List<File> files;
    private String fileKey;
    private Object tag;

    /**
     * Private, so instances come only from Builder.build.
     */
    private TalvavanRichEditorUploadOption(Builder builder) {
        this.url = builder.url;
        this.params = builder.params == null ? new HashMap<>() : builder.params;
        this.headers = builder.headers == null ? new HashMap<>() : builder.headers;
        this.fileKey = builder.fileKey;
        this.files = builder.files == null ? new ArrayList<>() : builder.files;
        // The tag may be null; it is passed on as it is.
        this.tag = builder.tag;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getFileKey() {
        return fileKey;
    }

    public Object getTag() {
        return tag;
    }

    public static class Builder {
        private String url;
        private Map<String, Object> params;
        private Map<String, Object> headers;
        private String fileKey;
        private List<File> files;
        private Object tag;

        private Builder() {

        }

        /**
         * Creates a builder with one file per given path.
         */
        public static Builder of(String url, String fileKey, String... paths) {
            // Each path is wrapped in a File without checking that it exists; passing no paths
            // gives an empty list.
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
            return new Builder(url, fileKey, files);
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The map is created on first use. A null argument makes putAll throw
         * NullPointerException.
         */
        public Builder addHeaders(Map<String, Object> headers) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }

        /**
         * Putting a key that is already present replaces its earlier value.
         */
        public Builder addParam(String key, Object value) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, Object> params) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.putAll(params);
            return this;
        }

        /**
         * The list is kept as given; a null list becomes an empty one at build time.
         */
        public Builder(String url, String fileKey, List<File> files) {
            this.url = url;
            this.fileKey = fileKey;
            this.files = files;
        }

        public TalvavanRichEditorUploadOption build() {
            return new TalvavanRichEditorUploadOption(this);
        }
    }

}
