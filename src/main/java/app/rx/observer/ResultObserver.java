package app.rx.observer;

import m9.r_2;

import o9.b_2;

import r9.c_2;

import u9.i_2;

/**
 * Adapts a single-value source to the downstream observer held in a; success and error are
 * forwarded, and completion only when the state bits allow it.
 */
public final class ResultObserver<T> extends i_2<T> implements m9.i_2<T> {
  public b_2 upstream;

  public ResultObserver(r_2<? super T> observer) {
    super(observer);
  }

  @Override
  public void dispose() {
    super.dispose();
    upstream.dispose();
  }

  @Override
  public void onComplete() {
    if ((get() & 0x36) == 0) {
      lazySet(2);
      a.onComplete();
    }
  }

  @Override
  public void onError(Throwable e) {
    b(e);
  }

  @Override
  public void onSubscribe(b_2 d) {
    // The new upstream is stored, and this observer handed downstream, only when the check against
    // the current upstream passes.
    if (c_2.j(upstream, d)) {
      upstream = d;

      a.onSubscribe(this);
    }
  }

  @Override
  public void onSuccess(T value) {
    a(value);
  }
}
