// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.activity, not served by
// any registry): the one-to-one chat screen that SessionHelper opens by class name with the extras
// "account" (the other side) and "type" (where the chat was opened from). It hosts the kit's
// MessageFragment (handed the same extras) above the kit's input bar: an input box and a send
// button that sends the typed text as a text message of the session (an empty box sends nothing).
// The manifest must register it.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends FragmentActivity {

    private MessageFragment messageFragment;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = getIntent().getStringExtra(MessageFragment.EXTRA_ACCOUNT);
        setTitle(account);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            messageFragment.sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text));
            input.setText("");
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        messageFragment = new MessageFragment();
        messageFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), messageFragment).commitNow();
    }

    public MessageFragment getMessageFragment() {
        return messageFragment;
    }
}
