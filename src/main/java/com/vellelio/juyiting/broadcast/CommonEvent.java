/*
 * Carries one message string plus a payload between app components. Each constructor fills message
 * and one group of related fields, and every field it skips stays at its Java default (null, 0 or
 * 0.0). Readers get values back through the getters, so they must know which constructor built the
 * event to know which fields hold data. A few setters let fields change after creation.
 */
package com.vellelio.juyiting.broadcast;

import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.bean.live.CreateFastAuctionBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

public class CommonEvent {

    private int money;
    /**
     * Every constructor assigns message, so this empty default is always replaced by the argument,
     * which may itself be null.
     */
    private String message = "";
    private String content;
    private AddressBean addressBean;
    private String lvsId;
    private String imAuccount;
    private String auctionGoodsId;
    private int bidMoney;
    private UpLoadData upLoadData;
    private CreateFastAuctionBean createFastAuctionBean;
    private GoodsDetailModel dataBean;
    private SingleAuctionDetailBean auctionsBean;
    private CommonCoupon couponsBean;
    private ChildrenClass childrenClass;
    private GoodsArrayBean goodsArrayBean;
    /**
     * Only the five-argument price constructor sets these; every other event returns 0.0 from the
     * price getters.
     */
    private double groupPrice, salePrice, newComerPrice, originPrice;
    /**
     * Set by the post, coupon and content-with-position constructors; elsewhere it stays 0, which
     * a reader cannot tell apart from a real first position.
     */
    private int position;
    private String postId;
    private ImageItem imageItem;

    /**
     * 价格类型
     *
     * @param message
     * @param groupPrice
     * @param salePrice
     * @param newComerPrice
     * @param originPrice
     */
    public CommonEvent(String message, double groupPrice, double salePrice, double newComerPrice, double originPrice) {
        // Each price is stored as given with no check, so a negative or NaN value reaches readers
        // unchanged.
        this.message = message;
        this.groupPrice = groupPrice;
        this.salePrice = salePrice;
        this.newComerPrice = newComerPrice;
        this.originPrice = originPrice;
    }

    /**
     * 图片资源
     *
     * @param message
     * @param imageItem
     */
    public CommonEvent(String message, ImageItem imageItem) {
        this.message = message;
        this.imageItem = imageItem;
    }

    /**
     * 帖子位置与ID
     *
     * @param message
     * @param position
     * @param postId
     */
    public CommonEvent(String message, int position, String postId) {
        // Argument order tells this apart from the (String, String, int) constructor: new
        // CommonEvent(m, 2, "p") fills position and postId, while new CommonEvent(m, "c", 2) fills
        // content and position.
        this.message = message;
        this.position = position;
        this.postId = postId;
    }

    /**
     * 优惠券传值
     *
     * @param couponsBean
     */
    public CommonEvent(String message, int position, CommonCoupon couponsBean) {
        this.message = message;
        this.position = position;
        this.couponsBean = couponsBean;
    }

    /**
     * Like the other two-argument constructors taking a single object, a call passing a bare null
     * as the second argument is ambiguous at compile time and needs a cast to pick this one.
     */
    public CommonEvent(String message, GoodsArrayBean goodsArrayBean) {
        this.message = message;
        this.goodsArrayBean = goodsArrayBean;
    }

    /**
     * 二级分类传值
     *
     * @param message
     * @param childrenClass
     */
    public CommonEvent(String message, ChildrenClass childrenClass) {
        this.message = message;
        this.childrenClass = childrenClass;
    }

    public CommonEvent(String message, GoodsDetailModel dataBean) {
        this.message = message;
        this.dataBean = dataBean;
    }

    public CommonEvent(String message, SingleAuctionDetailBean auctionsBean) {
        this.message = message;
        this.auctionsBean = auctionsBean;
    }

    public CommonEvent(String message, UpLoadData upLoadData) {
        this.message = message;
        this.upLoadData = upLoadData;
    }

    public CommonEvent(String message, CreateFastAuctionBean createFastAuctionBean) {
        this.message = message;
        this.createFastAuctionBean = createFastAuctionBean;
    }

    /**
     * Only message is set; every payload getter then returns null, 0 or 0.0.
     */
    public CommonEvent(String message) {
        this.message = message;
    }

    public CommonEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public CommonEvent(String message, String content, AddressBean addressBean) {
        this.message = message;
        this.content = content;
        this.addressBean = addressBean;
    }

    /**
     * Three String arguments always resolve to this overload, filling lvsId and imAuccount and
     * leaving content null.
     */
    public CommonEvent(String message, String lvsId, String imAuccount) {
        this.message = message;
        this.lvsId = lvsId;
        this.imAuccount = imAuccount;
    }

    /**
     * Adding an int after the three strings selects this overload, which fills auctionGoodsId and
     * bidMoney instead of imAuccount.
     */
    public CommonEvent(String message, String lvsId, String auctionGoodsId, int bidMoney) {
        this.message = message;
        this.lvsId = lvsId;
        this.auctionGoodsId = auctionGoodsId;
        this.bidMoney = bidMoney;
    }

    public CommonEvent(String message, String content, int position) {
        this.message = message;
        this.content = content;
        this.position = position;
    }


    public UpLoadData getUpLoadData() {
        return upLoadData;
    }

    public void setUpLoadData(UpLoadData upLoadData) {
        this.upLoadData = upLoadData;
    }

    public CreateFastAuctionBean getCreateFastAuctionBean() {
        return createFastAuctionBean;
    }

    public void setCreateFastAuctionBean(CreateFastAuctionBean createFastAuctionBean) {
        this.createFastAuctionBean = createFastAuctionBean;
    }

    /**
     * Returns the GoodsDetailModel from its constructor; there is no setter, so it stays null for
     * events built any other way.
     */
    public GoodsDetailModel getGoodDataBean() {
        return dataBean;
    }

    public SingleAuctionDetailBean getAuctionsBean() {
        return auctionsBean;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getNewComerPrice() {
        return newComerPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public GoodsArrayBean getGoodsArrayBean() {
        return goodsArrayBean;
    }

    public CommonCoupon getCouponsBean() {
        return couponsBean;
    }

    public ChildrenClass getChildrenClass() {
        return childrenClass;
    }

    public int getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(String auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }

    /**
     * Returns 0 unless the event was built by the bid constructor or changed through setBidMoney.
     */
    public int getBidMoney() {
        return bidMoney;
    }

    public void setBidMoney(int bidMoney) {
        this.bidMoney = bidMoney;
    }

    public String getImAuccount() {
        return imAuccount;
    }

    public void setImAuccount(String imAuccount) {
        this.imAuccount = imAuccount;
    }

    public String getLvsId() {
        return lvsId;
    }

    public void setLvsId(String lvsId) {
        this.lvsId = lvsId;
    }

    /**
     * A change made through this or any other setter is seen by every holder of the same instance.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public String getPostId() {
        return postId;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }
}
