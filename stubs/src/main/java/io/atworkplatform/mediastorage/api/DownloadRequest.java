// Stand-in for the media storage server's API, which can't be had.
package io.atworkplatform.mediastorage.api;

public class DownloadRequest {

    private final String mediaId;

    public DownloadRequest(String mediaId) {
        this.mediaId = mediaId;
    }

    public String mediaId() {
        return mediaId;
    }
}
