/*
 * Models one order for a work: the goods snapshot, seller nickname and avatar key, the delivery
 * address as an AddAdressBean, order id, custom order id and status string. Every field has only a
 * getter. ArtistGoodsBean is also used by ProductionDraft, so changing its fields changes both.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddAdressBean;

public class ProductionOrder {
    private AddAdressBean addressBook;
    private ProductionOrder.ArtistGoodsBean artistGoods;
    private String orderCustomId;
    /**
     * orderId and orderCustomId are separate identifiers; neither getter derives one from the
     * other.
     */
    private String orderId;
    private SellerBean seller;
    private String status;

    public ProductionOrder.ArtistGoodsBean getArtistGoods() {
        return artistGoods;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public String getOrderCustomId() {
        return orderCustomId;
    }

    public String getOrderId() {
        return orderId;
    }

    public AddAdressBean getAddressBook() {
        return addressBook;
    }

    public String getStatus() {
        return status;
    }

    /**
     * price and postage are ints here, unlike ProductionDetail's String price and double postage,
     * so converting between them means parsing or rounding; a postage of 12.5, for example, cannot
     * be held exactly.
     */
    public static class ArtistGoodsBean {
        private String author;
        private String description;
        private String length;
        private String material;
        private String name;
        private int postage;
        private int price;
        private String width;

        public String getAuthor() {
            return author;
        }

        public String getName() {
            return name;
        }

        public String getMaterial() {
            return material;
        }

        public String getDescription() {
            return description;
        }

        public int getPrice() {
            return price;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public int getPostage() {
            return postage;
        }
    }

    public static class SellerBean {
        private String avatarKey;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
