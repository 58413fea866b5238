/*
 * Pairs an output format name with AudioAttributes and is built the same way. FFMPEGEncoder uses
 * the format both as ffmpeg's output format and as the suffix of its temporary file.
 */
package io.atwork.media.transformer.spi;

/**
 * Output format and audio settings of an encoding.
 */
public final class EncodingAttributes {

    private String format;

    private AudioAttributes audioAttributes;

    EncodingAttributes(Builder builder) {
        this.format = builder.format;
        this.audioAttributes = builder.audioAttributes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        String format;

        /**
         * Stays null unless set; FFMPEGEncoder.encode reads its values without a check, so it must
         * be set before encoding.
         */
        AudioAttributes audioAttributes;

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder audioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        public EncodingAttributes build() {
            return new EncodingAttributes(this);
        }
    }

    public String format() {
        return format;
    }

    public AudioAttributes audioAttributes() {
        return audioAttributes;
    }
}
