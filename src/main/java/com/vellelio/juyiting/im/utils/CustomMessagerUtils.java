/*
 * Builds and sends product-link messages into a one-to-one chat through a MessageFragment, for
 * goods, artworks and auctions, plus a custom-order card and a payment card. The three "header"
 * methods send a tip message to the current account (from DemoCache) whose remote-extension map
 * carries the item fields, with push, unread count and history turned off, then send an empty tip
 * after it. The matching send*LinkMessage methods take such a tip back, remove it from the
 * fragment's header and send a custom-attachment message to the given account with history on.
 * Auction prices use the higher of latest bid and floor, or are masked for dark auctions.
 */
package com.vellelio.juyiting.im.utils;

import com.netease.nim.uikit.business.session.extension.LinkAuctionsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkGoodsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkPayAttachment;
import com.netease.nim.uikit.business.session.extension.LinkProductionAttachment;
import com.netease.nim.uikit.business.session.extension.LinkProductionCustomAttachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.im.DemoCache;

import java.util.HashMap;

/**
 * Holds only static methods and no fields, so all state comes from the arguments, DemoCache's
 * account and the APP context.
 */
public class CustomMessagerUtils {
    /**
     * Builds the goods header from the model; a null model sends nothing.
     */
    public static void sendGoodsLinkHeaderMessageToMySeft(MessageFragment messageFragment, GoodsDetailModel goodsDetailModel) {
        if (goodsDetailModel != null) {
            String name = goodsDetailModel.getName();
            // Concatenation turns whatever getPrice returns into text, so a null price becomes the
            // string "null".
            String price = "" + goodsDetailModel.getPrice();
            String goodsid = goodsDetailModel.getId();
            // Requires at least one photo key: get(0) on an empty list throws before any message
            // is built, and a null list throws as well.
            String imageUrl = Contain.getImageUrl(APP.getContext(), goodsDetailModel.getPhotoKeys().get(0));
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", name);
            map.put("price", price);
            map.put("goodId", goodsid);
            map.put("imageUrl", imageUrl);
            // The "type" key is the only field telling the three header payloads apart; the
            // auction and artwork methods put "auctions" and "production" here.
            map.put("type", "goods");

            // Addressed to the user's own account, so the tip shows locally as a header and not in
            // the other party's chat.
            IMMessage message = MessageBuilder.createTipMessage(DemoCache.getAccount(), SessionTypeEnum.P2P);
            message.setRemoteExtension(map);
            // These flags keep the header out of push, unread counts and stored history, so it
            // exists only for the open fragment.
            CustomMessageConfig config = new CustomMessageConfig();
            config.enablePush = false;// 不推送
            config.enablePush = false; // 该消息是否支持推送（离线消息推送）
            config.enableUnreadCount = false; // 该消息是否支持未读计数
            config.enableHistory = false; // 该消息是否支持存历史记录
            message.setConfig(config);
            if (messageFragment != null) {
                messageFragment.sendMessage(message);
                // An extra empty tip always follows the header, using the same local-only config.
                sendTipMessageToMySelft(messageFragment);
            }
        }
    }

    /**
     * Same flow as the goods header, except for the price rule and the optional image.
     */
    public static void sendAuctionLinkHeaderToMySeft(MessageFragment messageFragment, SingleAuctionDetailBean singleAuctionBean) {
        if (singleAuctionBean != null) {
            String title = singleAuctionBean.getTitle();
            // Both prices are strings and are parsed here, so a null or non-numeric latest bid or
            // floor price throws before anything is sent.
            double bidPrice = Double.parseDouble(singleAuctionBean.getLatestBid());
            String floorPrice = singleAuctionBean.getFloorPrice();
            double floorPriceDouble = Double.parseDouble(floorPrice);
            String price = "";
            // The higher value wins and equality keeps the floor string. For example, bid "1200"
            // and floor "1000" give "1200.0", formatted from the double; bid "800" gives "1000"
            // exactly as the floor was written.
            if (bidPrice > floorPriceDouble) {
                price = bidPrice + "";
            } else {
                price = floorPrice;
            }
            String goodsid = singleAuctionBean.getId();
            String imageUrl = "";
            // With no photo keys the image URL stays an empty string instead of throwing.
            if (singleAuctionBean.getPhotoKeys() != null && singleAuctionBean.getPhotoKeys().size() > 0)
                imageUrl = Contain.getImageUrl(APP.getContext(), singleAuctionBean.getPhotoKeys().get(0));
            //如果是暗拍
            if (singleAuctionBean.isDark()) {
                // Checked after the price choice, so a dark auction always shows the mask whatever
                // the bid or floor.
                price = "******";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", title);
            map.put("price", price);
            map.put("goodId", goodsid);
            map.put("imageUrl", imageUrl);
            map.put("type", "auctions");

            IMMessage message = MessageBuilder.createTipMessage(DemoCache.getAccount(), SessionTypeEnum.P2P);
            message.setRemoteExtension(map);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enablePush = false;// 不推送
            config.enablePush = false; // 该消息是否支持推送（离线消息推送）
            config.enableUnreadCount = false; // 该消息是否支持未读计数
            config.enableHistory = false; // 该消息是否支持存历史记录
            message.setConfig(config);
            if (messageFragment != null) {
                messageFragment.sendMessage(message);
                sendTipMessageToMySelft(messageFragment);
            }
        }
    }

    /**
     * @param messageFragment
     * @param productionDetail :作品详情
     */
    public static void sendProductionLinkHeaderToMySeft(MessageFragment messageFragment, ProductionDetail productionDetail) {
        if (productionDetail != null) {
            //封装扩展数据

            HashMap<String, Object> map = new HashMap<>();
            map.put("title", productionDetail.getName());
            // Stored as the raw value returned by getPrice, not converted to a string as in the
            // goods header.
            map.put("price", productionDetail.getPrice());
            map.put("goodId", productionDetail.getId());
            // Size text from length and width, e.g. 50 and 30 give "尺寸:50cm*30cm".
            map.put("des", "尺寸:" + productionDetail.getLength() + "cm*" + productionDetail.getWidth() + "cm");
            // The cover value is used as given, without going through Contain.getImageUrl as the
            // goods and auction paths do.
            map.put("imageUrl", productionDetail.getCover());
            map.put("type", "production");

            IMMessage message = MessageBuilder.createTipMessage(DemoCache.getAccount(), SessionTypeEnum.P2P);
            message.setRemoteExtension(map);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enablePush = false;// 不推送
            config.enablePush = false; // 该消息是否支持推送（离线消息推送）
            config.enableUnreadCount = false; // 该消息是否支持未读计数
            config.enableHistory = false; // 该消息是否支持存历史记录
            message.setConfig(config);
            if (messageFragment != null) {
                messageFragment.sendMessage(message);
                sendTipMessageToMySelft(messageFragment);
            }
        }
    }


    /**
     * Sends an empty local tip with push, unread count and history all off. The header methods
     * call it right after their own message, and it can also be called alone.
     */
    public static void sendTipMessageToMySelft(MessageFragment messageFragment) {
        IMMessage tipMessage = MessageBuilder.createTipMessage(DemoCache.getAccount(), SessionTypeEnum.P2P);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;// 不推送
        config.enablePush = false; // 该消息是否支持推送（离线消息推送）
        config.enableUnreadCount = false; // 该消息是否支持未读计数
        config.enableHistory = false; // 该消息是否支持存历史记录
        tipMessage.setConfig(config);
        if (messageFragment != null) {
            messageFragment.sendMessage(tipMessage);
        }
    }


    /**
     * The tip argument should be the header tip shown earlier. It is removed before the real link
     * is sent, so the header and the sent card do not both appear.
     */
    public static void sendGoodsLinkMessage(MessageFragment messageFragment, String account, IMMessage tip, GoodsDetailModel goodsDetailModel) {
        if (goodsDetailModel != null) {
            String name = goodsDetailModel.getName();
            String price = "" + goodsDetailModel.getPrice();
            String goodsid = goodsDetailModel.getId();
            // Same photo-key precondition as the goods header: an empty or null list throws here.
            String imageUrl = Contain.getImageUrl(APP.getContext(), goodsDetailModel.getPhotoKeys().get(0));

            LinkGoodsAttachment attachment = new LinkGoodsAttachment();
            attachment.setGoodsId(goodsid);
            attachment.setPrice(price);
            attachment.setTitle(name);
            attachment.setImageUrl(imageUrl);
            // Each attachment class gets its own view-type string here: "1" for goods, "4"
            // artwork, "6" auction, "5" custom artwork, "2" pay.
            attachment.setViewType("1");
            // Only enableHistory is set, so the other flags keep the defaults of
            // CustomMessageConfig.
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = true; // 该消息是否支持存历史记录
            // The text argument is the summary stored with the custom message alongside the
            // attachment.
            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发来了一条藏品链接", attachment, config);
            if (messageFragment != null) {
                // Removal comes before sending; with a null fragment neither step happens and the
                // built message is dropped.
                messageFragment.removeHeaderItemByIndex(tip);
                messageFragment.sendMessage(message);
            }
        }
    }


    /**
     * @param productionDetail :作品详情
     */
    public static void sendProductionLinkMessage(MessageFragment messageFragment, String account, IMMessage tip, ProductionDetail productionDetail) {
        if (productionDetail != null) {
            String name = productionDetail.getName();//作品名称
            // Same size format as the artwork header, so the sent card matches the header text.
            String des = "尺寸:" + productionDetail.getLength() + "cm*" + productionDetail.getWidth() + "cm";//作品尺寸描述
            // Converted to a string here, unlike the header map, which keeps the raw value.
            String price = productionDetail.getPrice() + "";//作品价格
            String id = productionDetail.getId();//作品id
            String image = productionDetail.getCover();
            LinkProductionAttachment attachment = new LinkProductionAttachment();
            attachment.setProductionId(id);
            attachment.setPrice(price);
            attachment.setTitle(name);
            attachment.setDes(des);
            attachment.setImageUrl(image);
            attachment.setViewType("4");
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = true; // 该消息是否支持存历史记录
            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发来了一条作品详情链接", attachment, config);
            if (messageFragment != null) {
                messageFragment.removeHeaderItemByIndex(tip);
                messageFragment.sendMessage(message);
            }
        }
    }


    /**
     * Repeats the auction header's price and image rules but sends an attachment instead of a tip.
     */
    public static void sendAuctionLinkMessage(MessageFragment messageFragment, String account, IMMessage tip, SingleAuctionDetailBean singleAuctionBean) {
        if (singleAuctionBean != null) {
            String title = singleAuctionBean.getTitle();
            // Throws on a null or non-numeric latest bid or floor price, so nothing is removed or
            // sent.
            double bidPrice = Double.parseDouble(singleAuctionBean.getLatestBid());
            String floorPrice = singleAuctionBean.getFloorPrice();
            double floorPriceDouble = Double.parseDouble(floorPrice);
            String price = "";
            if (bidPrice > floorPriceDouble) {
                price = bidPrice + "";
            } else {
                price = floorPrice;
            }
            String goodsid = singleAuctionBean.getId();
            String imageUrl = "";
            if (singleAuctionBean.getPhotoKeys() != null && singleAuctionBean.getPhotoKeys().size() > 0)
                imageUrl = Contain.getImageUrl(APP.getContext(), singleAuctionBean.getPhotoKeys().get(0));
            LinkAuctionsAttachment attachment = new LinkAuctionsAttachment();
            //如果是暗拍
            if (singleAuctionBean.isDark()) {
                // The mask replaces the chosen price before it is written into the attachment.
                price = "******";
            }
            attachment.setGoodsId(goodsid);
            attachment.setPrice(price);
            attachment.setTitle(title);
            attachment.setImageUrl(imageUrl);
            attachment.setViewType("6");
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = true; // 该消息是否支持存历史记录
            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发来了拍品详情链接", attachment, config);
            if (messageFragment != null) {
                messageFragment.removeHeaderItemByIndex(tip);
                messageFragment.sendMessage(message);
            }
        }
    }

    /**
     * Takes all fields as arguments and needs no model. It removes no header tip, so it can be
     * sent with no header shown.
     */
    public static void sendProductionCustomMessage(MessageFragment messageFragment, String account, String title, String des, String productionId, String status) {
        LinkProductionCustomAttachment attachment = new LinkProductionCustomAttachment();
        attachment.setTitle(title);
        attachment.setDes(des);
        attachment.setProductionId(productionId);
        attachment.setViewType("5");
        // The status string is passed through unchecked; its meaning depends on how the attachment
        // is rendered.
        attachment.setStatus(status);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true; // 该消息是否支持存历史记录
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发来了一条作品定制链接", attachment, config);
        if (messageFragment != null) {
            messageFragment.sendMessage(message);
        }
    }


    /**
     * Every attachment field is set from a fixed literal, so the card is the same whatever the
     * caller passes, apart from recipient and tip.
     */
    public static void sendPayLinkMessage(MessageFragment messageFragment, String account, IMMessage tip) {
        LinkPayAttachment attachment = new LinkPayAttachment();
        attachment.setGoodsId("");
        attachment.setPrice("799.00");
        attachment.setTitle("财富水晶-戴了就会财运滚滚哦");
        attachment.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1531476790416&di=5730ba838d1913426e98f11f215b7030&imgtype=0&src=http%3A%2F%2Flol.91danji.com%2FUploadFile%2F20141128%2F1417165228238101.jpg");
        attachment.setViewType("2");
        attachment.setNumber("1");
        attachment.setSpecifications("颜色：黄色；尺寸：5mm");
        attachment.setOrderId("100");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true; // 该消息是否支持存历史记录
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "发来了一条藏品订单", attachment, config);
        if (messageFragment != null) {
            // Like the link senders, it removes the given header tip before sending the card.
            messageFragment.removeHeaderItemByIndex(tip);
            messageFragment.sendMessage(message);
        }
    }
}
