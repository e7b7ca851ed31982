/*
 * Callback the presenter uses to report a deletion at a list position.
 */
package com.vellelio.juyiting.mvp.auctionManager;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface AuctionEndManagerView extends IView {

    void deleteSuccess(int position);

}
