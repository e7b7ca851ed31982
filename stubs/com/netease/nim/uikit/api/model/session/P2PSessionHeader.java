// Part of the stand-in for NetEase's IM UI kit (com.netease.nim.uikit, not served by any registry):
// what the app shows at the top of a one-to-one chat opened with a type (the "type" extra, see
// P2PMessageActivity). MessageFragment hands itself, the other side's account and the type to the
// header set with NimUIKit.setP2PSessionHeader once its list is ready; the header shows its rows
// through the fragment (sendMessage).
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;

public interface P2PSessionHeader {
    void show(MessageFragment fragment, String account, int type);
}
