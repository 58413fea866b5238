/*
 * Holds the result of one conversion, which is only a media id. Callers get a Builder from
 * newBuilder(), set mediaId on it, and call build() to copy that value into a new record, which is
 * then read through mediaId().
 */
package io.atwork.media.transformer.api;

import java.io.Serializable;

/**
 * 表示一条转换记录
 *
 */
public final class TranscodeRecord implements Serializable {

    private String mediaId;

    /**
     * Leaves mediaId null; the builder is the public way to create a record with a value.
     */
    TranscodeRecord() {
        super();
    }

    TranscodeRecord(Builder builder) {
        this.mediaId = builder.mediaId;
    }

    /**
     * 创建一个Builder对象
     *
     * @return 一个Builder对象
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        String mediaId;

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * 创建一个TranscodeRecord对象
         *
         * @return 返回一个TranscodeRecord对象
         */
        public TranscodeRecord build() {
            // Each call creates a new record from the builder's current mediaId, so one builder
            // can produce several records.
            return new TranscodeRecord(this);
        }
    }

    public String mediaId() {
        return mediaId;
    }
}
