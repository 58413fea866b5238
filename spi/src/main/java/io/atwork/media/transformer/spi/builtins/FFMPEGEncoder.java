/*
 * Translates EncodingAttributes into JAVE's encoding attributes and runs JAVE's Encoder on the
 * source into a temporary file. It then reads that file into memory and deletes it. One shared
 * instance is reached through _default(), and the class has no other fields.
 */
package io.atwork.media.transformer.spi.builtins;

import io.atwork.media.transformer.spi.AudioAttributes;
import io.atwork.media.transformer.spi.EncodingAttributes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ws.schild.jave.Encoder;
import ws.schild.jave.EncoderException;
import ws.schild.jave.MultimediaObject;

/**
 * Encodes media with the ffmpeg that JAVE ships.
 */
public class FFMPEGEncoder {

    private static final FFMPEGEncoder DEFAULT = new FFMPEGEncoder();

    public static FFMPEGEncoder _default() {
        return DEFAULT;
    }

    /**
     * Encodes the source and returns the encoded bytes; a source that ffmpeg refuses throws.
     */
    public byte[] encode(File source, EncodingAttributes attributes) throws EncoderException, IOException {
        // Each null value is handed to JAVE's setters unchanged.
        AudioAttributes audio = attributes.audioAttributes();
        ws.schild.jave.encode.AudioAttributes audioAttributes = new ws.schild.jave.encode.AudioAttributes()
                .setCodec(audio.codec())
                .setSamplingRate(audio.samplingRate())
                .setChannels(audio.channels())
                .setQuality(audio.quality())
                .setVolume(audio.volume());
        ws.schild.jave.encode.EncodingAttributes encodingAttributes = new ws.schild.jave.encode.EncodingAttributes()
                .setOutputFormat(attributes.format())
                .setAudioAttributes(audioAttributes);
        // The format also gives the file its suffix: format mp3 gives a file named ffmpeg_ plus
        // random characters plus .mp3.
        File target = FFMPEGHelper.createFile("." + attributes.format());
        try {
            new Encoder().encode(new MultimediaObject(source), target, encodingAttributes);
            return Files.readAllBytes(target.toPath());
        } finally {
            target.delete();
        }
    }
}
