/*
 * Runs one shared per-second countdown with RxJava and hands each remaining value to a listener on
 * the Android main thread, both raw and split into days, hours, minutes and seconds. start
 * disposes any earlier countdown, then subscribes an observer that keeps its Disposable so cancel
 * can stop it.
 */
package altenix.com.yhh.utils;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownUtils {

    private CountDownUtils() {
    }

    public static CountDownUtils getInstance() {
        if (instance == null) {
            instance = new CountDownUtils();
        }
        return instance;
    }

    private static CountDownUtils instance;

    private Observable mObservable;
    private Observer mObserver;
    private Disposable mDisposable;

    /**
     * time is a whole number of seconds; ticks 0..n map to n..0, so "3" gives 3, 2, 1, 0, the
     * first at once and then one per second. A non-numeric time throws NumberFormatException.
     */
    public void start(String time,CountDownListener listener){
        // Keeps only one countdown running at a time.
        cancel();
        //倒计时
        mObservable = Observable
                .interval(0, 1,TimeUnit.SECONDS)
                .take(Long.parseLong(time) + 1)
                .map(l -> Long.parseLong(time) - l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObserver = new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so cancel can dispose this subscription.
                mDisposable = d;
                Log.e("tag", "Disposable");
            }

            @Override
            public void onNext(Object o) {
                // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
                Long day = (Long) o / 60 / 60 / 24;
                Long h = (Long) o / 60 / 60 % 24;
                Long m = (Long) o /60 % 60;
                Long s = (Long) o % 60;
                Log.e("tag",o+"");
                listener.onTick(day,h,m,s,(Long) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("tag", e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.e("tag", "onComplete");
            }
        };
        mObservable.subscribe(mObserver);
    }


    /**
     * Stops the running countdown, if any. Call when the calling screen closes.
     */
    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public interface CountDownListener{
        void onTick(Long day,Long hour,Long min,Long sec,Long sTime);
    }
}
