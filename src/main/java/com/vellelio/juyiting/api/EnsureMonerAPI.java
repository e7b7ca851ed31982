/*
 * Reads the user's wallet margin money: the current amount, parsed directly into EnsureMoneyBean,
 * and a paged list of records wrapped in ResponseData.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.EnsureMoneyBean;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EnsureMonerAPI {
    @GET("api/my/wallet/marginMoney")
    Observable<Response<EnsureMoneyBean>> getMyMarginMoney();

    /**
     * Paging is controlled only by pageIndex and pageSize, which are primitives and are always
     * sent.
     */
    @GET("api/my/wallet/margin/record")
    Observable<Response<ResponseData<List<EnsureMoneyRecord>>>> getMarginMoneyList(@Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize);
}
