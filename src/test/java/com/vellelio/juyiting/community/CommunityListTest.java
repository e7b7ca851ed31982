/*
 * Checks the community post screens filled from registered replies: the texts of my posts, the
 * view holder each post type gets, the photo grid after the screen is turned, and an entry of the
 * top-auction list. The row helper here scrolls to a position and idles, then returns the view
 * holder, which is null when no holder is bound at that position. shown reads the first child
 * TextView of an expandable text view. USER is the author JSON appended to each post.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.viewHolder.CommunityPhotoViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityVideoViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.PostsPhotoViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The community post lists filled from the stand-in, and the row kind each post type gets. */
public class CommunityListTest extends AppTestBase {
    /**
     * Shared author fragment; it is inserted without braces, as one field of a post object.
     */
    static final String USER = "\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\",\"type\":\"user\"}";

    @Test
    public void myPostsShowTheStandInPosts() throws Exception {
        logIn();
        // The myposts reply is a page envelope whose posts sit under communityItems.
        answer("GET", "/api/my/post", "{\"pageIndex\":1,\"pageSize\":8,\"hasNext\":false,\"communityItems\":["
                + "{\"id\":\"p1\",\"itemType\":0,\"content\":\"first words\",\"likeCount\":3,\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + USER + "},"
                + "{\"id\":\"p2\",\"itemType\":1,\"content\":\"two jugs\",\"photos\":[\"x.jpg\",\"y.jpg\"],\"createdAt\":\"2020-05-02T09:00:00.000Z\"," + USER + "}]}");
        Activity screen = route("/root/myposts", new Bundle());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("1", backend.last("GET", "/api/my/post").query("pageIndex"));
        View first = list.getChildAt(0);
        assertEquals("first words", shown(first, R.id.posts_item_content));
        assertEquals("Mei", text(first, R.id.posts_item_nickname));
        // The createdAt 2020-05-01T08:30:00.000Z is expected as 2020-05-01 08:30.
        assertEquals("2020-05-01 08:30", text(first, R.id.posts_item_date));
        // A likeCount of 3 shows as 喜欢(3).
        assertEquals("喜欢(3)", text(first, R.id.posts_item_like));
        assertEquals("two jugs", shown(list.getChildAt(1), R.id.posts_item_content));
    }

    @Test
    public void eachPostTypeGetsItsRow() throws Exception {
        logIn();
        // This screen's reply is a plain array through ok, unlike the page envelope above.
        answer("GET", "/api/my/post", ok("["
                + "{\"id\":\"p1\",\"itemType\":1,\"content\":\"photo post\",\"photos\":[\"x.jpg\"],\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + USER + "},"
                + "{\"id\":\"p2\",\"itemType\":2,\"content\":\"video post\",\"video\":\"v.mp4\",\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + USER + "},"
                + "{\"id\":\"p3\",\"itemType\":1,\"content\":\"see this\",\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + USER + ","
                + "\"forwardPost\":{\"id\":\"p9\",\"itemType\":4,\"content\":\"old post\",\"photos\":[\"z.jpg\"]," + USER + "}}]"));
        Activity screen = route("/root/my_circle", new Bundle());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // itemType 1 gets the photo holder and itemType 2 the video holder.
        assertTrue(row(list, 0) instanceof CommunityPhotoViewHolder);
        assertTrue(row(list, 1) instanceof CommunityVideoViewHolder);
        // A post with forwardPost still gets the photo holder, with ll_forwardpost visible; its
        // own content, see this, is shown in tv_content.
        CommunityPhotoViewHolder forward = (CommunityPhotoViewHolder) row(list, 2);
        assertEquals(View.VISIBLE, forward.getView(R.id.ll_forwardpost).getVisibility());
        assertEquals("Mei", text(forward.itemView, R.id.forward_name));
        assertEquals("see this", text(forward.itemView, R.id.tv_content));
    }

    @Test
    public void photoGridFitsTheScreenAfterTurningIt() throws Exception {
        logIn();
        answer("GET", "/api/my/post", "{\"pageIndex\":1,\"pageSize\":8,\"hasNext\":false,\"communityItems\":["
                + "{\"id\":\"p2\",\"itemType\":1,\"content\":\"three jugs\",\"photos\":[\"x.jpg\",\"y.jpg\",\"z.jpg\"],\"createdAt\":\"2020-05-02T09:00:00.000Z\"," + USER + "}]}");
        // The first route opens the screen before the turn.
        route("/root/myposts", new Bundle());
        RuntimeEnvironment.setQualifiers("+land");
        // The second route starts a fresh screen under the landscape qualifier, so its grid is
        // measured for the turned width.
        Activity screen = route("/root/myposts", new Bundle());

        View grid = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.community_item_holder_image);
        ViewGroup row = (ViewGroup) ((ViewGroup) grid).getChildAt(0);
        View last = row.getChildAt(2);
        // Three photos make one grid row of three squares.
        assertEquals(3, row.getChildCount());
        // three squares and two gaps fill the turned screen's width (to the pixels left by rounding)
        assertEquals(grid.getWidth(), last.getRight(), 2);
    }

    @Test
    public void topAuctionListShowsASpecialWithoutGoods() throws Exception {
        logIn();
        // A special of type special without goods.
        answer("GET", "/api/auctionGoodsTop/myList", ok("[{\"id\":\"s1\",\"type\":\"special\",\"title\":\"Spring sale\"}]"));
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        Activity screen = route("/root/select_top_list", extras);

        View first = row(screen.findViewById(R.id.rv_content), 0).itemView;
        assertEquals("Spring sale", text(first, R.id.tv_name));
        // With no goods the count reads 共0件.
        assertEquals("共0件", text(first, R.id.tv_desc));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling and idling let the list bind the holder before it is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The text an ExpandTextView shows. */
    static String shown(View root, int id) {
        // Throws a ClassCastException if the view under id is not a group whose first child is a
        // TextView.
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }
}
