package com.vellelio.juyiting.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.extension.LinkGoodsAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.GoodsDetail3Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The chat's header from where it was opened, and the custom messages' cards. */
public class ChatHeaderTest extends ImSupport {

    @Test
    public void chatFromAGoodsDetailShowsThatGoodsHeader() throws Exception {
        imLogIn("buyer8");
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":3,"
                + "\"photoKeys\":[\"p1\"],\"shopInfo\":{\"id\":\"s1\"},\"user\":{\"id\":\"s1\",\"imAccount\":{\"accid\":\"shop9\"}}}"));
        Bundle extras = new Bundle();
        extras.putString(GoodsDetail3Activity.GOODS_ID, "g1");
        GoodsDetail3Activity goods = route("/visitor/goodsDetailNew", extras);
        Thread.sleep(1100); // past the screen's fast-click guard
        goods.findViewById(R.id.ll_chat).performClick();
        Intent next = nextStarted(goods);
        assertEquals(1, next.getIntExtra("type", 0));
        P2PMessageActivity chat = open(P2PMessageActivity.class, next);

        RecyclerView session = (RecyclerView) chat.getMessageFragment().getView();
        assertEquals("Blue vase", text(session.getChildAt(0), R.id.goods_name));
        assertEquals("￥ 88", text(session.getChildAt(0), R.id.goods_price));
        assertEquals("发送藏品链接", text(session.getChildAt(0), R.id.send_link));
    }

    @Test
    public void receivedGoodsLinkShowsAsItsCard() throws Exception {
        imLogIn("buyer9");
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), "shop9", 0);
        P2PMessageActivity chat = open(P2PMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LinkGoodsAttachment link = new LinkGoodsAttachment();
        link.setGoodsId("g2");
        link.setTitle("Tea bowl");
        link.setPrice("120");
        receive(MessageBuilder.createCustomMessage("shop9", SessionTypeEnum.P2P, "发来了一条藏品链接", link, new CustomMessageConfig()));

        RecyclerView session = (RecyclerView) chat.getMessageFragment().getView();
        assertEquals(1, session.getAdapter().getItemCount());
        assertEquals("Tea bowl", text(session.getChildAt(0), R.id.goods_name));
        assertEquals("￥ 120", text(session.getChildAt(0), R.id.goods_price));
        session.getChildAt(0).findViewById(R.id.link_rl).performClick();
        idle();
        assertEquals("g2", nextStarted(chat).getStringExtra("goodsID"));
    }
}
