/*
 * Binds recent-conversation records from the NIM SDK to rows of item_my_dialog, one row per
 * RecentContact. For each row, convert sets the unread badge, a one-line preview of the last
 * message and its formatted time. It also sets the contact's name and avatar, which both come from
 * NimUIKit's user-info provider keyed by the contact id. When the provider has no entry for that
 * id, the row falls back to a placeholder name and the default avatar drawable.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

public class MyDialogAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public MyDialogAdapter(@Nullable List<RecentContact> data) {
        super(R.layout.item_my_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentContact item) {
        // The badge text is always written, even when the badge is hidden, so a recycled row never
        // keeps another contact's count.
        TextView unreadNumTextView = holder.getView(R.id.message_unread);
        updateNewIndicator(item, unreadNumTextView);
        String desc = descOfMsg(item);
        TextView descView = holder.getView(R.id.message_content);
        descView.setText(desc);

        String time = TimeUtil.getTimeShowString(item.getTime(), true);
        TextView timeView = (TextView) holder.getView(R.id.message_date);
        timeView.setText(time);
        // This can be null when no info is known for the contact; the name and avatar code below
        // both handle that case.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getContactId());
        TextView nameView = (TextView) holder.getView(R.id.message_name);
        nameView.setText(userInfo != null ? userInfo.getName() : "昵称");
        ImageView userImage = holder.getView(R.id.message_iv);
        loadBuddyAvatar(userInfo, userImage);
    }

    /**
     * Glide is given the application context, so the request follows the app's lifecycle rather
     * than the hosting screen's. A null user loads the default drawable directly. Any other user
     * loads the URL built from the avatar key, center-cropped, with that same drawable as
     * placeholder and error image.
     */
    public void loadBuddyAvatar(UserInfo user, ImageView iv) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default);
        Glide.with(mContext.getApplicationContext())
                .asBitmap()
                .load(user != null ? Contain.getImageUrl(mContext, user.getAvatar()) : R.drawable.nim_avatar_default)
                .apply(options)
                .into(iv);
    }

    /**
     * Counts of zero or less hide the badge; only positive counts show it.
     */
    private void updateNewIndicator(RecentContact recent, TextView mindicatorView) {
        int num = recent.getUnreadCount();
        if (num > 0) {
            mindicatorView.setVisibility(View.VISIBLE);
        } else {
            mindicatorView.setVisibility(View.GONE);
        }
        mindicatorView.setText(unreadCountShowRule(num));
    }

    /**
     * Caps the shown count at 99: 150 gives "99" and 7 gives "7". It is protected, so a subclass
     * can change the rule.
     */
    protected String unreadCountShowRule(int unreadNum) {
        unreadNum = Math.min(unreadNum, 99);
        return String.valueOf(unreadNum);
    }


    /**
     * Only text messages show their content. Image, video, audio and location map to fixed
     * bracketed labels, and every other type gets a generic label.
     */
    String descOfMsg(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.image) {
            return "[图片]";
        } else if (recent.getMsgType() == MsgTypeEnum.video) {
            return "[视频]";
        } else if (recent.getMsgType() == MsgTypeEnum.audio) {
            return "[语音]";
        } else if (recent.getMsgType() == MsgTypeEnum.location) {
            return "[位置]";
        } else {
            return "[未知]";
        }
    }

}
