/*
 * Dagger module that builds one AuctionPresenter from the view passed to its constructor and
 * supplies that same instance each time it is provided.
 */
package com.vellelio.juyiting.mvp.auction;

import dagger.Module;
import dagger.Provides;

@Module
public class AuctionModule {

    private AuctionPresenter mPresent;

    //View从外部传入，用来创建Presenter
    public AuctionModule(AuctionContract.IAuctionView auctionView) {
        mPresent = new AuctionPresenter(auctionView);
    }

    //@Provides让我们的类可以在Module中提供依赖
    @Provides
    AuctionPresenter provideMainPresenter(){
        return mPresent;
    }
}
