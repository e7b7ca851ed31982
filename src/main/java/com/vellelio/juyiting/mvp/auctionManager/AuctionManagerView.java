/*
 * View callbacks for the auction-management lists, split between special and personal auctions.
 * List results carry the type string the request was made with, so one screen can route each
 * result to the matching list.
 */
package com.vellelio.juyiting.mvp.auctionManager;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;

import java.util.List;

public interface AuctionManagerView extends IView {

    /**
     * The presenter calls the get variant for page 1 and the add variant for every later page.
     */
    void getSpecialAuctionSuccess(List<SpecialManagerBean> data, String type);

    void addSpecialAuctionSuccess(List<SpecialManagerBean> data, String type);

    /**
     * Sent after a later page came back null or shorter than the page size, meaning no further
     * pages.
     */
    void loadMoreEnd(String type);

    void requestDataFail(String message);

    void getPersonalAuctionSuccess(List<PersonalManagerBean> data, String type);

    void addPersonalAuctionSuccess(List<PersonalManagerBean> data, String type);

    void soldoutSuccess(int position);

    /**
     * The presenter only calls this when the server allowed editing, so status arrives as true.
     */
    void getSpecialStatusSuccess(int position, boolean status,
                                 SpecialManagerBean bean);

    void getPersonalStatusSuccess(int position, boolean status,
                                  PersonalManagerBean bean);

    void publishSuccess(String message);

    void soldSuccess(String message);

}
