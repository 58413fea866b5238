package io.atwork.media.transformer.spi;

import java.util.Optional;

/**
 * Keeps and finds transcode records.
 */
public interface MediaTransformerOperations {

    Optional<MediaTransformer> ofMediaId(String mediaId);

    void store(MediaTransformer mediaTransformer);
}
