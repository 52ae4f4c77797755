/*
 * Copies the first audio track of a media file into a new MPEG-4 file without decoding it.
 * extractAudio selects that track, registers its format with a MediaMuxer and starts it, then
 * moves samples from the extractor to the muxer until none remain. It returns false when the file
 * has no audio track, and IOExceptions from opening either file reach the caller.
 */
package com.tools.box.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioExtractor {

    public static boolean extractAudio(String inputPathString, String outputPathString) throws IOException {

        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(inputPathString);
        MediaMuxer mediaMuxer = null;
        int writeIndex = -1;
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                mediaExtractor.selectTrack(i);
                //创建muxer
                mediaMuxer = new MediaMuxer(outputPathString, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                writeIndex = mediaMuxer.addTrack(mediaFormat);
                // A muxer accepts tracks only before start(), so the single audio track is added
                // first.
                mediaMuxer.start();
                break;
            }
        }

        if (mediaMuxer == null) {
            mediaExtractor.release();
            return false;
        }

        MediaCodec.BufferInfo mediaCodecInfo = new MediaCodec.BufferInfo();
        mediaCodecInfo.presentationTimeUs = 0;
        ByteBuffer inputBuffer = ByteBuffer.allocate(500 * 1024);

        while (true) {
            int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
            // readSampleData returns a negative count at the end of the selected track, which ends
            // the copy loop.
            if (sampleSize <= 0) {
                break;
            }
            mediaCodecInfo.offset = 0;
            mediaCodecInfo.size = sampleSize;
            mediaCodecInfo.flags = mediaExtractor.getSampleFlags();
            // Each sample keeps the extractor's flags and timestamp, so key-frame marks and timing
            // carry over to the output.
            mediaCodecInfo.presentationTimeUs = mediaExtractor.getSampleTime();
            mediaMuxer.writeSampleData(writeIndex, inputBuffer, mediaCodecInfo);
            mediaExtractor.advance();
        }

        mediaExtractor.release();

        mediaMuxer.stop();
        mediaMuxer.release();
        return true;
    }
}
