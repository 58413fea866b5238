/*
 * Declares the one conversion operation, which takes a TranscodeRequest and returns a
 * TranscodeRecord.
 */
package io.atwork.media.transformer.api;

/**
 * 媒体转换服务
 *
 */
public interface MediaTransformerService {

    TranscodeRecord transcode(TranscodeRequest transcodeRequest);

}
