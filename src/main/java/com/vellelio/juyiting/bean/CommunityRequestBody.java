/*
 * Holds one page of community items with its paging state: pageIndex and pageSize describe the
 * page, and hasNext says whether another page follows.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import java.util.List;

public class CommunityRequestBody {
    private List<CommunityItemBean> communityItems;
    private String helpTime;
    private int pageSize;
    private int pageIndex;
    /**
     * hasNext defaults to false, so an unset flag reads as "no further page".
     */
    private boolean hasNext;

    public List<CommunityItemBean> getCommunityItems() {
        return communityItems;
    }

    public String getHelpTime() {
        return helpTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
