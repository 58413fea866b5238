/*
 * Transcodes a stored audio file on request and caches the outcome for a limited time. A call
 * first looks up a record keyed by the media id and every encoding setting. On a miss it downloads
 * the media into memory, writes it to a temporary file, encodes that file with the built-in FFmpeg
 * encoder, uploads the bytes and stores a record pointing at the uploaded media. Both
 * collaborators come in through the constructor and are shared by all calls.
 */
package io.atwork.media.transformer.engine;

import io.atwork.media.transformer.api.MediaTransformerService;
import io.atwork.media.transformer.api.TranscodeRecord;
import io.atwork.media.transformer.api.TranscodeRequest;
import io.atwork.media.transformer.spi.AudioAttributes;
import io.atwork.media.transformer.spi.EncodingAttributes;
import io.atwork.media.transformer.spi.MediaTransformer;
import io.atwork.media.transformer.spi.MediaTransformerOperations;
import io.atwork.media.transformer.spi.builtins.FFMPEGEncoder;
import io.atwork.media.transformer.spi.builtins.FFMPEGHelper;
import io.atworkcommons.UUIDGenerator;
import io.atworkcommons.logging.Loggers;
import io.atworkplatform.mediastorage.api.DownloadRequest;
import io.atworkplatform.mediastorage.api.MediaService;
import io.atworkplatform.mediastorage.api.UploadRequest;
import io.atworkplatform.mediastorage.api.UploadResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Optional;

public class MediaTransformerServiceImpl implements MediaTransformerService {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; the same span sets the uploaded file's expiry and the stored
     * record's expiry.
     */
    public static final int EXPIRE_MILLIS = 30 * 60 * 1000; // expire after 30 minutes
    private MediaService mediaService;
    private MediaTransformerOperations mediaTransformerOps;


    public MediaTransformerServiceImpl(MediaService mediaService,
                                  MediaTransformerOperations mediaTransformerOps) {
        this.mediaService = mediaService;
        this.mediaTransformerOps = mediaTransformerOps;
    }

    /**
     * Transcodes the media file, uploads the result and stores the transcode record;
     * the original media is kept. An existing record for the media and settings is reused.
     *
     * @param request parameters to configure the request
     * @return the result of transcoding the media file, or null on failure
     */
    @Override
    public TranscodeRecord transcode(TranscodeRequest request) {
        // An existing record for this media id and these settings short-circuits the call, so nothing
        // is downloaded, encoded or uploaded again; the stored record's id is returned.
        String key = request.mediaId() + "/" + request.format() + "/" + request.codec() + "/" + request.quality()
                + "/" + request.samplingRate() + "/" + request.channels() + "/" + request.volume();
        // For mediaId "abc", format "mp3", codec "c", quality 2, samplingRate 44100, channels 1
        // and volume 256, the key is "abc/mp3/c/2/44100/1/256"; changing any one setting gives a
        // new key and so a fresh transcode.
        Optional<MediaTransformer> opt = mediaTransformerOps.ofMediaId(key);
        if (opt.isPresent()) {
            // The stored transformer's id is the uploaded media id saved in step 5, so a cache hit
            // returns the same id as the first call did.
            return TranscodeRecord.newBuilder().mediaId(opt.get().id()).build();
        }
        // 1. download media file
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The whole source file is buffered in memory before anything touches the disk.
        mediaService.download(new DownloadRequest(request.mediaId()), outputStream);
        // 2. write the downloaded bytes to a temporary file
        File source = FFMPEGHelper.createFile("");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(source);
            outputStream.writeTo(fileOutputStream);
            outputStream.flush();

            // 3. encoding the source file to binary
            EncodingAttributes attributes = ofEncodingAttributes(request);
            // The encoder reads the temporary file by path, which is why the bytes must be written
            // out first, and returns the encoded output as an array.
            byte[] bytes = FFMPEGEncoder._default().encode(source, attributes);

            // 4. upload to media server
            UploadResult result = mediaService.upload(ofUploadRequest(request, bytes));

            // 5. save the transcode record
            mediaTransformerOps.store(new MediaTransformer(result.mediaId(), key,
                    System.currentTimeMillis() + EXPIRE_MILLIS));
            return TranscodeRecord.newBuilder().mediaId(result.mediaId()).build();
        } catch (Exception e) {
            // An exception from writing, encoding, uploading or storing is logged here, and
            // control falls through to the null return.
            Loggers.me().warn(this.getClass(), "create source file occur a error", e);
        } finally {
            // Runs on success and failure alike, so the temporary file is removed and both streams
            // are closed either way.
            source.delete();
            try {
                outputStream.close();
            } catch (IOException e) {
                Loggers.me().warn(this.getClass(), "close outputStream occur a error", e);
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Loggers.me().warn(this.getClass(), "close outputStream occur a error", e);
            }
        }
        return null;
    }

    private UploadRequest ofUploadRequest(TranscodeRequest request, byte[] bytes) {
        return UploadRequest.newBuilder()
                .name("atwork_ffmpeg_" + UUIDGenerator.nextUUID() + "." + request.format())
                .contentType(contentType(request.format()))
                .checksum(UUIDGenerator.nextUUID())
                .expireAfterMillis(EXPIRE_MILLIS)
                .stream(new ByteArrayInputStream(bytes))
                .build();
    }

    /**
     * Copies the request's audio settings one-to-one into AudioAttributes and sets the container
     * format on the outer attributes.
     */
    private EncodingAttributes ofEncodingAttributes(TranscodeRequest request) {
        AudioAttributes audioAttributes = AudioAttributes.newBuilder()
                .codec(request.codec())
                .samplingRate(request.samplingRate())
                .channels(request.channels())
                .quality(request.quality())
                .volume(request.volume())
                .build();
        return EncodingAttributes.newBuilder().format(request.format())
                .audioAttributes(audioAttributes)
                .build();
    }

    private String contentType(String format) {
        // Lower-casing lets "MP3" match too; any format other than mp3 or amr falls back to
        // audio/mpeg. A null format throws NullPointerException here, which transcode catches and
        // turns into a null result.
        switch (format.toLowerCase()) {
            case "mp3":
                return "audio/mpeg";
            case "amr":
                return "audio/amr";
            default:
                return "audio/mpeg";
        }
    }
}
