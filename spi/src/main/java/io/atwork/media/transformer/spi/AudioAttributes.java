/*
 * Holds the audio settings that FFMPEGEncoder copies into JAVE's own AudioAttributes. Values are
 * gathered on a mutable Builder and copied into the instance once by the constructor, so builder
 * calls made later don't change an instance already built. The class has no setters, so a built
 * instance keeps its values.
 */
package io.atwork.media.transformer.spi;

/**
 * Audio settings of an encoding; a null value leaves the encoder's default.
 */
public final class AudioAttributes {

    private String codec;

    private Integer samplingRate;

    private Integer channels;

    private Integer quality;

    private Integer volume;

    /**
     * Package-private, so code outside this package gets instances only through
     * newBuilder().build().
     */
    AudioAttributes(Builder builder) {
        this.codec = builder.codec;
        this.samplingRate = builder.samplingRate;
        this.channels = builder.channels;
        this.quality = builder.quality;
        this.volume = builder.volume;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        String codec;

        Integer samplingRate;

        Integer channels;

        Integer quality;

        Integer volume;

        public Builder codec(String codec) {
            this.codec = codec;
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

        public Builder quality(Integer quality) {
            this.quality = quality;
            return this;
        }

        public Builder volume(Integer volume) {
            this.volume = volume;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several attributes that differ.
         */
        public AudioAttributes build() {
            return new AudioAttributes(this);
        }
    }

    public String codec() {
        return codec;
    }

    public Integer samplingRate() {
        return samplingRate;
    }

    public Integer channels() {
        return channels;
    }

    public Integer quality() {
        return quality;
    }

    public Integer volume() {
        return volume;
    }
}
