// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit): the goods link attachment of a chat
// message.
package com.netease.nim.uikit.business.session.extension;

public class LinkGoodsAttachment extends LinkAttachment {
}
