package com.welsavex.base;

/**
 * 观察者
 */
public interface Observer {

    /**
     * 订阅时回调
     *
     * @param disposable 用于取消订阅
     */
    void onSubscribe(Disposable disposable);

    /**
     * 收到数据
     */
    void onNext(Object data);

    /**
     * 完成
     */
    void onComplete();

    /**
     * 发出错误
     */
    void onError(Throwable error);
}
