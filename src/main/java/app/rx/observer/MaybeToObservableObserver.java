/*
 * Bridges a Maybe source to an Observer. onSuccess emits the value through
 * DeferredScalarDisposable, onError forwards the error, and onComplete forwards completion with no
 * value. Disposing it disposes both itself and the upstream stored in onSubscribe.
 */
package app.rx.observer;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Adapts a single-value source to the downstream observer; success and error are
 * forwarded, and completion only when the state bits allow it.
 */
public final class MaybeToObservableObserver<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {
  public Disposable upstream;

  public MaybeToObservableObserver(Observer<? super T> observer) {
    super(observer);
  }

  @Override
  public void dispose() {
    super.dispose();
    // upstream is set only in onSubscribe, so disposing before a subscription throws a
    // NullPointerException here.
    upstream.dispose();
  }

  @Override
  public void onComplete() {
    if ((get() & 0x36) == 0) {
      lazySet(2);
      downstream.onComplete();
    }
  }

  @Override
  public void onError(Throwable e) {
    error(e);
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The new upstream is stored, and this observer handed downstream, only when the check against
    // the current upstream passes.
    if (DisposableHelper.validate(upstream, d)) {
      upstream = d;

      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onSuccess(T value) {
    // complete passes the one value downstream, followed by completion.
    complete(value);
  }
}
