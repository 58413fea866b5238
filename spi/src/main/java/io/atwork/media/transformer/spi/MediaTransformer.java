package io.atwork.media.transformer.spi;

/**
 * The stored record of a transcode: id is the transcoded media's id, mediaId the source's with the
 * request's settings, and expireAt the time in millis after which the record lapses.
 */
public class MediaTransformer {

    private String id;

    private String mediaId;

    private long expireAt;

    public MediaTransformer(String id, String mediaId, long expireAt) {
        this.id = id;
        this.mediaId = mediaId;
        this.expireAt = expireAt;
    }

    public String id() {
        return id;
    }
}
