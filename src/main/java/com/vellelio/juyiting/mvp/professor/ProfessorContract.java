/*
 * Pairs the two interfaces of the professor screen. The model side has three operations: star,
 * unstar and load appraiser info. The view side has a success and a failure callback for each of
 * them. ProfessorModel implements the model interface, and ProfessorPresenter relays its results
 * to an IProfessorView implementation.
 */
package com.vellelio.juyiting.mvp.professor;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

/**
 * Only a holder for the two nested interfaces; it has no members of its own.
 */
public class ProfessorContract {
    /**
     * View层接口
     */
    public interface IProfessorView extends IView {
        /**
         * 关注成功
         * @param bean
         */
        void onRequestStarSucceed(AttentionBean bean);

        /**
         * 关注失败
         */
        void onRequestStarFailed();

        /**
         * 取消关注成功
         */
        void onCancelStarSucceed();

        /**
         * 取消关注失败
         */
        void onCancelStarFailed();

        /**
         * 请求鉴定师数据成功
         */
        void onRequestProfessorIntoSucceed(ProfessorBeanVO data);

        /**
         * 请求鉴定师数据失败
         */
        void onRequestProfessorIntoFailed();
    }

    /**
     * model层接口
     */
    public interface IProfessorModule {
        /**
         * 请求关注
         * @param from
         * @param to
         */
        void requestStar(String from, String to);

        /**
         * 取消关注
         * @param attentionId
         */
        void cancelStar(String attentionId);

        /**
         * 获取鉴定师数据
         */
        void requestProfessInfo(String appraiserId, int size);
    }
}
