/*
 * Models a response envelope of an int code, a msg string and one DataBean holding a goods record
 * with nested user and shop data. DataBean, UserBean and ShopBean declare many fields but expose
 * almost none through methods: only UserBean's im_account and ImAccountBean's accid and token have
 * accessors, so the rest can be read only by reflection, as a field-based mapper does. Nothing in
 * these classes checks or relates the values.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class TestBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String uuid;
        private String name;
        private String category_uuid;
        private String category;
        private int stock;
        private int vol;
        private int price;
        private int like_count;
        private int pv;
        private int min_new_comer_price;
        private int new_comer_price;
        private boolean is_new_comer;
        /**
         * Object-typed fields accept any JSON value; read with Gson, a string arrives as String, a
         * number as Double, an object as a map and null stays null, so readers check the runtime
         * type first.
         */
        private Object new_comer_at;
        private int postage;
        private String mongodb_id;
        private String shop_uuid;
        private String sku;
        private boolean is_deleted;
        private boolean is_sold_out;
        private boolean is_self_operated;
        private boolean is_pre_sell;
        private boolean is_hide;
        private boolean is_speed;
        private boolean is_lvs_recommend;
        private String created_at;
        private String updated_at;
        private Object deleted_at;
        private Object pay_end_time;
        private Object pre_sell_start_time;
        private Object pre_sell_end_time;
        private String remark;
        private int belong_auction_shop;
        private String description;
        /**
         * is_no_reason and is_pass are int while the neighbouring is_ fields are boolean, so they
         * are read as numbers, not true or false.
         */
        private int is_no_reason;
        private int is_pass;
        private int page;
        private String sold_out_at;
        private String props;
        private String tags;
        private int user_id;
        private String user_uuid;

        /**
         * Kept as a String, so a nested JSON object under this key cannot be read into it.
         */
        private String goods_pre_sell;

        private UserBean user;

        private ShopBean shop;
        /**
         * Element type is unbounded, so whatever the JSON list holds is kept; photo_keys below is
         * typed as strings.
         */
        private List<?> video_keys;
        private List<String> photo_keys;

        public static class UserBean {
            private String nickname;

            /**
             * The IM account appears twice, as this nested object and as the flat im_account_accid
             * and im_account_token strings; nothing here keeps them in step, and only the nested
             * object has accessors.
             */
            private ImAccountBean im_account;
            private String im_account_accid;
            private String im_account_token;
            private String uuid;
            private int sell_grade;
            private String avatar_key;
            private int fans;
            private int category_margin_usable;
            private int category_margin_freeze;
            private String sell_label;

            public ImAccountBean getIm_account() {
                return im_account;
            }

            public void setIm_account(ImAccountBean im_account) {
                this.im_account = im_account;
            }

            public static class ImAccountBean {
                private String accid;
                private String token;

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }
            }
        }

        public static class ShopBean {
            private int id;
            private String uuid;
            private String intro;
            private String name;
            private String cover_key;
            private String logo_key;
            /**
             * Auction times are Object here, under the same runtime-type rule as DataBean's Object
             * fields.
             */
            private Object auction_start_at;
            private Object auction_end_at;
            private boolean is_self_operated;
            private boolean is_personal;
            private int margin_status;
            private String auction_cover_key;
            private int user_id;
            private String user_uuid;
            private String created_at;
            private String updated_at;
            private boolean blacklist;
            private int lvs_auth;
            private int turnover;
            private int goods_count;
            private int auction_goods_count;
            private int apply_id;
            private String apply_channel;
            private int vol;
            private int pv;
            private int sort_weight;
            private String mongodb_id;

            private AddressBean address;
            private String apply_uuid;

            /**
             * Empty class: with Gson, a JSON address object maps to an instance with no data
             * because unknown keys are skipped.
             */
            public static class AddressBean {
            }
        }
    }
}
