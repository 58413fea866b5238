/*
 * Checks TranscodeRequest's preset builders: toMp3 and toAmr fix codec and format and keep the
 * values passed to them or set afterwards, later codec or format calls replace the preset, and an
 * empty format is refused as soon as it is set, before build.
 */
package io.atwork.media.transformer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TranscodeRequestTest {

    @Test
    public void presetsFixCodecAndFormatAndKeepGivenValues() {
        TranscodeRequest mp3 = TranscodeRequest.toMp3("a").quality(2).build();
        assertEquals("libmp3lame", mp3.codec());
        assertEquals("mp3", mp3.format());
        assertEquals(Integer.valueOf(2), mp3.quality());

        TranscodeRequest amr = TranscodeRequest.toAmr("b", 1, null).build();
        assertEquals("amr_nb", amr.codec());
        assertEquals("amr", amr.format());
        assertEquals(Integer.valueOf(1), amr.channels());
        // A null sampling rate given to toAmr stays null and is not replaced by a default.
        assertNull(amr.samplingRate());
    }

    @Test
    public void laterCodecOrFormatReplacesPreset() {
        TranscodeRequest request = TranscodeRequest.toAmr("b", 1, 8000).codec("libopus").format("ogg").build();
        assertEquals("libopus", request.codec());
        assertEquals("ogg", request.format());
        assertEquals(Integer.valueOf(8000), request.samplingRate());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyFormatIsRefused() {
        TranscodeRequest.newBuilder().format("");
    }
}
