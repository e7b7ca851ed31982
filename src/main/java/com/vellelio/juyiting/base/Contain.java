/*
 * Groups shared constant keys into nested interfaces; fields in an interface are implicitly public
 * static final. HTTPCONFIG sets HOST and HTML_HOST once, when it is first used, from the system
 * property juyiting.host, or otherwise from a default chosen by APP.mIsTest. Later changes to that
 * flag therefore do not change them. Two static helpers build image URLs from stored paths.
 */
package com.vellelio.juyiting.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.vellelio.juyiting.APP;

/**
 * 常用到的key
 */

public interface Contain {

    //用户信息的保存
    interface PRE_KEY {
        //是否显示停止读屏提示
        String readComputerTip = "stop_reading_the_computer_tips";
        //系统设置推送提醒
        String notificationTip = "notificationTip";
    }

    interface KEY {
        //登录的账号
        String NAME = "KEY";
        //判断是否弹出设置交易密码
        String IS_SHOW_UP_PSW = "is_show_up_psw";
        //判断是否显示完善信息页面
        String IS_GUIDE = "is_guide";
        //是否显示直播提示布局
        String HAVE_SHOW_LIVE_TIP_LAYOUT = "have_show_live_tip_layout";
        //是否有通知消息
        String HAVE_MESSAGE = "have_message";
        //最后一次登陆的账号
        String LAST_LOGIN_NUMBER = "last_login_number";
        //是否调用绑定手机号接口
        String IS_BINDING_PHONE = "is_binding_phone";
        //是否提交过鉴别
        String APPLIACTION_APPRAISAL = "application_appraisal";
        // 首页 拍卖
        String HOME_AUCTION = "home_auction";
        // 首页 分类
        String HOME_CATEGORIES = "home_categories";
        // 首页 推荐
        String HOME_LIKE = "home_like";
        // 首页 运营
        String HOME_OPERATOR = "home_operator";
        // 首页 门店
        String HOME_STORE = "home_store";
        //我的tab的展示
        String MINE_TAB = "mine_tab";
        //1分钟
        int MIN = 60;
        int PERIOD = 1;
        //直播播放状态
        String LIVE_STATUS = "live_status";
    }

    //直播控制指令
    interface LIVE_KEY {
        String LIVE_PAUSE = "TElWRV9QQVVTRQ==";
        String LIVE_CONTINUE = "TElWRV9DT05USU5VRQ==";
        String LIVE_STOP = "TElWRV9TVE9Q";
        String LIVE_EXPLAIN = "TElWRV9FWFBMQUlO";
    }

    //跳转路由数据
    interface HTTPCONFIG {
        //自定义schema
        String SCHEME = "yfg";
        //自定义schema和host头
        String SCHEME_HOST = "yfg://m.native.com";
        //请求头
        String HOST = System.getProperty("juyiting.host", !APP.mIsTest ? " https://www.app-host.example/" : " http://192.168.0.172:2388/");
        //H5请求头
        String HTML_HOST = System.getProperty("juyiting.host", !APP.mIsTest ? " https://www.app-host.example/" : " http://192.168.0.172:2388/");
    }

    //推送 检查路由
    interface PushPageType {
        String KEY = "type";
        String DATA = "DATA";
        int WEBNIEW_PAGE = 1001;
        int MY_ACTION = 100;
    }

    //传递进来的url
    interface PushData {
        /**
         * URL and WEBVIEW_URL are both "url", so they name the same entry and writing one
         * overwrites the other.
         */
        String URI = "uri";
        String URL = "url";
        String WEBVIEW_URL = "url";
    }

    //图片地址前缀
    static String getImageUrlPrefix(Context context) {
        if (context.getApplicationInfo() != null) {
            int flag = context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        }
        // Returns the same prefix, ending in '/', for any non-null context; a null context throws
        // NullPointerException at the getApplicationInfo call.
        return "http://img.app-host.example/";
    }

    //图片的完整地址
    static String getImageUrl(Context context,String avatar) {
        String url = "";
        if (!TextUtils.isEmpty(avatar)) {
            // Any value containing "http" anywhere, which includes every https URL, is treated as
            // a full URL and returned as is. Otherwise the prefix is added, so "a/b.jpg" becomes
            // the prefix followed by a/b.jpg. A null or empty avatar gives "" without touching the
            // context.
            if (avatar.contains("http")){
                url = avatar;
            } else if (avatar.contains("https")){
                url = avatar;
            }else {
                url = getImageUrlPrefix(context)+avatar;
            }
        } else {
            url = "";
        }
        return url;
    }
}
