/*
 * Unchecked exception carrying an HTTP or local error code and a message for the user.
 * Constructors given a Retrofit Response take the code and request from it and choose the message
 * by code. The local codes 600, 601 and 603 map to fixed texts, and 602 keeps the generic text.
 * Any other code uses the caller's message, or else the "message" field of the first element of a
 * JSON array in the error body.
 */
package com.jalraZo.httpmodule;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 业务接口出错异常
 */
public class HttpException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    /**
     * Local codes above the normal HTTP status range, used by HttpService to tag timeout,
     * connection, unknown and parse failures.
     */
    public static final int NETWORK_CONNECTION_TIME_OUT_CODE = 600;
    public static final int NETWORK_CONNECTION_ERROR_CODE = 601;
    public static final int UNKNOWN_ERROR_CODE = 602;
    public static final int PARSE_ERROR_CODE = 603;

    private Response response;
    /**
     * Default message, kept when no better text is found, because empty strings never overwrite
     * it.
     */
    private String strMsg = "请求失败";
    private int code = 0;
    private Request request;
    private int state = 0;

    public HttpException(int code, String strMsg) {
        this.code = code;
        if (!TextUtils.isEmpty(strMsg)) {
            this.strMsg = strMsg;
        }
    }

    /**
     * super(throwable) keeps the original cause for stack traces, while the code and message come
     * from the response.
     */
    public HttpException(Throwable throwable, Response response) {
        super(throwable);
        try {
            init(response, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public HttpException(Response jsonResult) {
        try {
            init(jsonResult, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public HttpException(Response jsonResult, String strMsg) {
        try {
            init(jsonResult, strMsg);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response leaves code 0 and the default message. errorBody.string() reads the body, so
     * a read IOException escapes to the constructors, which print it and keep whatever fields were
     * already set.
     */
    private void init(Response jsonResult, String strMsg) throws IOException {
        if (jsonResult == null) return;
        this.response = jsonResult;
        code = jsonResult.code();
        request = jsonResult.raw().request();

        ResponseBody errorBody = jsonResult.errorBody();
        String str = getErrorMessage(code, errorBody != null ? errorBody.string() : null, strMsg);
        if (!TextUtils.isEmpty(str)) {
            this.strMsg = str;
        }
    }


    /**
     * Example: code 401, a null strMsg and a body of [{"message":"x"}] reach the default branch
     * and give "x", while code 600 ignores the body and returns the timeout text.
     */
    private String getErrorMessage(int code, String message, String strMsg) {
        String str = "网络出了点小意外";
        switch (code) {
            case NETWORK_CONNECTION_TIME_OUT_CODE:
                str = "请求超时，请保持网络通畅";
                break;
            case NETWORK_CONNECTION_ERROR_CODE:
                str = "连接错误，请检查网络";
                break;
            case UNKNOWN_ERROR_CODE:
                break;
            case PARSE_ERROR_CODE:
                str = "请求数据解析异常";
                break;

            default:
                return getResponsErrorMessage(message, strMsg);
        }

        return str;
    }

    /**
     * Any exception while parsing gives the generic text, for example a null body, a body that is
     * not an array, or an empty array. A missing "message" field gives null, which init ignores.
     */
    private String getResponsErrorMessage(String message, String strMsg) {
        if (strMsg != null) return strMsg;

        String str;
        try {
            JSONArray array = JSON.parseArray(message);
            String string = array.get(0).toString();
            JSONObject obj = JSON.parseObject(string);
            str = obj.getString("message");
        } catch (Exception e) {
            str = "网络出了点小意外";
        }
        return str;
    }

    public int getCode() {
        return code;
    }

    @Override
    @NonNull
    public String getMessage() {
        return strMsg;
    }

    @Nullable
    public Request getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public int getState() {
        return state;
    }


    /**
     * Also logs the response so the HTTP status shows next to the trace.
     */
    @Override
    public void printStackTrace() {
        super.printStackTrace();
        if (response != null) {
            Log.d("HTTPException", response.toString());
        }
    }

}
