/*
 * Base view model that creates a request service from its type argument and runs RxJava requests
 * off the main thread. It exposes LiveData signals that MVVMActivity and MVVMFragment turn into
 * finishing, toasts, status bar colour and a progress dialog. The constructor calls initViewModel,
 * which fills iRequest from ApiClient. Subscriptions made through observeV2, request or doRequest
 * go into compositeDisposable. That container is cleared when the owning screen, which registers
 * this object as a lifecycle observer, reaches ON_DESTROY.
 */
package com.obtavel.android.mvvm.core;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;

public abstract class MVVMViewModel<R> extends ViewModel implements LifecycleObserver {
    /**
     * Service instance for the interface named by the type argument; stays null when that argument
     * is Void or creation fails.
     */
    protected R iRequest;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MutableLiveData<Void> finish = new MutableLiveData<>();
    public MutableLiveData<Message> fragDataShare = new MutableLiveData<>();
    public MutableLiveData<String> totastInfo = new MutableLiveData<>();
    public MutableLiveData<DataStatusView.Status> dataStatuses = new MutableLiveData<>(DataStatusView.Status.LOADING);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Integer> dataStatusVisible = new MutableLiveData<>(0);
    /**
     * Default text for the progress dialog, read by showProgressDialog when it opens.
     */
    public MutableLiveData<String> progressTip = new MutableLiveData<>("\u53d1\u5e03\u4e2d\uff0c\u8bf7\u4e0d\u8981\u5173\u95ed\u9875\u9762");
    /**
     * Has no initial value, so screen observers see nothing until true or false is set; null must
     * not be set, since observers unbox it.
     */
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();


    protected Class<R> getTClass() {
        if (getClass().getGenericSuperclass() == Void.class) {
            return null;
        }
        return (Class<R>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }


    public MutableLiveData<Integer> statusBarColor = new MutableLiveData<>();
    /**
     * Set to the current time in milliseconds on the owner's ON_CREATE and ON_RESUME.
     */
    public long openTime;

    /**
     * Called from the constructor through initViewModel, so an override runs before the subclass's
     * own fields are initialized and must not depend on them.
     */
    protected boolean gsonEnable() {
        return false;
    }

    public MVVMViewModel() {
        initViewModel();
    }

    /**
     * Creates iRequest from the type argument; called from the constructor, so the same rule as
     * gsonEnable applies to an override.
     */
    protected void initViewModel() {
        try {
            Class<R> classR = getTClass();
            // Void as the argument means no service is created. Any exception during creation is
            // printed and iRequest stays null.
            if (null != classR && !classR.equals(Void.class)) {
                if (gsonEnable()) {
                    iRequest = ApiClient.getGsonClient().create(classR);
                } else {
                    iRequest = ApiClient.getClient().create(classR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendEvent(Object flagHolder) {
        EventBus.getDefault().post(flagHolder);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void create() {
        openTime = System.currentTimeMillis();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void start() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void resume() {
        openTime = System.currentTimeMillis();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void pause() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void stop() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void destroy() {
        // clear, unlike dispose, leaves the container usable, so later requests from this view
        // model are still tracked.
        compositeDisposable.clear();
    }


    protected <T> io.reactivex.rxjava3.core.Flowable<T> observe(io.reactivex.rxjava3.core.Flowable<T> observable) {
        // Not added to compositeDisposable; the caller must keep and dispose the subscription, or
        // pass it to doRequest.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same for the Retrofit services that answer with an Observable: the result comes as a
     * Flowable, as from the other form.
     */
    protected <T> io.reactivex.rxjava3.core.Flowable<T> observe(Observable<T> observable) {
        return observe(observable.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER));
    }

    protected <T> void observeV2(io.reactivex.rxjava3.core.Flowable<T> observable, Consumer<T> consumer, Consumer<Throwable> error) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, error));
    }

    /**
     * The observable must emit BaseResult items, since getConsumer treats each as one. The
     * disposable is tracked and also returned, so a caller may cancel one request early.
     */
    public Disposable request(Observable observable, DataCall call) {
        // Errors reach fail only after ApiException.handleException.
        Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(call), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                call.fail(ApiException.handleException(throwable));
            }
        });
        compositeDisposable.add(disposable);
        return disposable;
    }

    protected void doRequest(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void showLog(String log) {
        Logger.logError("model_log---->>>", log);

    }

    protected Consumer getConsumer(DataCall dataCall) {
        return new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult res) throws Exception {
                // Only errcode "0" counts as success. For example "0" calls success with the whole
                // result, while "1001" calls fail with that code and errmsg. An exception thrown
                // here reaches the error consumer in request.
                if (!res.getErrcode().equals("0")) {
                    dataCall.fail(new ApiException(res.getErrcode(), res.getErrmsg()));
                } else {
                    dataCall.success(res);
                }
            }
        };
    }

    public void finish() {
        // setValue must run on the main thread. The null value still notifies observers, which
        // close the screen.
        finish.setValue(null);
    }

    public void intentByRouter(String routeString) {
        ARouter.getInstance().build(routeString).navigation();
    }

    public void intentByRouter(String routeString, Bundle params) {
        // params travel under the "bundle" key, which MVVMActivity's injector reads into its
        // bundle field.
        ARouter.getInstance().build(routeString).withBundle("bundle", params).navigation();
    }

    public void intentByRouter(AppCompatActivity activity, String routeString, Bundle params, int requestCode) {
        ARouter.getInstance().build(routeString).withBundle("bundle", params).navigation(activity, requestCode);
    }

}
