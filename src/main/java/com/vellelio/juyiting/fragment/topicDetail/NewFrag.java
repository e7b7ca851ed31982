/*
 * Lists a topic's posts in the "new" order with endless paging, and lets the user open a post or
 * use its more-menu to delete, share or report it. The topic arrives through setData, and
 * TopicDetailPresenter.getTopicList fetches pages for it. setListSuccess fills the list,
 * addListSuccess appends later pages and requestFailed undoes a failed page step. These callbacks
 * share mPage and newList.
 */
package com.vellelio.juyiting.fragment.topicDetail;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TopicAdapter;
import com.vellelio.juyiting.adapter.postDetail.LikeAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicItemBean;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.mvp.topicDetail.TopicDetailPresenter;
import com.vellelio.juyiting.mvp.topicDetail.TopicDetailView;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, TopicDetailView {

    private RecyclerView rvContent;
    private LikeAdapter adapter;
    private TopicAdapter newAdapter;
    private int mPage = 1;
    /**
     * Accumulates the rows passed to setNewData. setListSuccess adds to it without clearing, so
     * setData empties it whenever the topic is reloaded.
     */
    private List<TopicItemBean> newList = new ArrayList<>();
    private TopicDetailPresenter topicDetailPresenter;
    private String topicId;
    private CommunityAPI api;

  public static NewFrag newInstance() {
    return new NewFrag();
  }

  @Override
  public void onCreateView(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.frag_hot);
    initView();
    topicDetailPresenter = new TopicDetailPresenter(this);

    // Covers the case where setData ran before the presenter existed and only stored the topic id.
    if (!TextUtils.isEmpty(topicId)) {
      mPage = 1;
      topicDetailPresenter.getTopicList(topicId, "new", mPage);
    }
  }

  private void initView() {

        rvContent=(RecyclerView) findViewById(R.id.recyclerView);

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        newAdapter = new TopicAdapter(null);
        newAdapter.setFrom(2);
        newAdapter.bindToRecyclerView(rvContent);
        newAdapter.setEmptyView(R.layout.layout_empty);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        newAdapter.setOnLoadMoreListener(this, rvContent);

        newAdapter.setOnItemChildClickListener((adapter1, view, i) -> {
            // The tapped row's wrapped post is what the more-menu acts on; other child views are
            // ignored.
            CommunityBean item = newAdapter.getData().get(i).getCommunityItemBean();
            switch (view.getId()) {
                case R.id.iv_more:
                    toMore(view, i, item, newAdapter);
                    break;
            }
        });
        newAdapter.setOnItemClickListener((adapter12, view, i1) -> {
            TopicItemBean item = newAdapter.getData().get(i1);
            // Item type 3 rows are not clickable through to a detail page. Others send the post
            // id, or an empty string when the row has no post, plus their position.
            if (item.getItemType() != 3) {
                ARouter.getInstance().build("/visitor/post_detail_new")
                        .withString("id", item.getCommunityItemBean() != null ? item.getCommunityItemBean().getId() : "")
                        .withInt("position", i1)
                        .withInt("from", 2)
                        .navigation();
            }
        });

    }

  //更多
  private void toMore(View view, int position,CommunityBean item,BaseQuickAdapter adapter){
    // A user who is not logged in is routed to login instead of getting the menu.
    if (!LoginManager.getInstance().isLogin()) {
      ARouter.getInstance().build("/visitor/login").navigation();
    } else {
      CommunityBean.UserBean user = item.getUser();
      // The popup receives the author and post ids. On delete it removes the row, at the position
      // the popup reports, from the adapter passed in.
      MorePopupwindow popupwindow = new MorePopupwindow(getActivity(), position, user.getId(), item.getId(), new MorePopupwindow.onMoreListener() {
        @Override
        public void onDelete(int position) {
          ToastUtils.showShort(R.string.delete_post_success);

          if (adapter != null) {
            adapter.remove(position);
          }
        }

        @Override
        public void onShare() {
          if (item.getShared() != null) {
            // The image path on the shared object is rewritten in place. Storage permission is
            // then requested, and the share panel is shown at the bottom of the list.
            item.getShared().setImageUrl(Contain.getImageUrl(getContext(), item.getShared().getImageUrl()));
            NewFrag.this.requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            new ShareUtils.Builder(getActivity())
                    .setShareData(item.getShared()).builder()
                    .showAtLocation(rvContent, Gravity.BOTTOM, 0, 0);
          }
        }
      });
      popupwindow.showPopup(view);
      // Report details go to the popup after it is shown; posts with no topic report an empty
      // topic title.
      PostsOrCommentReport postsOrCommentReport =
              new PostsOrCommentReport(user.getNickname(), item.getContent(),
                      item.getTopic() != null ? item.getTopic().getTitle() : "");
      ReportBean reportBean = new ReportBean("", "", user.getId(), item.getId(), "post");
      popupwindow.setReportData(reportBean, postsOrCommentReport);

    }
  }

  /**
   * Keeps the topic id. If the presenter already exists, it clears the rows and reloads page 1 of
   * the new order.
   */
  public void setData(String topicId) {
    this.topicId = topicId;

    if (topicDetailPresenter != null) {
      newList.clear();
      newAdapter.notifyDataSetChanged();
      mPage = 1;
      topicDetailPresenter.getTopicList(topicId, "new", mPage);
    }
  }

  @Override
  public void onLoadMoreRequested() {
        // mPage moves forward before the request, so requestFailed can move it back.
        mPage++;
        topicDetailPresenter.getTopicList(topicId, "new", mPage);
    }

    @Override
    public void requestDataSuccess(TopicDetail topicDetail) {

    }

  @Override
  public void setListSuccess(TopicListsData data, String type) {
    List<CommunityBean> postBeans = data.getData();
    if (postBeans != null && postBeans.size() > 0) {
      for (CommunityBean postBean : postBeans) {
        TopicItemBean topicItemBean;
        // For forwarded posts, the row's view type comes from the forwarded post, while the outer
        // post is still stored as the row's data.
        if (postBean.getForwardPost() != null) {
          topicItemBean = new TopicItemBean(postBean.getForwardPost().getItemType(), postBean);
        } else
          topicItemBean = new TopicItemBean(postBean.getItemType(), postBean);

        newList.add(topicItemBean);
      }
      newAdapter.setNewData(newList);
      // Enables load-more only from 10 rows up: 10 rows turn it on, 9 leave it off. A null or
      // empty page skips the adapter update entirely.
      newAdapter.setEnableLoadMore(newList.size() > 9);
    }
  }

  @Override
  public void addListSuccess(TopicListsData data, String type) {
    newAdapter.loadMoreComplete();
    List<TopicItemBean> list = new ArrayList<>();
    List<CommunityBean> dataList = data.getData();
    if (dataList != null) {
      for (CommunityBean bean : dataList) {
        TopicItemBean topicItemBean;
        if (bean.getForwardPost() != null) {
          topicItemBean = new TopicItemBean(bean.getForwardPost().getItemType(), bean);
        } else {
          topicItemBean = new TopicItemBean(bean.getItemType(), bean);
        }
        list.add(topicItemBean);
      }
      newAdapter.addData(list);
      // Paging ends only when the response reports no next page. With a null body, loading is
      // marked complete and paging stays on.
      if (!data.isHasNext()) {
        newAdapter.loadMoreEnd();
      }
    }
  }

  @Override
  public void requestFailed(String msg) {
    // A failure on page 1 changes nothing. On later pages, mPage steps back and the adapter shows
    // the failure, so a retry asks for the same page.
    if (mPage > 1) {
      mPage--;
      newAdapter.loadMoreFail();
    }
  }

  @Override
  public void attentionSuccess() {

  }
}
