/*
 * Two POST endpoints send a feedback body and a report body, and each returns an Observable of
 * Response wrapping a ResponseData<String> envelope.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.FeedbackData;
import com.vellelio.juyiting.bean.ReportData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpLoadFeedbackAPI {

    @POST("api/v2/my/common/feedback")
    Observable<Response<ResponseData<String>>> uploadFeedback(@Body FeedbackData feedbackData);

    @POST("api/v2/p/report")
    Observable<Response<ResponseData<String>>> uploadReport(@Body ReportData reportData);
}
