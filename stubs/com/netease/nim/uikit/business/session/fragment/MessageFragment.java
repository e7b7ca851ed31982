// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.fragment, not served by
// any registry): the message list of one P2P session (arguments "account" and "type"). Messages
// sent through it are shown at once and sent with the IM stand-in's MsgService; incoming messages
// of the session are added as the MsgServiceObserve observer hears them. Rows use the view holders
// registered with NimUIKit (custom attachments, tips), plain text otherwise. A chat opened with a
// type (an int "type", not 0) hands itself to the header registered with NimUIKit.
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.P2PSessionHeader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the kit's MessageFragment, this one has no input panel of its own and loads no message
 * history, so the list holds only messages sent or received while it is open. Its sendMessage
 * always returns true and attaches no callback to the SDK send, so a failed send stays in the list
 * looking as if it was sent.
 */
public class MessageFragment extends Fragment {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    /** Where the chat was opened from (the int "type"), 0 for a plain chat. */
    private int openedWith;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private RecyclerView list;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (isMySession(m) && indexOf(m) < 0) {
                    items.add(m);
                    adapter.notifyItemInserted(items.size() - 1);
                }
            }
            scrollToBottom();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(EXTRA_ACCOUNT);
            if (args.getSerializable(EXTRA_TYPE) instanceof SessionTypeEnum) {
                sessionType = (SessionTypeEnum) args.getSerializable(EXTRA_TYPE);
            } else if (args.get(EXTRA_TYPE) instanceof Integer) {
                openedWith = args.getInt(EXTRA_TYPE);
            }
        }
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MsgAdapter(items);
        list.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        P2PSessionHeader header = NimUIKit.getP2PSessionHeader();
        if (openedWith != 0 && header != null) {
            header.show(this, sessionId, openedWith);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroyView();
    }

    /** Shows the message and sends it. */
    public boolean sendMessage(IMMessage message) {
        items.add(message);
        if (adapter != null) {
            adapter.notifyItemInserted(items.size() - 1);
            scrollToBottom();
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return true;
    }

    /** Takes the given item (e.g. a header tip) out of the list. */
    public void removeHeaderItemByIndex(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            items.remove(index);
            if (adapter != null) {
                adapter.notifyItemRemoved(index);
            }
        }
    }

    private int indexOf(IMMessage message) {
        if (message == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isMySession(IMMessage m) {
        return m.getSessionType() == sessionType && sessionId != null
                && (sessionId.equals(m.getSessionId()) || sessionId.equals(m.getFromAccount()));
    }

    private void scrollToBottom() {
        if (list != null && !items.isEmpty()) {
            list.scrollToPosition(items.size() - 1);
        }
    }

    /** The view holder class of a message: the one registered for its attachment or for tips. */
    private static Class<? extends MsgViewHolderBase> holderClassOf(IMMessage m) {
        if (m.getMsgType() == MsgTypeEnum.tip) {
            return NimUIKit.getTipMsgViewHolder();
        }
        if (m.getAttachment() != null) {
            return NimUIKit.getMsgItemViewHolder(m.getAttachment().getClass());
        }
        return null;
    }

    private static final class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

        /** View type i + 1 is holderTypes.get(i); view type 0 is plain text. */
        private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

        MsgAdapter(List<IMMessage> data) {
            super(data);
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> c = holderClassOf(mData.get(position));
            if (c == null) {
                return 0;
            }
            int i = holderTypes.indexOf(c);
            if (i < 0) {
                holderTypes.add(c);
                i = holderTypes.size() - 1;
            }
            return i + 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            BaseViewHolder holder = new BaseViewHolder(row);
            if (viewType > 0) {
                try {
                    holder.itemView.setTag(holderTypes.get(viewType - 1)
                            .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create view holder " + holderTypes.get(viewType - 1), e);
                }
            } else {
                row.addView(new TextView(parent.getContext()));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            IMMessage m = mData.get(position);
            Object tag = holder.itemView.getTag();
            if (tag instanceof MsgViewHolderBase) {
                ((MsgViewHolderBase) tag).convert(holder, m);
            } else {
                ((TextView) ((FrameLayout) holder.itemView).getChildAt(0)).setText(m.getContent());
            }
        }
    }
}
