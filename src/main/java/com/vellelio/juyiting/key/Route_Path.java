/*
 * Defines named slash-path strings and a few int values as interface constants, with no methods,
 * logic or mutable state. Path constants sit in nested interfaces under Fragment and Activity.
 * Each nested interface carries a GROUP string equal to the first segment of every path declared
 * beside it; for example, ORDERACTIVITY pairs "order" with "/order/refund". The Extras interface
 * holds three int constants kept apart from the paths. Interface fields are implicitly public,
 * static and final, so callers read them by qualified name, and as constant expressions their
 * values are inlined at each use site, so a changed value only reaches classes that are compiled
 * again.
 */
package com.vellelio.juyiting.key;

/**
 * Acts purely as a namespace: it declares no methods, and member interfaces nested in an interface
 * are implicitly public and static, so a value is reached as
 * Route_Path.Activity.ROOT.ACTIVITY_PAY_PATH without any instance.
 */
public interface Route_Path {
    /**
     * Holds four constant sets. In each, the GROUP value is written out by hand rather than
     * derived from the interface name, so WEBPAGE uses "default" while MAINACTIVITY uses "main".
     */
    interface Fragment {
        interface WEBPAGE {
            String GROUP                      = "default";
            /**
             * The only path here with three segments. Splitting "/default/webPage/web" on "/"
             * gives an empty first piece, then "default", "webPage" and "web", so the first
             * non-empty piece still equals GROUP.
             */
            String FRAGMENT_WEB_PATH          = "/default/webPage/web";
        }
        interface MAINACTIVITY {
            /**
             * Every path in this interface begins with "/main/", matching this value; keeping that
             * prefix on any new constant keeps the group and the path in step.
             */
            String GROUP                      = "main";
            /**
             * The second segment repeats the group word: the first "main" is the group and the
             * second is the name inside it, so "/main/main" is not the group alone.
             */
            String FRAGMENT_MAIN_PATH         = "/main/main";
            String FRAGMENT_ME_PATH           = "/main/me";
            /**
             * Holds the same string as FRAGMENT_MINE_PATH. Identical literals are one interned
             * String in Java, so both == and equals report the two constants equal, and using both
             * as case labels in one switch would not compile because the label repeats.
             */
            String FRAGMENT_MESSAGE_PATH      = "/main/mine";
            String FRAGMENT_SORT_PATH         = "/main/sort";
            String FRAGMENT_HOME_PATH         = "/main/home";
            String FRAGMENT_SHOP_PATH         = "/main/shop";
            String FRAGMENT_AUCTION_PATH      = "/main/auction";
            /**
             * Shares its value with FRAGMENT_MESSAGE_PATH. As a raw string, "/main/mine" is also a
             * prefix of "/main/mine_buyer" and "/main/mine_seller", so a startsWith match would
             * catch all three, while equals keeps them apart.
             */
            String FRAGMENT_MINE_PATH         = "/main/mine";
            String FRAGMENT_MINE_BUYER_PATH   = "/main/mine_buyer";
            String FRAGMENT_MINE_SELLER_PATH  = "/main/mine_seller";
            String FRAGMENT_CIRCLE_PATH       = "/main/circle";
            String FRAGMENT_MALL_PATH         = "/main/mall";
            String FRAGMENT_MALL_NEW_PATH     = "/main/newmall";
            String FRAGMENT_KAMPO_PATH        = "/main/kampo";
            /**
             * "/main/new_mine_buyer" does not start with "/main/mine", so unlike
             * FRAGMENT_MINE_BUYER_PATH it falls outside a startsWith match on that base path.
             */
            String FRAGMENT_NEW_MINE_BUYER_PATH   = "/main/new_mine_buyer";
        }
        interface ORDERACTIVITY {
            /**
             * As in the other sets, every path below starts with "/order/", and each has exactly
             * one segment after the group.
             */
            String GROUP                      = "order";
            String FRAGMENT_DELIVERY_PATH     = "/order/delivery";
            String FRAGMENT_PAYMENT_PATH      = "/order/payment";
            String FRAGMENT_HARVEST_PATH      = "/order/harvest";
            String FRAGMENT_ACHIEVE_PATH      = "/order/achieve";
            String FRAGMENT_REFUND_PATH       = "/order/refund";
        }

        interface ARTGALLERYACTIVITY {
            /**
             * "art" is the first segment of all three paths below; the gallery path here differs
             * from VISITOR's "/visitor/artGallery" only in this group segment, so the two strings
             * are not equal.
             */
            String GROUP                      = "art";
            String FRAGMENT_ART_GALLERY_PATH       =  "/art/artGallery";
            /**
             * "/art/artGallery" is a raw prefix of this value, so only a whole-string comparison
             * tells the gallery and its child path apart.
             */
            String FRAGMENT_ART_GALLERY_CHILD_PATH =  "/art/artGalleryChild";
            String FRAGMENT_ARTIST_PATH            =  "/art/artist";
        }
    }

    /**
     * Splits into VISITOR and ROOT, each with its own GROUP. The same trailing name can appear
     * here and under Fragment without the full strings clashing, because the group segment
     * differs.
     */
    interface Activity {
        interface VISITOR {
            /**
             * Every path in VISITOR, including the four after the inline comment, starts with
             * "/visitor/".
             */
            String GROUP                                                = "visitor";
            String ACTIVITY_LOGIN_PATH                                  = "/visitor/login";
            String ACTIVITY_MAIN_PATH                                   = "/visitor/main";
            String ACTIVITY_MAIN2_PATH                                   = "/visitor/main2";
            String ACTIVITY_RECOMMENT_PATH                              = "/visitor/recomment";
            /**
             * The 2 is appended straight onto the segment, giving "/visitor/recomment2" with no
             * separator, unlike the underscore in the constant name; only the string value exists
             * at run time.
             */
            String ACTIVITY_RECOMMENT_PATH_2                              = "/visitor/recomment2";
            String ACTIVITY_REGISTER_PATH                               = "/visitor/register";
            String ACTIVITY_REGISTER_MERCHANT_PATH                      = "/visitor/registerMerchant";
            String ACTIVITY_PHONE_VERITY_PATH                           = "/visitor/phone_verity";
            /**
             * ACTIVITY_WEBVIEW_PATH below holds this same string, so whatever is looked up by
             * "/visitor/x5webview" is reached through either constant.
             */
            String ACTIVITY_X5_WEBVIEW_PATH                             = "/visitor/x5webview";
            String ACTIVITY_AUCTIOND_ETAIL_PATH                         = "/visitor/auctionDetail";
            String ACTIVITY_ONEPRICE_PATH                               = "/visitor/oneprice";
            /**
             * Same trailing word as FRAGMENT_AUCTION_PATH ("/main/auction"), but the group segment
             * differs, so the two strings are not equal.
             */
            String ACTIVITY_AUCTION_PATH                                = "/visitor/auction";
            String ACTIVITY_ART_GALLERY_PATH                            = "/visitor/artGallery";
            String ACTIVITY_PROFESSOR_PATH                              = "/visitor/professor";
            /**
             * "/visitor/professor" is a raw prefix of this path, of ACTIVITY_PROFESSOR_DETAIL_PATH
             * and of the four professorApply paths below, so prefix matching cannot single out the
             * base path.
             */
            String ACTIVITY_PROFESSOR_CATEGORY_PATH                              = "/visitor/professorCategory";
            String ACTIVITY_TOPIC_DETAIL_PATH                              = "/visitor/topic_detail";
            String ACTIVITY_PROFESSOR_DETAIL_PATH                              = "/visitor/professorDetail";
            String ACTIVITY_TITLE_WEBVIEW_PATH                          = "/visitor/titleWebView";
            String ACTIVITY_FORGET_PASSWORD_PATH                        = "/visitor/forgetpassword";
            String ACTIVITY_SET_PASSWORD_PATH                           = "/visitor/setpassword";
            /**
             * Same value as ACTIVITY_X5_WEBVIEW_PATH; editing one literal without the other would
             * send the two constants to different paths.
             */
            String ACTIVITY_WEBVIEW_PATH                                = "/visitor/x5webview";
            String ACTIVITY_VERIFY_PHONE_PATH                           = "/visitor/verifyPhoneNumber";
            String ACTIVITY_ART_DETAIL_PATH                             = "/visitor/artDetail";
            String ACTIVITY_APPRAISER_PATH                              = "/visitor/appraiser";
            String ACTIVITY_RESET_PASSWORD_PATH                         = "/visitor/resetpassword";
            String ACTIVITY_SPECICAL_AUCTION_DETAIL_PATH                = "/visitor/specical_auction_detail";
            String ACTIVITY_IDENTITY_DESCRIPTION_PATH                   = "/visitor/identityDescription";
            String ACTIVITY_PUBLISH_IDENTIFICATION_PATH                 = "/visitor/identification";
            String ACTIVITY_USER_CENTER_PATH                            = "/visitor/userCenter";
            String ACTIVITY_USER_CENTER_DETAIL_PATH                     = "/visitor/userCenterDetail";
            String ACTIVITY_VARIOUS_RULE_PATH                           = "/visitor/various_rule";
            String ACTIVITY_AUCTION_INFO_PATH                           = "/visitor/auction_info";
            /**
             * Each of the three goods-detail values is a raw prefix of the next ("goodsDetail",
             * "goodsDetailNew", "goodsDetailNewChange"), so they must be compared whole.
             */
            String ACTIVITY_GOODS_DETAIL                                = "/visitor/goodsDetail";
            String ACTIVITY_GOODS_DETAIL_NEW                                = "/visitor/goodsDetailNew";
            String ACTIVITY_GOODS_DETAIL_NEW_CHANGE                                = "/visitor/goodsDetailNewChange";
            String ACTIVITY_GOOD_SHOP_PATH                              = "/visitor/goodShop";
            String ACTIVITY_STORE_INFORMATION_PATH                      = "/visitor/storeInformation";
            String ACTIVITY_SCHEMEFILTER_PATH                           = "/visitor/schemeFilter";
            /**
             * The two post-detail values use different spellings, camelCase "postDetail" and
             * underscored "post_detail_new", so neither can be built from the other by appending a
             * suffix.
             */
            String ACTIVITY_POST_DETAIL_PATH                            = "/visitor/postDetail";
            String ACTIVITY_POST_DETAIL_NEW_PATH                            = "/visitor/post_detail_new";
            String ACTIVITY_PREVIEW_IMAGE_PATH                          = "/visitor/imagePreview";
            /**
             * "/visitor/orderDetail" and ROOT's "/root/my_order_pay_delivery_detail" share no
             * segment text, so the right one has to be picked by constant rather than inferred
             * from the other.
             */
            String ACTIVITY_ORDER_DETAIL                                = "/visitor/orderDetail";
            String ACTIVITY_PAY_ENSURE_MONEY_PATH                       = "/visitor/pay_ensure_money";
            String ACTIVITY_SELLER_PAY_ENSURE_MONEY_PATH                       = "/visitor/seller_pay_ensure_money";
            String ACTIVITY_CLASS_NEW_PATH                       = "/visitor/class_new";
            /**
             * The segment is "tx_live_video", not a form of the constant name; renaming the
             * constant leaves the string, and so the path, unchanged.
             */
            String ACTIVITY_TXVIDEO_PATH                                 = "/visitor/tx_live_video";
            String ACTIVITY_LIVE_SEARCH_PATH                            = "/visitor/liveSearch";
            String ACTIVITY_LIVE_LIST_PATH                              = "/visitor/liveList";
            String ACTIVITY_BECOME_EXPERT_PATH                          = "/visitor/becomeExpert";
            String ACTIVITY_CHANGE_PASSWORD_PATH                        = "/visitor/changePassword";
            String ACTIVITY_YFTITLE_WEBVIEW_PATH                        = "/visitor/yftitle_webview";
            String ACTIVITY_ABOUTUS_PATH                                = "/visitor/aboutus";
            String ACTIVITY_VIDEO_PATH                                  = "/visitor/video";
            /**
             * "/visitor/bindingphone" and "/visitor/bindphone" below differ by three letters, and
             * neither is a prefix of the other; picking the wrong one of the two constants reaches
             * the other path without any error.
             */
            String ACTIVITY_BINDING_PHONE_PATH                          = "/visitor/bindingphone";
            String ACTIVITY_BIND_PHONE_PATH                             = "/visitor/bindphone";
            /**
             * The three shop-apply paths differ only in their last character, 1, 2 or 3. The
             * number is part of the literal, so another step would need its own constant and
             * string.
             */
            String ACTIVITY_SHOPAPPLY1_PATH                             = "/visitor/shopapply1";
            String ACTIVITY_SHOPAPPLY2_PATH                             = "/visitor/shopapply2";
            String ACTIVITY_SHOPAPPLY3_PATH                             = "/visitor/shopapply3";
            String ACTIVITY_VIDEO_PLAY_PATH                             = "/visitor/videoPlay";
            /**
             * Distinct from ACTIVITY_AUCTION_INFO_PATH even though "/visitor/auction_info" is a
             * raw prefix of this value.
             */
            String ACTIVITY_AUCTION_INFO_X5_WEBVIEW_PATH                = "/visitor/auction_info_x5webview";
            String ACTIVITY_MORE_TOPIC_PATH                             = "/visitor/more_topic";
            String ACTIVITY_SEARCH_PATH                                 = "/visitor/search";
            String ACTIVITY_SEARCH_RESULT_PATH                          = "/visitor/searchResult";
            String ACTIVITY_REGISTER_EDIT_PATH                          = "/visitor/registerEdit";
            /**
             * The value ends in "verifySuccess" rather than anything in the constant name; only
             * that string travels at run time.
             */
            String ACTIVITY_REGISTER_SUCCESS_PATH                       = "/visitor/verifySuccess";
            String ACTIVITY_TOP_RANKING_LIST_PATH                       = "/visitor/top_ranking_list";
            String ACTIVITY_RULE_WEBVIEW_PATH                       = "/visitor/ruleWebView";
            String ACTIVITY_KAMPO_HISTORY_PATH                     = "/visitor/kampoHistory";
            String ACTIVITY_KAMPO_ORDER_DETAIL                     = "/visitor/kampoOrderDetail";
            /**
             * The value is "/visitor/kampoAppraise", shorter than the constant name; any
             * comparison sees only this string.
             */
            String ACTIVITY_KAMPO_ORDER_KAMPO_APPRAISE                     = "/visitor/kampoAppraise";
            String ACTIVITY_KAMPO_DETAIL_PATH                     = "/visitor/kampoDetail";
            String ACTIVITY_KAMPO_SEARCH_PATH                     = "/visitor/kampoSearch";
            // 教授
            String ACTIVITY_PREFESSOR_APPLY_FIRST = "/visitor/professorApplyFirst";
            String ACTIVITY_PREFESSOR_APPLY_SECOND = "/visitor/professorApplySecond";
            String ACTIVITY_PREFESSOR_APPLY_THREE = "/visitor/professorApplyThree";
            /**
             * A raw prefix of the three numbered apply paths above, which are told apart only by
             * their full strings.
             */
            String ACTIVITY_PREFESSOR_APPLY = "/visitor/professorApply";
        }

        interface ROOT {
            /**
             * Every path in ROOT begins with "/root/". With more than a hundred constants in one
             * interface, a new value needs checking against the existing ones, since the language
             * does not stop two fields from holding the same string.
             */
            String GROUP                                                = "root";
            String ACTIVITY_PROFESSION_SELECT_PATH                      = "/root/profession_select";
            String ACTIVITY_PROFESSION_SELECT_INFO_PATH                 = "/root/profession_select_info";
            String ACTIVITY_APPLY_ARTIST_PATH                           = "/root/apply_artist";
            String ACTIVITY_APPLY_KAMPO_PATH                            = "/root/apply_kampo";
            String ACTIVITY_CONSTELLATION_SELECT_PATH                   = "/root/constellation_select";
            String ACTIVITY_WORK_EDUCATION_INFO_PATH                    = "/root/work_education_info";
            String ACTIVITY_SETTING_PATH                                = "/root/setting";
            /**
             * Several ROOT values keep an "activity_" word inside the segment, as here and in
             * "/root/activity_report"; it is part of the string and has to be kept when comparing.
             */
            String ACTIVITY_MYBANKCARD_PATH                             = "/root/activity_mybankcard";
            String ACTIVITY_REPORT_PATH                                 = "/root/activity_report";
            String ACTIVITY_ACTIVITY_SEARCH_GOODS_PATH                  = "/root/activity_search_goods";
            String ACTIVITY_FEEDBACK_PATH                               = "/root/activity_feedback";
            String ACTIVITY_BINDING_CARD_PATH                           = "/root/bindingcard";
            String ACTIVITY_ADDRESS_INFO_PATH                           = "/root/address_info";
            String ACTIVITY_EDIT_RETURN_ADDRESS_PATH                    = "/root/editaddress";
            String ACTIVITY_AUTHENTICATION_NAME_PATH                    = "/root/authenticationName";
            String ACTIVITY_MY_CERTIFICATE_PATH                         = "/root/my_certificate";
            String ACTIVITY_USERINFO_PATH                               = "/root/userinfo";
            String ACTIVITY_PRODUCTIOB_CUSTOM_PATH                      = "/root/productiob_custom";
            String ACTIVITY_SURE_PRODUCTIOB_PAY_PATH                    = "/root/sure_productiob_pay";
            String ACTIVITY_PUBLISH_PRODUCTIOB_PATH                     = "/root/publish_productiob";
            String ACTIVITY_PUBLISH_POST_PATH                           = "/root/publish_post";
            String ACTIVITY_ATTRIBUTES_PATH                             = "/root/attributes";
            String ACTIVITY_SPECIFICATION_PATH                          = "/root/specification";
            /**
             * "/root/webview" is a different string from VISITOR's "/visitor/x5webview", so the
             * two webview constants reach different paths.
             */
            String ACTIVITY_X5WEBVIEW_PATH                              = "/root/webview";
            String ACTIVITY_PAY_PATH                                    = "/root/pay";
            String ACTIVITY_ZERO_AUCTION_PATH                           = "/root/zero_auction";
            String ACTIVITY_AUCTION_SPECICAL_PATH                       = "/root/auction_specical";
            String ACTIVITY_AUCTION_SELECT_WAY_PATH                     = "/root/auction_select_way";
            String ACTIVITY_BUYER_AUCTION_MANAGER_PATH                  = "/root/buyer_auction_manager";
            String ACTIVITY_SELLER_AUCTION_MANAGER_PATH                 = "/root/seller_auction_manager";
            /**
             * "/root/seller_auction_manager" is a raw prefix of this value, and the "_new" ending
             * is the only thing setting them apart.
             */
            String ACTIVITY_SELLER_NEW_AUCTION_MANAGER_PATH                 = "/root/seller_auction_manager_new";
            String ACTIVITY_AUCTION_DRAFT_BOX_PATH                      = "/root/auction_draft_box";
            String ACTIVITY_AUCTION_STEP_ONE_PATH                       = "/root/auction_step_one";
            String ACTIVITY_AUCTION_STEP_TWO_PATH                       = "/root/auction_step_two";
            String ACTIVITY_BID_RECORD_PATH                             = "/root/bid_record";
            String ACTIVITY_CONSIGN_SCALE_PATH                          = "/root/consignScale";
            String ACTIVITY_APPLY_AUCTION_PATH                          = "/root/applyAuction";
            String ACTIVITY_DETERMIN_WAY_PATH                           = "/root/determinWay";
            /**
             * "/root/my_order" is a raw prefix of nine other ROOT values, such as
             * "/root/my_order_return_info" and "/root/my_order_edit_tickets", so only equals picks
             * this one out.
             */
            String ACTIVITY_MY_ORDER_PATH                               = "/root/my_order";
            String ACTIVITY_MY_ORDER_RETURN_INFO_PATH                   = "/root/my_order_return_info";
            String ACTIVITY_MY_ORDER_LOGISTICS_DETAIL_PATH              = "/root/my_order_logistics_detail";
            /**
             * The value "/root/my_order_pay_delivery_detail" carries words the constant name
             * lacks; the constant name plays no part in any lookup.
             */
            String ACTIVITY_MY_ORDER_DETAIL_PATH                        = "/root/my_order_pay_delivery_detail";
            String ACTIVITY_CENTER_SELLER                               = "/root/center_seller";
            String ACTIVITY_CENTER_BUYER                                = "/root/center_buyer";
            String ACTIVITY_ACTIVITY_MESSAGE_PATH                       = "/root/activity_message";
            String ACTIVITY_CIRCLE_MESSAGE_LIST                         = "/root/circle_message";
            String ACTIVITY_SYSTEM_MESSAGE_PATH                         = "/root/system_message";
            String ACTIVITY_MARKETING_PATH                              = "/root/marketing";
            String ACTIVITY_LIVE_STEAM_PATH                             = "/root/liveSteam";
            String ACTIVITY_LIVE_START_PATH                             = "/root/liveStart";
            String ACTIVITY_TXLIVE_PUSH_PATH                            = "/root/txlivePush";
            /**
             * Close in name to ACTIVITY_LIVE_ADD_GOODS_PATH but not in value: this one is
             * camelCase "/root/liveAddGoods", that one underscored "/root/live_add_goods", so the
             * two constants reach different paths.
             */
            String ACTIVITY_LIVE_ADD_GOODS                              = "/root/liveAddGoods";
            String ACTIVITY_SET_SECURE_PSW_PATH                         = "/root/set_secure_psw";
            String ACTIVITY_DIALOG_LIST_PATH                            = "/root/dialoglist";
            String ACTIVITY_LIVE_ADD_GOODS_PATH                         = "/root/live_add_goods";
            String ACTIVITY_LIVE_ADD_AUCTIONS_PATH                      = "/root/live_add_auctions";
            String ACTIVITY_AUCTION_SINGGLE_PATH                        = "/root/auction_singgle";
            String ACTIVITY_LIVE_SEARCH_GOODS_PATH                      = "/root/live_search_goods";
            String ACTIVITY_NEW_GIFT_PATH                               = "/root/new_gift";
            String ACTIVITY_VIDEO_RECORD_PATH                           = "/root/video_record";
            String ACTIVITY_AUDIO_RECORD_PATH                           = "/root/audiorecord";
            String ACTIVITY_NEWCOMER_SPECIALS_PATH                      = "/root/newcomer_specials";
            String ACTIVITY_ADD_COUPON_PATH                             = "/root/add_coupon";
            String ACTIVITY_AGREE_RETURN_PATH                           = "/root/agreereturn";
            String ACTIVITY_REFUSE_RETURN_PATH                          = "/root/refusereturn";
            String ACTIVITY_CERTIFICATE_INFO_PATH                       = "/root/certificate_info";
            String ACTIVITY_CHANGE_PRICE_PATH                           = "/root/change_price";
            String ACTIVITY_FILL_IDENTITY_INFO_PATH                     = "/root/fill_identity_info";
            String ACTIVITY_MY_WORKS_PATH                               = "/root/myWorks";
            String ACTIVITY_TOP_ORDER_PATH                              = "/root/top_order";
            String ACTIVITY_POST_MESSAGE_PATH                           = "/root/post_message";
            String ACTIVITY_SHARE_TO_COMMUNITY_PATH                     = "/root/share_to_community";
            String ACTIVITY_MY_ORDER_COUNSULT_HISTORY_PATH              = "/root/my_order_counsult_history";
            String ACTIVITY_MY_ATTENTION_PATH                           = "/root/attention";
            String ACTIVITY_MY_FANS_PATH                                = "/root/fans";
            String ACTIVITY_UPLOAD_GOODS_PATH                           = "/root/uploadgoods";
            String ACTIVITY_MY_COLLECTION_PATH                          = "/root/mycollection";
            String ACTIVITY_MY_DIALOG_PATH                              = "/root/mydialog";
            String ACTIVITY_NEW_VIDEO_PLAY_PATH                         = "/root/new_video_play";

            String ACTIVITY_SHOP_CERTIFICATION_PATH                     = "/root/shop_certification";
            String ACTIVITY_ORDER_STATUS_PATH                           = "/root/order_status_detail";
            String ACTIVITY_BILL_DETAIL_PATH                            = "/root/bill_detail";
            String ACTIVITY_SHOP_ORDER_PATH                             = "/root/shoporder";
            String ACTIVITY_SORT_MARGIN_PATH                            = "/root/activity_pay_sort_margin";
            String ACTIVITY_NEWCOMER_PRICE_SETTING_PATH                 = "/root/newcomer_price_setting";
            String ACTIVITY_NEWCOMMER_JOIN_RECORD_PATH                  = "/root/newcommer_join_record";
            String ACTIVITY_FIGHT_TO_BUY_PATH                           = "/root/fight_to_buy";
            String ACTIVITY_SELECT_COLLAGE_GOODS_PATH                   = "/root/select_collage_goods";
            String ACTIVITY_CREATE_COLLAGE_PATH                         = "/root/create_collage";
            String ACTIVITY_COLLAGE_SUCCESS_PATH                        = "/root/collagesuccess";
            String ACTIVITY_SELECT_COUPON_PATH                          = "/root/select_coupon";
            /**
             * "/root/coupon" is a raw prefix of the coupon setting, detail and notes paths below,
             * but not of "/root/select_coupon", which starts with "select_".
             */
            String ACTIVITY_COUPON_PATH                                 = "/root/coupon";
            String ACTIVITY_COUPON_SETTING_PATH                         = "/root/coupon_setting";
            String ACTIVITY_COUPON_DETAIL_PATH                          = "/root/coupon_detail";
            String ACTIVITY_COUPON_NOTES_PATH                           = "/root/coupon_notes";
            String ACTIVITY_COLLAGE_SETTING_PATH                        = "/root/collage_setting";
            String ACTIVITY_MY_ORDER_SELECT_REFUND_WAY                  = "/root/my_order_select_refund_way";
            String ACTIVITY_MY_ORDER_APPLY_REFUND_MONEY_PATH            = "/root/my_order_apply_refund_money";
            String ACTIVITY_MY_ORDER_EDIT_TICKETS_PATH                  = "/root/my_order_edit_tickets";
            /**
             * The names of this constant and the next lack the MY_ORDER word, yet both values
             * start with "/root/my_order_", so they fall under that prefix too.
             */
            String ACTIVITY_PUBLISH_COMMENT                             = "/root/my_order_publish_comment";
            String ACTIVITY_COMMIT_REFUND_APPLY                         = "/root/my_order_commit_refund_apply";
            String ACTIVITY_DELIVERY_GOODS_PATH                         = "/root/delivery_goods";

            String ACTIVITY_ALL_COMMENT_LIST                            = "/root/all_comment_list";
            String ACTIVITY_ALL_LIKE_LIST                               = "/root/all_like_list";
            String ACTIVITY_POST_CARD_PATH                              = "/root/postcard";
            String ACTIVITY_MY_POSTS_PATH                               = "/root/myposts";
            String ACTIVITY_POSTS_ADD_GOODS_PATH                               = "/root/posts_add_goods";
            String ACTIVITY_MY_CIRCLE_PATH                              = "/root/my_circle";
            String ACTIVITY_RETURN_CONSUMER_PROTECTION_PATH             = "/root/return_consumer_protection";
            String ACTIVITY_SAFETY_MANAGEMENT_PATH                      = "/root/safety_management";
            String ACTIVITY_WALLET_DETAIL_PATH                          = "/root/wallet_detail";
            /**
             * Like ACTIVITY_WITHDRAW_RECORD below, the name has no _PATH suffix, yet the field is
             * a path string of the same "/root/" form.
             */
            String ACTIVITY_WITHDRAW = "/root/withdraw";
            /**
             * "/root/withdraw" is a raw prefix of "/root/withdrawrecord", with no separator
             * between the two words.
             */
            String ACTIVITY_WITHDRAW_RECORD = "/root/withdrawrecord";

            String ACTIVITY_MY_WALLET_PATH                              = "/root/mywallet";
            String ACTIVITY_VIDEO_SELECT_PATH                           = "/root/video_select";
            String ACTIVITY_UPGRADE_PATH                                = "/root/upgradeActivity";
            String ACTIVITY_SHOP_ORDER_MESSAGE_PATH                     = "/root/shop_order_message";


            String ACTIVITY_KAMPO_COMMENT_LIST                          = "/root/kampo_comment_list";
            String ACTIVITY_ENSURE_MONEY_RECORD_PATH                    = "/root/ensure_money_record";
            String ACTIVITY_UPLOAD_NEWCOMMERGOODS_PATH                  = "/root/newcommergoods";
            String ACTIVITY_ORDER_RETURN_PATH                           = "/root/order_status_return";
            String ACTIVITY_GRAPHIC_DETAILS_PATH                        = "/root/graphic_details";
            String ACTIVITY_MY_ENSURE_MONEY_PATH                        = "/root/my_ensure_money";
            /**
             * "/root/registerKampo" and VISITOR's "/visitor/register" share a word but not a
             * group, and as raw strings neither starts with the other.
             */
            String ACTIVITY_REGISTER_KAMPO_PATH                        = "/root/registerKampo";
            String ACTIVITY_KAMPO_RECORD_PATH                        = "/root/kampo_record";
            String ACTIVITY_SEND_REGISTER_PATH                        = "/root/sendRegister";
            String ACTIVITY_SELECT_KAMPOER_PATH                        = "/root/select_kampoer";
            String ACTIVITY_SELECT_TOP_LIST_PATH                        = "/root/select_top_list";
            String ACTIVITY_NEW_KAMPO_PATH                        = "/root/new_kampo";
            String ACTIVITY_MY_KAMPO                        = "/root/my_kampo";
            String ACTIVITY_APPRAISAL_SQUARE_PATH                        = "/root/appraisal_square";
            /**
             * "/root/appraiser_order" and "/root/appraiser_help_kampo" share the "appraiser_"
             * start, while ACTIVITY_APPRAISE_DETAIL uses "appraise_" without the r, so the prefix
             * "/root/appraiser" matches only the first two.
             */
            String ACTIVITY_APPRAISER_ORDER                       = "/root/appraiser_order";
            String ACTIVITY_APPRAISER_HELP_KAMPO                       = "/root/appraiser_help_kampo";
            String ACTIVITY_APPRAISE_DETAIL                       = "/root/appraise_detail_activity";
            String ACTIVITY_LAST_AUCTION_PATH                        = "/root/last_auction";
            /**
             * "/root/shopmanager" is a raw prefix of ACTIVITY_SHOP_MANAGER_PC_PATH's
             * "/root/shopmanagerpc".
             */
            String ACTIVITY_SHOP_MANAGER_PATH                        = "/root/shopmanager";
            String ACTIVITY_SHOP_POSTER_PATH                        = "/root/shop_poster";
            String ACTIVITY_SELLER_SETTING_PATH                        = "/root/seller_setting";
            String ACTIVITY_SHOP_MANAGER_PC_PATH                        = "/root/shopmanagerpc";
            String ACTIVITY_MY_SHOP_REGIST                        = "/root/my_shop_regist";
        }
    }

    /**
     * Holds int constants rather than paths; they share no values or naming scheme with the GROUP
     * strings or route paths above.
     */
    interface Extras {
        /**
         * The three values, 900, 800 and 1000, are all different, so a received int compared
         * against them matches at most one. They can also serve together as case labels in one
         * switch, which a new constant repeating any of them would stop from compiling.
         */
        int REAL_NAME_AUTHENTICATION   = 900;
        int LOGIN                      = 800;
        int MERCHANT                   = 1000;
    }
}
