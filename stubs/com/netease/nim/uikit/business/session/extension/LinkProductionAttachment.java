// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit): the production link attachment of a chat
// message.
package com.netease.nim.uikit.business.session.extension;

public class LinkProductionAttachment extends LinkAttachment {
}
