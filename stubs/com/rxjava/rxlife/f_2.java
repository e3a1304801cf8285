/*
 * Each subscription moves delivery to the main thread and registers a lifecycle observer that
 * disposes it at ON_DESTROY; the observer is never removed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Stand-in for RxLife's lifecycle-bound Observable (not served).
 */
public class f_2<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes the observer.
     */
    public void c(DisposableObserver<T> observer) {
        bind(observer);
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Subscribes the two callbacks.
     */
    public Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bind(upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
    }

    private <D extends Disposable> D bind(D disposable) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
        return disposable;
    }
}
