/*
 * Read-only profile of an artist entry: a top-level nickname, avatar, type and id, plus a nested
 * ArtistBean with a one-line intro, a goods count and its own avatar.
 */
package com.vellelio.juyiting.bean;

public class ArtistsBean {
    private String nickname;
    private String avatar;
    private String type;
    private ArtistBean artist;
    private String id;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    public String getId() {
        return id;
    }

    public static class ArtistBean {
        private String oneIntro;
        private int artistGoodsCount;
        /**
         * Separate from the outer avatar field; the two can differ or be null independently.
         */
        private String avatar;
    
        public String getOneIntro() {
            return oneIntro;
        }
    
        public int getArtistGoodsCount() {
            return artistGoodsCount;
        }
    
        public String getAvatar() {
            return avatar;
        }
    }
}
