/*
 * Runs a once-per-second countdown on a TextView. countDown turns an interval timer into
 * remaining-second values. startCountDown disables the view and shows each value as "Ns", then
 * re-enables it with the end text. It also stops the timer if the view is detached from its
 * window.
 */
package com.bm.jszb.utils;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class RxJavaUtils {
    /**
     * Emits time, time-1, …, 0 with the first value immediately; a negative time is clamped to 0.
     * For time=3, interval ticks 0..3 map to 3,2,1,0, and take(4) completes after the fourth.
     */
    private static Observable<Integer> countDown(int time) {

        if (time < 0) time = 0;

        final int finTime = time;
        // observeOn keeps the map and all subscriber callbacks on the UI thread, where the
        // TextView may be touched.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return finTime - aLong.intValue();
                    }
                })
                .take(time + 1);
    }

    public static void startCountDown(final TextView mTextView, int time, final String endStr) {
        // Disabling on subscribe blocks a second tap before the first tick arrives.
        final Subscription subscription = countDown(time)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mTextView.setEnabled(false);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        mTextView.setEnabled(true);
                        mTextView.setText(endStr);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        mTextView.setText(integer + "s");
                    }
                });
        // Ties the subscription to the view's window lifetime so ticks stop after detach; the
        // listener removes itself so it fires once.
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                subscription.unsubscribe();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
