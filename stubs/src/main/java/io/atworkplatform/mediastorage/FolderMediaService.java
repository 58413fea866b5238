// Stand-in for the media storage server, which can't be had: keeps each media as a file named by
// its media id in a folder.
package io.atworkplatform.mediastorage;

import io.atworkcommons.UUIDGenerator;
import io.atworkplatform.mediastorage.api.DownloadRequest;
import io.atworkplatform.mediastorage.api.MediaService;
import io.atworkplatform.mediastorage.api.UploadRequest;
import io.atworkplatform.mediastorage.api.UploadResult;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FolderMediaService implements MediaService {

    private final File folder;

    public FolderMediaService(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    @Override
    public void download(DownloadRequest request, OutputStream outputStream) {
        try {
            Files.copy(new File(folder, request.mediaId()).toPath(), outputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public UploadResult upload(UploadRequest request) {
        String mediaId = UUIDGenerator.nextUUID();
        try {
            Files.copy(request.stream(), new File(folder, mediaId).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new UploadResult(mediaId);
    }
}
