/*
 * Creates temporary files for encoder output and turns the checked IOException into an
 * UncheckedIOException, so callers need not declare it.
 */
package io.atwork.media.transformer.spi.builtins;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class FFMPEGHelper {

    private FFMPEGHelper() {

    }

    /**
     * Creates a new empty file in the temporary folder.
     */
    public static File createFile(String suffix) {
        try {
            return File.createTempFile("ffmpeg_", suffix);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
