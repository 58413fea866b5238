// Stand-in for the media storage server's API, which can't be had: the members this project calls.
package io.atworkplatform.mediastorage.api;

import java.io.OutputStream;

public interface MediaService {

    void download(DownloadRequest request, OutputStream outputStream);

    UploadResult upload(UploadRequest request);
}
