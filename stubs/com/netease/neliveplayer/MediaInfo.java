// Stand-in for NetEase's live player SDK (com.netease.neliveplayer, not served by any registry):
// the stream metadata that the track-info classes read.
package com.netease.neliveplayer;

public class MediaInfo {

    public static class StreamMeta {
        public String codecName;
        public int sampleRate;
        public int channels;
        public long bitrate;
        public long channelLayout;
        public String sampleFormat;
        public String language;
        public String title;
    }
}
