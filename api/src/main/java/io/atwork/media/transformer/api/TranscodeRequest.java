/*
 * Carries the settings for one conversion: the media id, container format, codec, and optional
 * quality, sampling rate, channel count and volume. Callers fill a Builder, either directly or
 * starting from the toAmr or toMp3 presets. build() then copies the builder's fields into a
 * request, and the conversion side reads them back through the accessor methods.
 */
package io.atwork.media.transformer.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

/**
 * 表示一个转码请求
 *
 */
public final class TranscodeRequest implements Serializable {

    private String mediaId;

    private String codec = null;

    private String format;

    /**
     * These optional settings stay null unless the matching builder method is called.
     */
    private Integer quality = null;

    private Integer samplingRate = null;

    private Integer channels = null;

    private Integer volume = null;

    TranscodeRequest() {
        super();
    }

    /**
     * Copies each builder field. They are Strings and Integers, so changing the builder later does
     * not alter a request that was already built.
     */
    TranscodeRequest(Builder builder) {
        this.mediaId = builder.mediaId;
        this.format = builder.format;
        this.codec = builder.codec;
        this.quality = builder.quality;
        this.samplingRate = builder.samplingRate;
        this.channels = builder.channels;
        this.volume = builder.volume;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Presets codec "amr_nb" and format "amr", and passes channels and rate through without
     * checks. It returns the builder, so callers can still set quality or volume before build().
     */
    public static Builder toAmr(String mediaId, Integer channels, Integer rate) {
        return newBuilder().mediaId(mediaId).channels(channels).samplingRate(rate).codec("amr_nb").format(
            "amr");
    }

    /**
     * Works like toAmr but for mp3 through libmp3lame, setting only the media id, codec and
     * format.
     */
    public static Builder toMp3(String mediaId) {
        return newBuilder().mediaId(mediaId).codec("libmp3lame").format("mp3");

    }

    public static class Builder {

        String mediaId;

        String codec = null;

        String format;

        Integer quality = null;

        Integer samplingRate = null;

        Integer channels = null;

        Integer volume = null;

        /**
         * 构建一个Builder对象
         */
        Builder() {
            super();
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder format(String format) {
            // Only this setter validates its argument. build() checks nothing, so a request built
            // without ever calling format() has a null format.
            Assert.notEmpty(format, "format must not be null or empty.");
            this.format = format;
            return this;
        }

        public Builder codec(String codec) {
            this.codec = codec;
            return this;
        }

        public Builder quality(Integer quality) {
            this.quality = quality;
            return this;
        }

        public Builder samplingRate(Integer samplingRate) {
            this.samplingRate = samplingRate;
            return this;
        }

        public Builder channels(Integer channels) {
            this.channels = channels;
            return this;
        }

        public Builder volume(Integer volume) {
            this.volume = volume;
            return this;
        }

        public TranscodeRequest build() {
            return new TranscodeRequest(this);
        }
    }

    public String mediaId() {
        return mediaId;
    }

    public String format() {
        return format;
    }

    public String codec() {
        return codec;
    }

    public Integer quality() {
        return quality;
    }

    public Integer samplingRate() {
        return samplingRate;
    }

    public Integer channels() {
        return channels;
    }

    public Integer volume() {
        return volume;
    }
}
