/*
 * Runs the settings screen. It shows whether QQ and WeChat are linked to the cached user and lets
 * the user link or unlink them, log out, open the profile, password and address screens, dial
 * customer service, and check for a newer build. Taps reach onViewClicked, which either navigates
 * or calls the presenter, and the presenter answers through the SettingView callbacks. Those
 * callbacks update the status labels and the isQQBinding/isWXBinding flags, which decide what the
 * next row tap does. EventBus registration in onCreateView is paired with unregistration in
 * onDestroy.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.BeanVO.UpdateBeanVo;
import com.vellelio.juyiting.bean.BindingBean;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.setting.SettingPresenter;
import com.vellelio.juyiting.mvp.setting.SettingView;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.utils.UpdateAppHttpUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under /root/setting; extras is an int flag stored with the route for
 * interceptors to read.
 */
@Route(path = "/root/setting", extras = 800)
public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.setting_toolbar)
    YFToolbar settingToorbar;
    @BindView(R.id.qq_status)
    TextView qqStatus;
    @BindView(R.id.qq_rl)
    RelativeLayout qqRl;
    @BindView(R.id.weixin_status)
    TextView weixinStatus;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.user_info)
    TextView userInfo;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.update_point)
    View updatePoint;
    @BindView(R.id.version_update)
    RelativeLayout versionUpdate;
    /**
     * Kept in step with the qqStatus and weixinStatus labels by initBinding, bindingSuccess and
     * unBindingSuccess. onViewClicked reads them to choose between starting a third-party login
     * and offering to unlink.
     */
    private boolean isQQBinding = false, isWXBinding = false;
    /**
     * Intent extra key whose value, when present, replaces the number that callService dials.
     */
    public static final String PHONE_NUMBER = "phone_number";
    /**
     * Replaced in onCreateView by the PHONE_NUMBER extra when present; callService dials whatever value is held
     * at that point.
     */
    private String mPhoneNumber = "010000000000";


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound first, because initBinding and updateApp write to
        // qqStatus, weixinStatus, version and updatePoint.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; the default above is kept in that
        // case.
        String phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        if (phoneNumber != null) {
            mPhoneNumber = phoneNumber;
        }
        ((TextView) settingToorbar.findViewById(R.id.title)).setText(R.string.setting);
        ((ImageButton) settingToorbar.findViewById(R.id.back_button)).setOnClickListener(v -> finish());
        // Runs after binding and before any click can arrive, so both flags are set before
        // onViewClicked first reads them.
        initBinding();
        // Drops any cached WeChat authorization held by the share SDK, checking first that one
        // exists, then drops the QQ one without a check.
        if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        }
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        // Starts the server version check on every open; its callbacks only toggle updatePoint.
        updateApp();
        // Registered after setup so onMessageEvent can close the screen; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    /**
     * A label and flag are linked when the union id for that platform is non-empty. For example, a
     * QQ union id present and an empty WeChat one give isQQBinding true and isWXBinding false.
     * With no cached user, both flags stay false and the labels keep their layout text, but the
     * version label is always set.
     */
    private void initBinding() {
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            UserData.UserBean user = user_2.getUser();
            qqStatus.setText(!TextUtils.isEmpty(user.getQqUnionid()) ? "已关联" : "未关联");
            isQQBinding = !TextUtils.isEmpty(user.getQqUnionid());
            weixinStatus.setText(!TextUtils.isEmpty(user.getWechatUnionid()) ? "已关联" : "未关联");
            isWXBinding = !TextUtils.isEmpty(user.getWechatUnionid());
        }
        version.setText("v " + UpdateUtils.getVersionName(this));
    }

    @NonNull
    @Override
    public SettingPresenter initDaggerPresenter() {
        return new SettingPresenter(this);
    }


    /**
     * One handler serves all eight bound ids, and any other id falls to default and does nothing.
     * On the QQ and WeChat rows, an unlinked state starts a presenter login for that platform. A
     * linked state opens the unlink confirmation with the source string qq or wechat, the same
     * strings that bindingSuccess and unBindingSuccess compare against.
     */
    @OnClick({R.id.logout, R.id.qq_rl, R.id.weixin_rl, R.id.user_info, R.id.version_update, R.id.user_password,
            R.id.user_address, R.id.customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout:
                logout();
                break;
            case R.id.qq_rl:
                if (!isQQBinding)
                    getPresenter().doThirdPartyLogin(SHARE_MEDIA.QQ);
                else
                    showDialog("qq");
                break;
            case R.id.weixin_rl:
                if (!isWXBinding)
                    getPresenter().doThirdPartyLogin(SHARE_MEDIA.WEIXIN);
                else
                    showDialog("wechat");
                break;
            case R.id.user_info:
                ARouter.getInstance().build("/root/userinfo").navigation();
                break;
            case R.id.version_update:
                UpdateUtils.updateApp(this, 1);
                break;
            case R.id.user_password:
                ARouter.getInstance().build("/visitor/phone_verity").navigation();
                break;
            case R.id.user_address:
                startActivity(new Intent(this, UserAddressListActivity.class));
                break;
            case R.id.customer_service:
                callService();
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
     */
    private void callService() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mPhoneNumber);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 自定义弹窗 退出登录
     */
    private void logout() {
        // The confirm button only asks the presenter to log out and closes the dialog. Local
        // sign-out happens in logoutSuccess, so a failed request leaves local state as it was and
        // only shows a toast through logoutFail.
        View inflate = View.inflate(this, R.layout.dialog_delete_post, null);
        CustomDialog dialog = new CustomDialog(this, inflate, R.style.dialog);
        ((TextView) inflate.findViewById(R.id.tv_tip)).setText("是否退出登录?");
        dialog.show();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().logout();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void logoutSuccess() {
        // Clears the local login, the NIM session and both cached share authorizations. It then
        // posts a message-count refresh with a count of 0 before closing; that message differs
        // from the one onMessageEvent acts on.
        LoginManager.getInstance().loginOut();
        NIMClient.getService(AuthService.class).logout();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        EventBus.getDefault().post(new CommonEvent(EventConfig.MESSAGE_COUNT_REFRENSH, 0, ""));
        finish();
    }

    @Override
    public void logoutFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void checkBindingSuccess(BindingStatusBean bindStatus, BindingBean bindingBean) {
        // A null data object, or a status other than blind or unblind (case ignored), does
        // nothing. Blind opens the confirmation dialog with the returned id, which
        // showBindingDialog later passes to unBinding. Unblind binds at once with the source,
        // openid and token carried in bindingBean.
        if (bindStatus.getData() != null) {
            if (bindStatus.getData().getBlindStatus().equalsIgnoreCase("blind")) {
                showBindingDialog(bindingBean, bindStatus.getData().getId());
            } else if (bindStatus.getData().getBlindStatus().equalsIgnoreCase("unblind")) {
                getPresenter().doBinding(bindingBean.getSource(), bindingBean.getOpendid(), bindingBean.getAccess_token());
            }
        }
    }

    @Override
    public void checkBindingFail(String message) {

    }

    @Override
    public void bindingSuccess(String message, String type) {
        ToastUtils.showShort("绑定成功");
        // type is matched against qq and wechat with case ignored. Any other type still shows the
        // success toast but changes no label or flag.
        if (type.equalsIgnoreCase("qq")) {
            qqStatus.setText("已关联");
            isQQBinding = true;
        }

        if (type.equalsIgnoreCase("wechat")) {
            weixinStatus.setText("已关联");
            isWXBinding = true;
        }
    }

    @Override
    public void bindingFail(String message, String type) {
        ToastUtils.showShort(message);
    }

    @Override
    public void unBindingSuccess(String message, String type) {
        ToastUtils.showShort("解绑成功");
        // showDialog already asked the share SDK to drop this authorization when the user
        // confirmed; the request is repeated once the server reports success. WeChat is checked
        // with isAuthorize first, while QQ is deleted unconditionally.
        if (type.equalsIgnoreCase("qq")) {
            qqStatus.setText("未关联");
            isQQBinding = false;
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        }
        if (type.equalsIgnoreCase("wechat")) {
            weixinStatus.setText("未关联");
            isWXBinding = false;
            if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
            }
        }
    }

    @Override
    public void unBindingFail(String message, String type) {
        ToastUtils.showShort(message);
    }


    /**
     * The left button only closes the dialog. The right button unlinks using the id from the
     * binding check and then binds with bindingBean's source, openid and token.
     */
    private void showBindingDialog(BindingBean bindingBean, String id) {
        TwoBtnDialog bindingDialog = new TwoBtnDialog(this);
        bindingDialog.show();
        bindingDialog.setTitle(getString(R.string.binding_qq_title));
        bindingDialog.setContent(getString(R.string.binding_qq_content));
        bindingDialog.setImage(R.mipmap.login_icon_associate);
        bindingDialog.setLeft(getString(R.string.no));
        bindingDialog.setRight(getString(R.string.yes));
        bindingDialog.setOnLeftListent(v -> bindingDialog.dismiss());
        // doBinding goes out once the server has answered the unBinding, so the old binding is
        // gone before the new one is asked for.
        bindingDialog.setOnRightListent(v -> {
            bindingDialog.dismiss();
            getPresenter().unBinding(bindingBean.getSource(), id, () ->
                    getPresenter().doBinding(bindingBean.getSource(), bindingBean.getOpendid(), bindingBean.getAccess_token()));
        });
    }

    /**
     * source is qq or wechat as passed from onViewClicked. Any value other than qq (case ignored)
     * drops the WeChat authorization. The unBinding call passes an empty id and no follow-up
     * action, and the labels and flags change only in unBindingSuccess.
     */
    private void showDialog(String source) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定要解绑当前账号吗？")
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.sure), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        getPresenter().unBinding(source, "", null);
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this,
                                source.equalsIgnoreCase("qq") ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN, null);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives the activity result here, which it needs to finish a QQ or WeChat
        // authorization started from this activity.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 检查是否有新版本
     */
    public void updateApp() {
        //下载的新版本
        String target = Environment.getExternalStorageDirectory().getAbsolutePath();
        //检查url
        String url = Contain.HTTPCONFIG.HOST + "api/app/check";

        // The check is sent as a GET (setPost false) with type=android to the api/app/check url
        // under the configured host. Downloads target the external storage root, and the parsed
        // reply is handled by the callback passed to checkNewApp.
        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(SettingActivity.this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //ExceptionHandler
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                //必须设置，更新地址
                .setUpdateUrl(url)
                //用于设置网络请求参数
                .setPost(false)
                .setParams(params)
                .setTopPic(R.mipmap.home_img_update)
                .setThemeColor(0xFFFFAC5D)
                .setTargetPath(target)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        //用户取消更新时回调，此处可以记录用户每天不再提醒的设置。
                    }
                })
                .build().checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    UpdateBeanVo updateBeanVo = JSON.parseObject(json, UpdateBeanVo.class);
                    int localVerionCode = getVersionCode(SettingActivity.this);
                    // Integer.parseInt throws on a non-numeric code, which lands in the catch
                    // below before any setter has run.
                    int VerionCode = Integer.parseInt(updateBeanVo.getData().getVersionCode());
                    updateAppBean
                            //（必须）是否更新Yes,No
                            .setUpdate(VerionCode > localVerionCode ?
                                    updateBeanVo.getData().getUpdate() ? "Yes" : "NO" : "NO")
                            //（必须）新版本号，
                            .setNewVersion(updateBeanVo.getData().getNew_version())
                            //（必须）下载地址
                            .setApkFileUrl(updateBeanVo.getData().getApk_file_url())
                            //（必须）更新内容
                            .setUpdateLog(updateBeanVo.getData().getUpdate_log().replace("\\n", "\n"))
                            //大小，不设置不显示大小，可以不设置
                            .setTargetSize(updateBeanVo.getData().getTarget_size() + "M")
                            //是否强制更新，可以不设置
                            .setConstraint(updateBeanVo.getData().isConstraint())
                            //设置md5，可以不设置
                            .setNewMd5(updateBeanVo.getData().getNew_md5());
                } catch (Exception e) {
                    // A failure part-way through the chain leaves the bean with only the setters
                    // that ran before it, and that bean is still returned.
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Only reveals updatePoint; no dialog is opened here.
                updatePoint.setVisibility(View.VISIBLE);
            }

            @Override
            public void noNewApp(String error) {
                updatePoint.setVisibility(View.GONE);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 获取当前的版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            // Looks up the version code by the fixed package name com.vellelio.juyiting. A
            // NameNotFoundException is printed and yields 0.
            return context.getPackageManager().
                    getPackageInfo("com.vellelio.juyiting", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to an activity being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String message = commonEvent.getMessage();
        if (EventConfig.LOGOUT_REFRENSH.equals(message)) {
            finish();
        }

    }
}
