package com.vellelio.juyiting.mvp.artdetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ProductionDetail;

/**说明:art view层接口
 */
public interface ArtDetailView extends IView {
    //作品详情数据请求成功
    void getArtistGoodsDetailSuccess(ProductionDetail productionDetail);
}
