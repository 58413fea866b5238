// Stand-in for the media storage server's API, which can't be had.
package io.atworkplatform.mediastorage.api;

import java.io.InputStream;

public class UploadRequest {

    private String name;

    private String contentType;

    private String checksum;

    private int expireAfterMillis;

    private InputStream stream;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final UploadRequest request = new UploadRequest();

        public Builder name(String name) {
            request.name = name;
            return this;
        }

        public Builder contentType(String contentType) {
            request.contentType = contentType;
            return this;
        }

        public Builder checksum(String checksum) {
            request.checksum = checksum;
            return this;
        }

        public Builder expireAfterMillis(int expireAfterMillis) {
            request.expireAfterMillis = expireAfterMillis;
            return this;
        }

        public Builder stream(InputStream stream) {
            request.stream = stream;
            return this;
        }

        public UploadRequest build() {
            return request;
        }
    }

    public InputStream stream() {
        return stream;
    }
}
