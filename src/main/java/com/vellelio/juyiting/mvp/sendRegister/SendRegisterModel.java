/*
 * Model for the send-register screen, which passes its presenter to BaseModel. It creates a
 * Retrofit service for the nested API interface, which declares no methods. requestRecomments
 * builds sample recommendation data locally, with no network call.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.KampoRecomment;

import java.util.ArrayList;
import java.util.List;

public class SendRegisterModel extends BaseModel<SendRegisterPresenter> implements SendRegisterContract.ISendRegisterModule {

    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public SendRegisterModel(SendRegisterPresenter presenter) {
        super(presenter);
    }


    /**
     * Adds the same KampoRecomment instance to the list ten times, so every entry shares one
     * object, and a change through one entry shows in all ten.
     */
    public void requestRecomments() {
        KampoRecomment kampoRecomment = new KampoRecomment();
        kampoRecomment.setAvatarUrl("http://images.example/avatar.png");
        kampoRecomment.setName("林小夏Lin");
        kampoRecomment.setComment("大师很专业，鉴定速度快！字数限制120字。" +
                "凑字数凑字数凑字数凑字数凑字数凑字数凑字数");
        kampoRecomment.setRate(4);
        kampoRecomment.setDate("2018-3-22 14:30");

        List<KampoRecomment> datas = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            datas.add(kampoRecomment);
        }
    }

    interface API {

    }
}
