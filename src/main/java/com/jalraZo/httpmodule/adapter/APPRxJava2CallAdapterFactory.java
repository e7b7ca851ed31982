/*
 * Wraps Retrofit's RxJava2 call adapters so that failed HTTP replies reach subscribers as the
 * module's HttpException. get asks the wrapped factory for an adapter and returns a wrapper that
 * keeps that adapter's response type. adapt builds the usual stream and, for Observable results
 * only, adds a map step and an error-mapping step.
 */
package com.jalraZo.httpmodule.adapter;

import com.jalraZo.httpmodule.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 call adapter that reports every non-2xx reply as the module's HttpException, so
 * HttpService.onError sees its code (a 401 fires the token timeout) whether the API method returns
 * Observable<Response<T>> or Observable<T>. The exception keeps the raw error body as its message
 * (the two-argument constructor), which HttpService re-reads for the server's "message".
 */
public final class APPRxJava2CallAdapterFactory extends CallAdapter.Factory {
    /**
     * The stock factory does the real adapting. create makes its calls run on the subscribing
     * thread, while createWithScheduler makes them subscribe on the given scheduler.
     */
    private final RxJava2CallAdapterFactory delegate;

    private APPRxJava2CallAdapterFactory(RxJava2CallAdapterFactory delegate) {
        this.delegate = delegate;
    }

    public static APPRxJava2CallAdapterFactory create() {
        return new APPRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static APPRxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new APPRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
    }

    /**
     * ResponseBody.string() consumes the body, so each reply's error body can be read only once. A
     * null response, a missing error body or a read failure each give "".
     */
    private static String rawErrorBody(Response<?> response) {
        if (response == null || response.errorBody() == null) return "";
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        // A null from the delegate means it does not handle this return type, and returning null
        // lets Retrofit try the next registered factory.
        if (adapter == null) return null;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                // Flowable, Single, Maybe and Completable results pass through without any error
                // conversion.
                if (!(adapted instanceof Observable)) return adapted;
                return ((Observable<?>) adapted)
                        .map(new Function<Object, Object>() {
                            @Override
                            public Object apply(Object o) {
                                // With an Observable<Response<T>> return type, Retrofit emits
                                // non-2xx replies as normal items, so this step turns them into
                                // errors. Successful responses and plain bodies pass on unchanged.
                                if (o instanceof Response && !((Response) o).isSuccessful()) {
                                    throw new HttpException((Response) o, rawErrorBody((Response) o));
                                }
                                return o;
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(Throwable e) {
                                // With an Observable<T> return type, Retrofit signals a non-2xx
                                // reply as retrofit2.HttpException, which is rebuilt here from its
                                // response. Other errors, such as network IOExceptions, pass on
                                // unchanged.
                                if (e instanceof retrofit2.HttpException) {
                                    Response<?> response = ((retrofit2.HttpException) e).response();
                                    return Observable.error(new HttpException(response, rawErrorBody(response)));
                                }
                                return Observable.error(e);
                            }
                        });
            }
        };
    }
}
