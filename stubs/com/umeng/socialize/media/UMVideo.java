// Stand-in for Umeng's share SDK (com.umeng.socialize.media.UMVideo): a video to share.
package com.umeng.socialize.media;

/**
 * Keeps the video details only; nothing reads them.
 */
public class UMVideo {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
