/*
 * Starts the app's services in a fixed order when the process starts, and keeps session state that
 * screens read and write through the static instance. onCreate records the instance first, because
 * APP.getContext and LoginManager depend on it. It then sets up HTTP, fills the router cache
 * before ARouter.init, and starts the IM, Umeng and push SDKs. User data comes in through setUser,
 * setAppUserData or refreshMine. setAppUserData converts that data and hands it to LoginManager,
 * whose user loginIm then uses to sign into IM. loginIm also saves the login info that the next
 * onCreate passes to NIMClient.init.
 */
package com.vellelio.juyiting;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jalraZo.httpmodule.HttpAbsResponseCall;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpModule;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.httpmodule.HttpService;
import com.lzy.imagepicker.ImagePicker;
import com.mob.pushsdk.MobPush;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.commonsdk.UMConfigure;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.YFMobPushReceiver;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.web.CookiesManager;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Response;

/**
 * The application: starts the HTTP module with the persistent cookie jar, the token-timeout
 * handling, ARouter with the app's routes and interceptors, the image picker's loader, and the IM,
 * share and push SDKs, and holds the current user's data and the flags that screens share.
 */
public class APP extends Application {
    /**
     * Test server switch, read once when Contain.HTTPCONFIG is first used.
     */
    public static boolean mIsTest = false;
    /**
     * Set in onCreate before any other step and null until then, so getInstance and getContext
     * return null before the Application is created.
     */
    private static APP instance;

    /**
     * Current user's data, null until a setter or refreshMine stores it; setUser, onlySetUser and
     * setAppUserData all overwrite it, null included.
     */
    private UserData mUser;
    private boolean fromSubmit;
    private long differenceTime;
    private boolean showing;
    private boolean hasShow;
    private boolean isFromRegist;
    /**
     * There is no setter, so isLiveSwitch always returns true.
     */
    private boolean liveSwitch = true;
    private String auctionsId;
    private String goodsId;
    private String artGoodsId;
    /**
     * Stays -1 until setAppIconFlag is called; this class only stores and returns it.
     */
    private int appIconFlag = -1;
    /**
     * Stays true until a caller clears it with setFirstCome(false).
     */
    private boolean firstCome = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the token-timeout callback and LoginManager reach the application
        // through getContext, which returns this field.
        instance = this;
        // Tests the debuggable bit of the manifest flags: a debuggable build has FLAG_DEBUGGABLE
        // set, so the AND is non-zero and debug is true.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        HttpModule.init(this, debug);
        HttpModule.setCookiesManager(new CookiesManager(this));
        // A 401 ends the session: clear it and ask for a new login.
        HttpController.getInstance().setOnTokenTimeOut(new HttpService.OnTokenTimeout() {
            @Override
            public void tokenTimeOut() {
                // The stored session is cleared before the login screen opens, so login starts
                // with no user.
                LoginManager.getInstance().loginOut();
                LoginManager.getInstance().toLogin(APP.this);
            }
        });

        // Must run before ARouter.init on the next line, which reads this cache when it starts.
        registerRouteTables();
        ARouter.init(this);
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());

        // Passes the login info saved by loginIm's last success, or whatever PrefUtil returns when
        // none was saved.
        NIMClient.init(this, PrefUtil.getLoginInfo(), null);
        NimUIKit.init(this);
        SessionHelper.init();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobPush.addPushReceiver(new YFMobPushReceiver());
    }

    /**
     * ARouter finds its processor tables by scanning the APK's dex files, which a JVM host does not
     * have, unless its cache already holds their names for this version: the cache is filled with
     * them before init.
     */
    private void registerRouteTables() {
        // Four table class names, each prefixed below; for example "ARouter$$Root$$app" becomes
        // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
        String[] tables = {"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
                "ARouter$$Root$$app", "ARouter$$Interceptors$$app"};
        Set<String> names = new HashSet<>();
        for (String table : tables) {
            names.add("com.alibaba.android.arouter.routes." + table);
        }
        try {
            // The cache entry is tied to this APK's version name and code, so both are read from
            // the package manager and stored with the names.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit writes synchronously, so the values are stored before onCreate goes on to
            // ARouter.init.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package; any failure aborts onCreate with this exception.
            throw new IllegalStateException(e);
        }
    }

    public static APP getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static void setIsTest(boolean isTest) {
        mIsTest = isTest;
    }

    /**
     * Returns the data last stored by a setter or refreshMine, which may be null.
     */
    public UserData getUser_2() {
        return mUser;
    }

    /**
     * Keeps the user's data and, when LoginManager holds no user yet, stores its user there too.
     */
    public void setUser(UserData user) {
        mUser = user;
        // A user already in LoginManager is kept: with a logged-in APPUser present,
        // setUser(newData) updates only mUser.
        if (user != null && LoginManager.getInstance().getUser() == null) {
            setAppUserData(user);
        }
    }

    /**
     * Keeps the user's data only.
     */
    public void onlySetUser(UserData user) {
        mUser = user;
    }

    /**
     * Keeps the user's data and stores its user, as an APPUser, in LoginManager.
     */
    public void setAppUserData(UserData userData) {
        mUser = userData;
        if (userData != null && userData.getUser() != null) {
            // Copies by serialising to JSON and parsing back as APPUser, so fields are matched by
            // name and any that APPUser lacks are dropped.
            APPUser user = JSON.parseObject(JSON.toJSONString(userData.getUser()), APPUser.class);
            LoginManager.getInstance().setUser(user);
        }
    }

    /**
     * Logs the current user into IM with the account that the server gave it.
     */
    public void loginIm() {
        APPUser user = LoginManager.getInstance().getUser();
        // Without a user or an IM account, nothing happens and no callback runs.
        if (user == null || user.getImAccount() == null) return;
        final Imaccount imAccount = user.getImAccount();
        NimSDK.login(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Saved so that the next onCreate hands it to NIMClient.init.
                PrefUtil.saveLoginInfo(param);
                DemoCache.setAccount(imAccount.getAccid());
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        }, imAccount.getAccid(), imAccount.getToken());
    }

    /**
     * Reloads the user's data from the server.
     */
    public void refreshMine() {
        // Builds the Retrofit API on every call against the host from Contain.HTTPCONFIG, whose
        // choice depends on mIsTest.
        MeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestMineData())
                .call(new HttpAbsResponseCall<Response<ResponseData<UserData>>>() {
                    @Override
                    public void onSusess(Response<ResponseData<UserData>> response) {
                        // Uses onlySetUser so a refresh updates mUser without touching
                        // LoginManager's user; a missing body or data leaves mUser as it was.
                        if (response.body() != null && response.body().getData() != null) {
                            onlySetUser(response.body().getData());
                        }
                    }
                });
    }

    public void setFromSubmit(boolean fromSubmit) {
        this.fromSubmit = fromSubmit;
    }

    public long getDifferenceTime() {
        return differenceTime;
    }

    public void setDifferenceTime(long differenceTime) {
        this.differenceTime = differenceTime;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public void setIsFromRegist(boolean isFromRegist) {
        this.isFromRegist = isFromRegist;
    }

    public boolean isLiveSwitch() {
        return liveSwitch;
    }

    public String getAuctionsId() {
        return auctionsId;
    }

    public void setAuctionsId(String auctionsId) {
        this.auctionsId = auctionsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getArtGoodsId() {
        return artGoodsId;
    }

    public void setArtGoodsId(String artGoodsId) {
        this.artGoodsId = artGoodsId;
    }

    public int getAppIconFlag() {
        return appIconFlag;
    }

    public void setAppIconFlag(int appIconFlag) {
        this.appIconFlag = appIconFlag;
    }

    public boolean isFirstCome() {
        return firstCome;
    }

    public void setFirstCome(boolean firstCome) {
        this.firstCome = firstCome;
    }
}
