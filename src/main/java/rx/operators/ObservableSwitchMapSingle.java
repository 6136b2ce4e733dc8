/*
 * RxJava operator that switches to the Single mapped from each newer upstream item. The main
 * observer subscribes to upstream and keeps the current inner observer in an AtomicReference.
 * Every emission and terminal signal goes through drain, a work-in-progress loop, so only one
 * thread calls downstream at a time. An inner observer stores its success value and calls drain,
 * which emits the value only while that observer is still current. Errors collect in an
 * AtomicThrowable. They end the stream at once, or with delayErrors only after upstream is done
 * and no inner is pending.
 */
package rx.operators;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import util.ObservableHelpers;

/**
 * Maps each upstream item to a SingleSource and emits only the result of the latest one;
 * a new item disposes the previous inner source.
 */
public final class ObservableSwitchMapSingle<T, R> extends Observable<R> {

    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    /**
     * False ends the stream at the first error. True holds errors until upstream is done and no
     * inner is pending.
     */
    public final boolean delayErrors;
    public final Observable<T> source;

    public ObservableSwitchMapSingle(Observable<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        // When trySubscribeDirect reports that it handled the subscription, no switch-map observer
        // is created.
        if (!ObservableHelpers.trySubscribeDirect(source, mapper, observer)) {
            // Each subscriber gets its own main observer, so no state is shared between
            // subscriptions.
            source.subscribe(new SwitchMapSingleMainObserver<T, R>(observer, mapper, delayErrors));
        }
    }

    /**
     * The AtomicInteger value is the drain work-in-progress counter. Disposable lets downstream
     * cancel both upstream and the active inner source.
     */
    public static final class SwitchMapSingleMainObserver<T, R> extends AtomicInteger implements Observer<T>, Disposable {

        public final Observer<? super R> downstream;

        /**
         * Gathers every error accepted from upstream and from the inner sources. drain takes it
         * out once through terminate.
         */
        public final AtomicThrowable errors;

        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        /**
         * Null means no inner is pending, either none yet or the last one emitted or failed.
         * INNER_DISPOSED means the operator is finished for good. Any other value is the one inner
         * whose result may still be emitted.
         */
        public final AtomicReference<SwitchMapSingleObserver<R>> inner;

        public final boolean delayErrors;

        /**
         * Set once in onSubscribe. onNext, dispose and inner errors read it afterwards, which
         * follows from the Rx rule that onSubscribe comes first.
         */
        public Disposable upstream;

        /**
         * Volatile so that a dispose on one thread stops a drain loop running on another.
         */
        public volatile boolean cancelled;

        /**
         * Marks that upstream has terminated. It is written before drain is called and read once
         * per pass of the loop.
         */
        public volatile boolean done;

        /**
         * Sentinel stored in inner once the operator is disposed or fails. Its parent is null, and
         * onNext never subscribes it, so it never receives signals.
         */
        public static final SwitchMapSingleObserver<Object> INNER_DISPOSED = new SwitchMapSingleObserver<Object>(null);

        public SwitchMapSingleMainObserver(Observer<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference<SwitchMapSingleObserver<R>>();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only the first upstream Disposable is accepted, and downstream receives this
            // operator as its Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            // The previous source is disposed before mapping. An item it already stored but drain
            // has not emitted is dropped once inner points to the new observer.
            SwitchMapSingleObserver<R> current = inner.get();
            if (current != null) {
                DisposableHelper.dispose(current);
            }

            SingleSource<? extends R> ss;

            try {
                // A null from the mapper becomes a NullPointerException and takes the catch path
                // below.
                ss = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                // A mapper failure stops upstream and installs INNER_DISPOSED so a concurrent
                // onNext cannot subscribe another source. It then ends through the normal error
                // path.
                ObservableHelpers.reportFailure(ex);
                upstream.dispose();
                inner.getAndSet((SwitchMapSingleObserver<R>) INNER_DISPOSED);
                onError(ex);
                return;
            }

            // The new observer is bound to this parent, so its success and error calls come back
            // to this operator's drain and error state.
            SwitchMapSingleObserver<R> next = new SwitchMapSingleObserver<R>(this);

            // Retries when inner changed between get and compareAndSet, for example after an inner
            // error cleared it to null. Stops without subscribing once INNER_DISPOSED is seen.
            // Subscribing only after the swap makes the new observer visible to drain before it
            // can deliver.
            for (; ; ) {
                current = inner.get();
                if (current == INNER_DISPOSED) {
                    break;
                }
                if (inner.compareAndSet(current, next)) {
                    ss.subscribe(next);
                    break;
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            // If addThrowable refuses the error, it goes to RxJavaPlugins.onError instead of
            // downstream.
            if (ExceptionHelper.addThrowable(errors, e)) {
                // In immediate mode the active inner is disposed so no later success is emitted.
                // With delayErrors the inner may still succeed, and its item comes out before the
                // error.
                if (!delayErrors) {
                    disposeInner();
                }
                // done must be set before drain so the loop can see the terminal state.
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void onComplete() {
            // With no inner pending, drain completes at once. Otherwise completion waits until
            // that inner emits or fails and drain finds it empty.
            done = true;
            drain();
        }

        @Override
        public final void dispose() {
            // cancelled is set first so a running drain loop stops before emitting anything more.
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public final boolean isDisposed() {
            // Reads only cancelled, so a stream that ended by error or completion without dispose
            // still reports false.
            return cancelled;
        }

        @SuppressWarnings("unchecked")
        public final void disposeInner() {
            // getAndSet makes disposal one-shot. Later onNext calls find INNER_DISPOSED and
            // subscribe nothing.
            SwitchMapSingleObserver<R> current = inner.getAndSet((SwitchMapSingleObserver<R>) INNER_DISPOSED);
            if (current != null && current != INNER_DISPOSED) {
                DisposableHelper.dispose(current);
            }
        }

        /**
         * The AtomicReference holds this observer's own subscription; disposing the observer
         * disposes that subscription.
         */
        public static final class SwitchMapSingleObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {

            /**
             * Null only for INNER_DISPOSED. Every observer made in onNext points to its main
             * observer.
             */
            public final SwitchMapSingleMainObserver<?, R> parent;

            /**
             * Stays null until success. drain treats null as not ready yet, which relies on
             * RxJava's rule that a Single never succeeds with null.
             */
            public volatile R item;

            public SwitchMapSingleObserver(SwitchMapSingleMainObserver<?, R> parent) {
                this.parent = parent;
            }

            /**
             * If this observer was disposed before its source subscribed, setOnce disposes d at
             * once, so an inner replaced early stops as soon as it subscribes.
             */
            @Override
            public final void onSubscribe(Disposable d) {
                // A second onSubscribe does not replace the first Disposable.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public final void onSuccess(R t) {

                // The volatile write makes the item visible to whichever thread runs drain.
                item = t;
                // drain decides whether the item is still wanted. A stale observer's item is never
                // emitted, because drain reads only the observer stored in inner.
                parent.drain();
            }

            @Override
            public final void onError(Throwable e) {

                SwitchMapSingleMainObserver<?, R> p = parent;
                // Only the current inner may report. A stale inner that onNext already replaced
                // fails the compareAndSet, and its error goes to RxJavaPlugins.onError. Clearing to
                // null lets drain treat the operator as empty and finish once upstream is done.
                if (p.inner.compareAndSet(this, null)) {
                    if (ExceptionHelper.addThrowable(p.errors, e)) {
                        if (!p.delayErrors) {
                            // Immediate mode stops upstream here as well. After an upstream
                            // onError, upstream has already ended.
                            p.upstream.dispose();
                            // This installs INNER_DISPOSED after the compareAndSet has cleared
                            // inner to null, so any later onNext subscribes nothing.
                            p.disposeInner();
                        }
                        p.drain();
                        return;
                    }
                }
                RxJavaPlugins.onError(e);
            }
        }

        public final void drain() {
            // Only one thread emits. Concurrent callers just bump the counter, and the running
            // loop makes another pass for them.
            if (getAndIncrement() != 0) {
                return;
            }

            // Fields are copied to locals once for the loop. They are final or atomic holders, so
            // the copies always refer to the same objects.
            final Observer<? super R> downstream = this.downstream;
            final AtomicThrowable errors = this.errors;
            final AtomicReference<SwitchMapSingleObserver<R>> inner = this.inner;

            // Starts at 1 to account for this call's own increment of the counter.
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    // Returns without lowering the counter. It stays above zero, so every later
                    // drain call returns at once and nothing more is emitted.
                    return;
                }

                // In immediate mode any collected error ends the stream at once, even while an
                // inner is active.
                if (errors.get() != null && !delayErrors) {
                    // terminate takes the gathered error once and leaves a terminal marker.
                    // Returning without lowering the counter blocks any further emission.
                    downstream.onError(ExceptionHelper.terminate(errors));
                    return;
                }

                boolean d = done;
                SwitchMapSingleObserver<R> current = inner.get();
                // INNER_DISPOSED counts as empty, so after a mapper failure or an immediate-mode
                // inner error the done check can still end the stream.
                boolean empty = current == null || current == INNER_DISPOSED;

                // The stream terminates only when upstream is done and no inner is pending (none,
                // or INNER_DISPOSED after a mapper failure). A delayed error is emitted here
                // instead of completion.
                if (d && empty) {
                    Throwable ex = ExceptionHelper.terminate(errors);
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                // Example: two drain calls arrive during a pass, so the counter is 3. Subtracting
                // 1 leaves 2, which forces another pass; subtracting 2 then reaches 0 and the loop
                // exits.
                if (empty || current.item == null) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // Clearing before emitting keeps the same item from being sent twice. If
                    // onNext already swapped in a newer inner, the compareAndSet leaves it in
                    // place.
                    inner.compareAndSet(current, null);
                    // After emitting, the loop runs again to check done, so a completion that
                    // arrived earlier is delivered right after the last item.
                    downstream.onNext(current.item);
                }
            }
        }
    }

}
