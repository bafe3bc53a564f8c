package com.talvavan.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work on the IO threads, results on the main thread.
 */
fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Results on the main thread.
 */
fun <T> Observable<T>.toMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Ends the stream when the owner (a page: an activity or fragment with a lifecycle) is destroyed,
 * so nothing reaches a page that is gone.
 */
fun <T> Observable<T>.bindLifecycle(owner: Any?): Observable<T> =
    if (owner is LifecycleOwner) takeUntil(owner.destroyEvents()) else this

private fun LifecycleOwner.destroyEvents(): Observable<Unit> = Observable.create<Unit> { emitter ->
    val lifecycle = lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        emitter.onNext(Unit)
        emitter.onComplete()
        return@create
    }
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            emitter.onNext(Unit)
            emitter.onComplete()
        }
    }
    lifecycle.addObserver(observer)
    emitter.setCancellable { lifecycle.removeObserver(observer) }
}.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
