package com.vellelio.juyiting.mvp.artgallery;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;

import java.util.List;

/**说明:art view层接口
 */
public interface ArtGalleryView extends IView {
    //作品数据分类数据请求成功
    void getArtistCategorySuccess(List<ArtCategoryBean> categoryBeanList);
    //作品数据请求成功
    void getArtistGoodsSuccess(List<ArtistGoodsBean> goodsBeans);

    //获取艺术家
    void getArtistSuccess(List<ArtistsBean> artistsBeans);

    //作品数据请求失败
    default void getArtistGoodsFail() {
    }

    //获取艺术家失败
    default void getArtistFail() {
    }
}
