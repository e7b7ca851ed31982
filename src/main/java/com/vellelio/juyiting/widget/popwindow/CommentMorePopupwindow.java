/*
 * Builds and drives the "more" popup menu shown for a community comment, using a ReportBean for
 * the comment, author and post ids and a PostsOrCommentReport for the content shown on the report
 * screen. The constructor decides which rows are visible by comparing the logged-in user with the
 * comment author and checking the admin flag. It also starts a status request and builds the
 * popup. showPopup then places the window beside the anchor view, and onClick closes it before
 * starting the chosen action. Each action sends a request through HttpController, and results come
 * back as toasts or, for deletions, as an onDelete callback carrying the list position.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.UserStatus;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DensityUtils;

/**
 * One listener serves every clickable row, and onClick tells them apart by view id.
 */
public class CommentMorePopupwindow implements View.OnClickListener {


    private Context context;
    private ImageView mIvTriangleUp;
    private ImageView mIvTriangleDown;
    private CommonPopupWindow mPopupWindow;
    /**
     * May be null; both delete paths check it before calling back.
     */
    private onMoreListener mOnMoreListener;
    private TextView tvCollection;
    private TextView tvTop;
    private TextView tvBanned;
    private TextView tvClosed;
    private ReportBean reportBean;
    private PostsOrCommentReport postsOrCommentReport;
    private CommunityAPI api;
    /**
     * Holds the data string returned by a successful collectionPost call.
     */
    private String collectionId;


    /**
     * List position handed back unchanged through onDelete, so the caller can remove that row.
     */
    private int position;
    private String commentId;
    private String postId;


    /**
     * Author of the comment, taken from the report's reported user. It is used for the visibility
     * check, the status lookup and both admin calls.
     */
    private String commentUserId;

    /**
     * reportBean is read without a null check, so it must be non-null. When a user is logged in,
     * its reported user id must also be non-null because equals is called on it.
     */
    public CommentMorePopupwindow(Context context, int position, ReportBean reportBean, PostsOrCommentReport postsOrCommentReport, onMoreListener onMoreListener) {

        this.mOnMoreListener = onMoreListener;
        this.position = position;
        this.context = context;
        this.reportBean = reportBean;
        this.postsOrCommentReport = postsOrCommentReport;
        commentUserId = reportBean.getReportedUser();
        commentId = reportBean.getCommentId();
        postId = reportBean.getId();
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

        // Inflating with a null parent drops the layout root's XML params; the builder below sets
        // WRAP_CONTENT for both sides instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_comment_more, null);

        RelativeLayout rlCopy = (RelativeLayout) view.findViewById(R.id.rl_copy);
        RelativeLayout rlReport = (RelativeLayout) view.findViewById(R.id.rl_report);
        RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_delete);
        mIvTriangleUp = (ImageView) view.findViewById(R.id.iv_triangle_up);
        mIvTriangleDown = (ImageView) view.findViewById(R.id.iv_triangle_down);
        View viewLine = view.findViewById(R.id.bottom_line);

        // Example: the author sees Delete but not Report, and so does a post admin viewing someone
        // else's comment. Any other logged-in user sees Report only. With no user data or no
        // login, Report is hidden and Delete keeps its layout default.
        if (APP.getInstance().getUser_2() != null) {
            UserData.UserBean user = APP.getInstance().getUser_2().getUser();
            if (LoginManager.getInstance().isLogin() && user != null) {
                if (commentUserId.equals(user.getId())) {

                    rlReport.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    if (user.isPostAdmin()) {
                        rlReport.setVisibility(View.GONE);
                        rlDelete.setVisibility(View.VISIBLE);
                    } else {
                        rlReport.setVisibility(View.VISIBLE);
                        rlDelete.setVisibility(View.GONE);
                    }
                }
            } else {
                rlReport.setVisibility(View.GONE);
            }
        } else {
            rlReport.setVisibility(View.GONE);
        }

        // Fires the author's status request for this post while the menu is being built, before it
        // is shown.
        getUserStatus(commentUserId);

        mPopupWindow = new CommonPopupWindow.Builder(context)
                .setView(view)
                .setBackGroundLevel(1f)

                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();

        // Only these three rows are wired here, and rows set to GONE cannot be tapped.
        rlCopy.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
    }

    /**
     * The label text chosen here is the state onClick later reads. A "normal" status shows the
     * close-account label, and any other status shows the remove label. The same pattern holds for
     * isCanComment and the ban labels.
     */
    public void setView(UserStatus userStatus) {
        tvClosed.setText("normal".equals(userStatus.getStatus()) ? context.getString(R.string.more_closed) : context.getString(R.string.more_remove_closed));
        setDrawableLeft(context, tvClosed, "normal".equals(userStatus.getStatus()) ? R.mipmap.icon_more_relieve : R.mipmap.icon_more_relieve_s);
        tvBanned.setText(userStatus.isCanComment() ? context.getString(R.string.more_banned) : context.getString(R.string.more_remove_banned));
        setDrawableLeft(context, tvBanned, userStatus.isCanComment() ? R.mipmap.icon_more_speak : R.mipmap.icon_more_speak_s);
    }


    /**
     * 显示PopupWindow
     *
     * @param anchorView 主控件
     */
    public void showPopup(View anchorView) {
        // Returning early keeps a second tap from re-showing a window that is already open.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            return;
        }
        if (null != mPopupWindow) {

            // The position must be computed before showing, because calculatePopWindowPos measures
            // the content and picks which arrow is visible.
            int[] location = calculatePopWindowPos(anchorView, mPopupWindow.getContentView());
            int xOff = 0;// 可以自己调整偏移
            location[0] = location[0] - xOff;
            // With START|TOP gravity, the offsets act as absolute screen coordinates from the
            // top-left corner.
            mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, location[0], location[1]);
        }
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Example: on a 1080x1920 screen, take an anchor at y=1700 with height 100 and a 300x200
        // popup. The room below is 1920-1700-100=120, which is less than 200, so the popup goes
        // above at y=1500 and x=780. X is always right-aligned to the screen, whatever the
        // anchor's x.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // Both specs are 0, meaning UNSPECIFIED, so the measured size is the content's natural
        // size.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // 计算xOff, yOff,
        // 默认情况下正好在依附的View正下方，下方空间不足时显示在上方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        // In the upper case the down arrow shows, pointing at the anchor below; in the lower case
        // the up arrow shows.
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] - popupHeight;
            mIvTriangleUp.setVisibility(View.GONE);
            mIvTriangleDown.setVisibility(View.VISIBLE);
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            mIvTriangleUp.setVisibility(View.VISIBLE);
            mIvTriangleDown.setVisibility(View.GONE);
        }
        return windowPos;
    }

    /**
     * The drawable keeps its intrinsic bounds, and a 7dp gap is converted to pixels before it is
     * set as padding.
     */
    public void setDrawableLeft(Context context, TextView textView, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(7.0f));
    }


    @Override
    public void onClick(View v) {
        // The menu closes first whatever row was tapped, so the follow-up screen, dialog or
        // request starts without it.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }


        switch (v.getId()) {

            case R.id.rl_report:
                // Navigation happens only when both beans exist. reportBean goes as "api_data" and
                // the display bean as "show_data".
                if (reportBean != null && postsOrCommentReport != null) {


                    ARouter.getInstance().build("/root/activity_report")
                            .withSerializable("api_data", reportBean)
                            .withSerializable("show_data", postsOrCommentReport)
                            .navigation();
                }


                break;

            case R.id.rl_copy:
                // With no display bean, an empty string is copied.
                CommonUtils.copyToClipboard(context, postsOrCommentReport != null ? postsOrCommentReport.getContent() : "");
                break;


            case R.id.rl_delete:
                // A comment is deleted at once with no confirmation, unlike deletePosts.
                deletePostComment(position, commentId);
                break;
            case R.id.rl_closed:
                // While the label reads the close-account text, "stop" is sent; otherwise "normal"
                // is sent to restore the account.
                stopUserAccount(commentUserId, new AdminOperation(tvClosed.getText().toString().equals(context.getString(R.string.more_closed)) ? "stop" : "normal"));
                break;
            case R.id.rl_banned:
                // The flag is true only when the label shows the lift-ban text, that is, when
                // setView saw isCanComment false. Sending true therefore asks to let the user
                // comment again.
                stopUserComment(commentUserId, new AdminOperation(tvBanned.getText().toString().equals(context.getString(R.string.more_remove_banned))));
                break;
        }


    }


    /**
     * 获取用户状态
     *
     * @param userId
     */
    public void getUserStatus(String userId) {


        // Sends both the user id and the current post id. Failures get only the base class
        // handling, with no toast.
        HttpController.getInstance().getService().setRequsetApi(api.getUserStatus(userId, postId)).call(new HttpResponseBodyCall<ResponseData<UserStatus>>() {
            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
            }

            @Override
            public void onSuccessBody(ResponseData<UserStatus> userStatusResponseData) {


            }
        });
    }


    /**
     * 取消收藏帖子
     */
    public void cancleCollectionPost(String[] ids) {


        // The ids to remove come from the caller, not from collectionId. The server message is
        // toasted on success.
        HttpController.getInstance().getService().setRequsetApi(api.cancleCollectionPost(ids)).call(new HttpResponseBodyCall<ResponseData<Object>>() {
            @Override
            public void onSuccessBody(ResponseData<Object> objectResponseData) {
                ToastUtils.showShort(objectResponseData.getMessage());
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * 收藏帖子
     */
    public void collectionPost() {


        // Collects the post whose id came from reportBean.getId() and keeps the response data in
        // collectionId.
        HttpController.getInstance().getService().setRequsetApi(api.collectionPost(postId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {

                collectionId = stringResponseData.getData();
                ToastUtils.showShort(stringResponseData.getMessage());
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * 封号
     */
    public void stopUserAccount(String useId, final AdminOperation adminOperation) {
        // The toast text follows the requested status: "stop" gets the banned-account message and
        // anything else gets the restored message.
        HttpController.getInstance().getService().setRequsetApi(api.stopAccount(useId, adminOperation)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {

                ToastUtils.showShort("stop".equals(adminOperation.getStatus()) ? "该用户已被封号" : "该用户已被解封");
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 禁言
     */
    public void stopUserComment(String useId, final AdminOperation adminOperation) {
        // The toast is chosen from the flag that was sent, so true reports a lifted comment ban.
        HttpController.getInstance().getService().setRequsetApi(api.stopComment(useId, adminOperation)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {

                ToastUtils.showShort(adminOperation.isCanComment() ? "该用户已被解禁" : "该用户已被禁言");
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);

                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * 删除帖子
     */
    public void deletePosts(final int position, final String postId) {


        // Asks for confirmation first. Cancel only closes the dialog, while the delete action
        // closes it and then sends the request with the postId parameter, which hides the field of
        // the same name.
        new QMUIDialog.MessageDialogBuilder(context).setTitle("温馨提示").setMessage("确定要删除吗？").addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).
                addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        HttpController.getInstance().getService().setRequsetApi(api.deletePosts(postId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
                            @Override
                            public void onSuccessBody(ResponseData<String> stringResponseData) {
                                // The listener hears of the deletion only after the server reports
                                // success.
                                if (mOnMoreListener != null) {
                                    mOnMoreListener.onDelete(position);
                                }
                            }

                            @Override
                            public void onFailed(HttpException e) {
                                super.onFailed(e);

                                ToastUtils.showShort(e.getMessage());
                            }
                        });
                    }
                })
                .create(R.style.QMUI_Dialog).show();


    }

    /**
     * 删除帖子评论
     */
    public void deletePostComment(final int position, String commentId) {
        // On success the position given by the caller goes to onDelete; on failure the error
        // message is toasted and the listener is not called.
        HttpController.getInstance().getService().setRequsetApi(api.deletePostsComment(commentId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {

                if (mOnMoreListener != null) {
                    mOnMoreListener.onDelete(position);
                }
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);

                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * onDelete receives the list position only after a delete request succeeds, from either
     * deletePosts or deletePostComment.
     */
    public interface onMoreListener {

        void onShare();

        void onDelete(int position);
    }
}
