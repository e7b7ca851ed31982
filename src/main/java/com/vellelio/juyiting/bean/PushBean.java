/*
 * Carries the targets of a push message: auction goods id, cert id, post id and lvsId, plus a
 * generic id and a uri. All are read-only Strings that are null when absent.
 */
package com.vellelio.juyiting.bean;

public class PushBean {
    private String auctionGoodsId;
    private String certId;
    private String id;
    private String lvsId;
    private String postId;
    private String uri;

    public String getLvsId() {
        return lvsId;
    }

    public String getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public String getPostId() {
        return postId;
    }

    public String getCertId() {
        return certId;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }
}
