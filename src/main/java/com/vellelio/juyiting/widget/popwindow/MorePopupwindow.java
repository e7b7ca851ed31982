/*
 * Builds and shows a "more actions" popup for one community post, choosing rows by viewer: the
 * post's author gets delete and collection, a post admin gets top, closed, banned and delete,
 * other logged-in users get collection and report, and with no logged-in user every listed row is
 * hidden. The five-argument constructor inflates the layout, sets row visibility, starts a
 * user-status request whose reply relabels the toggle rows and stores collectionId, then wraps the
 * view in a CommonPopupWindow. showPopup places the window below or above the anchor. A tap
 * dismisses the popup and, for toggles, reads the row's current label to pick which direction to
 * send, so the labels are state shared by setView, the request callbacks and onClick. Deletion
 * asks for confirmation and reports success through onMoreListener.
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
import com.vellelio.juyiting.utils.DensityUtils;

/**
 * Registered as the click listener for all eight rows, so onClick dispatches on the clicked view's
 * id.
 */
public class MorePopupwindow implements View.OnClickListener {

    private CommonPopupWindow mPopupWindow;
    private TextView tvClosed;
    private ImageView mIvTriangleUp;
    private ImageView mIvTriangleDown;
    private Context context;
    private TextView tvBanned;
    private TextView tvCollection;
    private TextView tvTop;
    private CommunityAPI api;
    private String postId;
    private String postUserId;

    private onMoreListener mOnMoreListener;

    /**
     * onDelete gets back the position given to the constructor once the delete request succeeds;
     * onShare is called directly on a share tap with no request.
     */
    public interface onMoreListener {
        public void onDelete(int position);

        public void onShare();
    }
    /**
     * List index supplied by the caller, never changed here, only handed back through onDelete.
     */
    private int position;
    /**
     * Set from the status reply and from a successful collect; the cancel request sends it as a
     * one-element array, which holds null if cancel is tapped before either has arrived.
     */
    private String collectionId;
    /**
     * Both are set only through setReportData; the report row navigates only when both are
     * non-null, otherwise a report tap just closes the popup.
     */
    private ReportBean reportBean;
    private PostsOrCommentReport postsOrCommentReport;

    public MorePopupwindow(Context context, String posOrComId, boolean isComment, String id, int position, onMoreListener listener) {
        this.mOnMoreListener = listener;
        this.context = context;
    }
    public void setReportData(ReportBean reportBean, PostsOrCommentReport postsOrCommentReport) {
        this.reportBean = reportBean;
        this.postsOrCommentReport = postsOrCommentReport;
    }
    public MorePopupwindow(Context context, int position, String postUserId, String postId, onMoreListener listener) {
        this.mOnMoreListener = listener;
        this.context = context;
        this.postId = postId;
        this.postUserId = postUserId;
        this.position = position;
        // Every request method goes through this api, so it is created before getUserStatus is
        // called further down.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more, null);
        RelativeLayout rlClosed = view.findViewById(R.id.rl_closed);
        RelativeLayout rlBanned = view.findViewById(R.id.rl_banned);
        RelativeLayout rlDelete = view.findViewById(R.id.rl_delete);
        RelativeLayout rlShare = view.findViewById(R.id.rl_share);
        RelativeLayout rlTop = view.findViewById(R.id.rl_top);
        RelativeLayout rlDelete2 = view.findViewById(R.id.rl_delete2);
        RelativeLayout rlCollection = view.findViewById(R.id.rl_collection);
        RelativeLayout rlReport = view.findViewById(R.id.rl_report);
        tvClosed = view.findViewById(R.id.tv_closed);
        tvBanned = view.findViewById(R.id.tv_banned);
        tvCollection = view.findViewById(R.id.tv_collection);
        tvTop = view.findViewById(R.id.tv_top);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvShare = view.findViewById(R.id.tv_share);
        mIvTriangleUp = view.findViewById(R.id.iv_triangle_up);
        mIvTriangleDown = view.findViewById(R.id.iv_triangle_down);
        View bottomLine = view.findViewById(R.id.bottom_line);
        // postUserId is dereferenced in the first branch, so callers must pass a non-null id
        // whenever a user is logged in.
        if (APP.getInstance().getUser_2() != null) {
            UserData.UserBean user = APP.getInstance().getUser_2().getUser();
            if (LoginManager.getInstance().isLogin() && user != null) {
                // Author of the post: own post can be deleted through rl_delete2 and collected,
                // but not reported or moderated.
                if (postUserId.equals(user.getId())) {
                    rlTop.setVisibility(View.GONE);
                    rlClosed.setVisibility(View.GONE);
                    rlBanned.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                    rlDelete2.setVisibility(View.VISIBLE);
                    rlCollection.setVisibility(View.VISIBLE);
                    rlReport.setVisibility(View.GONE);

                } else if (user.isPostAdmin()) {
                    rlTop.setVisibility(View.VISIBLE);
                    rlClosed.setVisibility(View.VISIBLE);
                    rlBanned.setVisibility(View.VISIBLE);
                    rlDelete.setVisibility(View.VISIBLE);
                    rlCollection.setVisibility(View.GONE);
                    rlDelete2.setVisibility(View.GONE);
                    rlReport.setVisibility(View.GONE);
                } else {
                    rlTop.setVisibility(View.GONE);
                    rlClosed.setVisibility(View.GONE);
                    rlBanned.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                    rlDelete2.setVisibility(View.GONE);
                    rlCollection.setVisibility(View.VISIBLE);
                    rlReport.setVisibility(View.VISIBLE);

                }
            } else {
                rlTop.setVisibility(View.GONE);
                rlClosed.setVisibility(View.GONE);
                rlBanned.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
                rlDelete2.setVisibility(View.GONE);
                rlCollection.setVisibility(View.GONE);
                rlReport.setVisibility(View.GONE);
            }
        } else {
            rlTop.setVisibility(View.GONE);
            rlClosed.setVisibility(View.GONE);
            rlBanned.setVisibility(View.GONE);
            rlDelete.setVisibility(View.GONE);
            rlDelete2.setVisibility(View.GONE);
            rlCollection.setVisibility(View.GONE);
            rlReport.setVisibility(View.GONE);

        }

        // The reply arrives later and rewrites labels through setView; the TextView fields are
        // already bound above, so the callback can update them even if the popup has not been
        // shown yet.
        getUserStatus(postUserId);

        // The popup is sized to its content; the row listeners are attached after it is built and
        // act on the same inflated view.
        mPopupWindow = new CommonPopupWindow.Builder(context)
            .setView(view)
            .setBackGroundLevel(1f)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create();
        rlClosed.setOnClickListener(this);
        rlBanned.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlCollection.setOnClickListener(this);
        rlTop.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        rlDelete2.setOnClickListener(this);
    }

    /**
     * Labels chosen here are later compared with the same string resources in onClick, e.g. status
     * "normal" gives more_closed, so a tap sends "stop"; any other status gives more_remove_closed
     * and a tap sends "normal".
     */
    public void setView(UserStatus status) {
        tvClosed.setText("normal".equals(status.getStatus()) ? context.getString(R.string.more_closed) : context.getString(R.string.more_remove_closed));
        setDrawableLeft(context, tvClosed, "normal".equals(status.getStatus()) ? R.mipmap.icon_more_relieve : R.mipmap.icon_more_relieve_s);
        tvBanned.setText(status.isCanComment() ? context.getString(R.string.more_banned) : context.getString(R.string.more_remove_banned));
        setDrawableLeft(context, tvBanned, status.isCanComment() ? R.mipmap.icon_more_speak : R.mipmap.icon_more_speak_s);
        tvCollection.setText(!status.isCollection() ? context.getString(R.string.collections_post) : context.getString(R.string.collections_remove_post));
        tvTop.setText(!status.isTop() ? context.getString(R.string.more_top) : context.getString(R.string.more_remove_top));
    }

    /**
     * A second call while the popup is visible does nothing; xOff is 0, so the computed x is used
     * unchanged.
     */
    public void showPopup(View anchor) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) return;
        if (mPopupWindow != null) {
            int[] location = calculatePopWindowPos(anchor, mPopupWindow.getContentView());
            int xOff = 0; // 可以自己调整偏移
            location[0] -= xOff;
            mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1]);
        }
    }

    /**
     * measure(0, 0) asks for the content's natural size. Example: screen 1080x1920, popup 400x300,
     * anchor top 1700 and height 100: 1920-1700-100 = 120 < 300, so the popup goes above at y =
     * 1400 with the down triangle; with anchor top 400 the gap is 1420, so it goes below at y =
     * 500 with the up triangle. x is always 1080-400 = 680, right-aligned to the screen.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();
        boolean isNeedUp = screenHeight - anchorLoc[1] - anchorHeight < popHeight;
        if (isNeedUp) { //下方空间不足时显示在上方，否则显示在下方
            windowPos[0] = screenWidth - popWidth;
            windowPos[1] = anchorLoc[1] - popHeight - 0;
            mIvTriangleUp.setVisibility(View.GONE);
            mIvTriangleDown.setVisibility(View.VISIBLE);
            return windowPos;

        } else {
            windowPos[0] = screenWidth - popWidth;
            windowPos[1] = anchorHeight + anchorLoc[1] + 0;
            mIvTriangleUp.setVisibility(View.VISIBLE);
            mIvTriangleDown.setVisibility(View.GONE);
            return windowPos;
        }
    }

    //设置Drawable
    public void setDrawableLeft(Context context, TextView textView, int res) {
        // The drawable is drawn at its intrinsic size on the left, with a 7 dp gap converted to
        // pixels.
        Drawable drawable_news = context.getResources().getDrawable(res);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable_news, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(7));
    }

    @Override
    public void onClick(View v) {
        // Closing first means every row, including share and report, dismisses the popup before
        // its action runs.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.rl_closed:
                // The label, not stored status, decides the direction: while it reads more_closed
                // the account is sent "stop", otherwise "normal".
                stopUserAccount(postUserId, new AdminOperation(tvClosed.getText().toString().equals(context.getString(R.string.more_closed)) ? "stop" : "normal"));
                break;
            case R.id.rl_banned:
                // The flag is true only when the label reads more_remove_banned, that is when the
                // user is currently unable to comment, so the request restores commenting;
                // otherwise it sends false.
                stopUserComment(postUserId, new AdminOperation(tvBanned.getText().toString().equals(context.getString(R.string.more_remove_banned))));
                break;
            case R.id.rl_delete:
            // Both delete rows share one path; which one is visible depends on whether the viewer
            // is the author or an admin.
            case R.id.rl_delete2:
                deletePosts(position, postId);
                break;
            case R.id.rl_share:
                if (mOnMoreListener != null) {
                    mOnMoreListener.onShare();
                }
                break;
            case R.id.rl_report:
                if (reportBean != null && postsOrCommentReport != null) {
                    ARouter.getInstance()
                        .build("/root/activity_report")
                        .withSerializable("api_data", reportBean)
                        .withSerializable("show_data", postsOrCommentReport)
                        .navigation();
                }
                break;
            case R.id.rl_collection:
                // The label set by setView or by the collect and cancel callbacks decides whether
                // this tap collects or cancels.
                if (tvCollection.getText().toString().equals(context.getString(R.string.collections_post))) {
                    collectionPost();
                } else {
                    cancleCollectionPost(new String[]{collectionId});
                }
                break;
            case R.id.rl_top:
                // No direction is sent; tvTop is neither read here nor relabeled after the reply.
                topPost();
                break;
        }
    }

    /**
     * 获取用户状态
     */
    public void getUserStatus(String user_id) {
        // The request carries both the target user id and the postId field, and the single reply
        // feeds all four toggle labels.
        HttpController.getInstance().getService()
            .setRequsetApi(api.getUserStatus(user_id, postId))
            .call(new HttpResponseBodyCall<ResponseData<UserStatus>>() {
                @Override
                public void onSuccessBody(ResponseData<UserStatus> data) {
                    // collectionId is stored before relabeling so a cancel tapped after this reply
                    // has the id to send.
                    UserStatus status = data.getData();
                    collectionId = status.getCollectionId();
                    setView(status);
                }

                @Override
                public void onFailed(HttpException exception) {
                    // Failure keeps the layout's default labels and leaves collectionId unset.
                    super.onFailed(exception);
                }
            });
    }

    /**
     * 取消收藏
     */
    public void cancleCollectionPost(String[] ids) {
        HttpController.getInstance().getService()
            .setRequsetApi(api.cancleCollectionPost(ids))
            .call(new HttpResponseBodyCall<ResponseData<Object>>() {
                @Override
                public void onSuccessBody(ResponseData<Object> data) {
                    // The server message is toasted for any code, but the label flips back to
                    // collect only on code 200; collectionId keeps its old value.
                    ToastUtils.showShort(data.getMessage());
                    if (data.getCode() == 200) {
                        tvCollection.setText(context.getString(R.string.collections_post));
                    }
                }

                @Override
                public void onFailed(HttpException exception) {
                    super.onFailed(exception);
                    ToastUtils.showShort(exception.getMessage());
                }
            });
    }

    /**
     * 收藏帖子
     */
    public void collectionPost() {
        HttpController.getInstance().getService()
            .setRequsetApi(api.collectionPost(postId))
            .call(new HttpResponseBodyCall<ResponseData<String>>() {
                @Override
                public void onSuccessBody(ResponseData<String> data) {
                    // Only code 200 stores the new collectionId, switches the label to cancel and
                    // shows the toast. Any other code gives no feedback.
                    if (data.getCode() == 200) {
                        collectionId = data.getData();
                        tvCollection.setText(context.getString(R.string.collections_remove_post));
                        ToastUtils.showShort("帖子收藏成功");
                    }
                }

                @Override
                public void onFailed(HttpException exception) {
                    super.onFailed(exception);
                    // The failure toast is fixed text, unlike the other requests, which show the
                    // exception message.
                    ToastUtils.showShort("帖子收藏失败");
                }
            });
    }

    /**
     * 置顶或取消置顶
     */
    public void topPost() {
        HttpController.getInstance().getService()
            .setRequsetApi(api.topPost(postId))
            .call(new HttpResponseBodyCall<ResponseData<String>>() {
                @Override
                public void onSuccessBody(ResponseData<String> data) {
                    // Only the server message is shown, so the top label keeps the text it had
                    // when the popup was built.
                    ToastUtils.showShort(data.getMessage());
                }

                @Override
                public void onFailed(HttpException exception) {
                    super.onFailed(exception);
                    ToastUtils.showShort(exception.getMessage());
                }
            });
    }

    /**
     * 封停账户或解封
     */
    public void stopUserAccount(String userId, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
            .setRequsetApi(api.stopAccount(userId, adminOperation))
            .call(new HttpResponseBodyCall<ResponseData<String>>() {
                @Override
                public void onSuccessBody(ResponseData<String> data) {
                    // The toast text follows the status that was sent, not the reply, and appears
                    // on any success body; tvClosed is not relabeled afterwards.
                    ToastUtils.showShort("stop".equals(adminOperation.getStatus()) ? "该用户已被封号" : "该用户已被解封");
                }

                @Override
                public void onFailed(HttpException exception) {
                    super.onFailed(exception);
                    ToastUtils.showShort(exception.getMessage());
                }
            });
    }


    /**
     * 禁言账户或解除禁言
     */
    public void stopUserComment(String user_id, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
            .setRequsetApi(api.stopComment(user_id, adminOperation))
            .call(new HttpResponseBodyCall<ResponseData<String>>() {
                @Override
                public void onSuccessBody(ResponseData<String> data) {
                    // The toast follows the flag that was sent: false reports the user as muted,
                    // true as unmuted; tvBanned is not relabeled.
                    ToastUtils.showShort(!adminOperation.isCanComment() ? "该用户已被禁言" : "该用户已被解禁");
                }

                @Override
                public void onFailed(HttpException exception) {
                    super.onFailed(exception);
                    ToastUtils.showShort(exception.getMessage());
                }
            });
    }


    /**
     * 删除帖子
     */

    public void deletePosts(int position, String posts_id) {
        // Nothing is sent unless the user picks the delete action; the cancel action only closes
        // the dialog.
        new QMUIDialog.MessageDialogBuilder(context)
            .setTitle("温馨提示")
            .setMessage("确定要删除吗？")
            .addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
            .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // The dialog is closed before the request starts, so the result is reported
                    // only through the toast or the listener.
                    dialog.dismiss();
                    HttpController.getInstance().getService()
                        .setRequsetApi(api.deletePosts(posts_id))
                        .call(new HttpResponseBodyCall<ResponseData<String>>() {
                            @Override
                            public void onSuccessBody(ResponseData<String> data) {
                                // onDelete fires on any success body, whatever its code, letting
                                // the caller remove the item at position.
                                if (mOnMoreListener != null) {
                                    mOnMoreListener.onDelete(position);
                                }
                            }

                            @Override
                            public void onFailed(HttpException exception) {
                                super.onFailed(exception);
                                // On failure the listener is not called, so the caller's list
                                // stays as it was.
                                ToastUtils.showShort(exception.getMessage());
                            }
                        });
                }
            })
            .create(R.style.QMUI_Dialog).show();
    }
}
