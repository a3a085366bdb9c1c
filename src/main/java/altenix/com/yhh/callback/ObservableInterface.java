package altenix.com.yhh.callback;

import java.util.Set;

public interface ObservableInterface<T, P, R> {
    /**
     * 注册观察者，将当前类对象注册到另一个类中
     * 便于在自身当前类有变化时 通知另一个类
     *
     * @param observer 观察者
     */
    void registerObserver(String key, T observer);

    /**
     * 移除观察者,将当前类从另一个类中移除
     *
     * @param observer
     */
    void removeObserver(T observer);

    /**
     * 通知操作
     */
    R notify(String key, P... p);

    /**
     * 清楚观察者
     */
    void clear();

    /**
     * Removes one observer under one key only, unlike the single-argument overload.
     */
    void removeObserver(String key, T observer);

    void removeObserver(String key);

    /**
     * A Set, so one observer is held at most once per key.
     */
    Set<T> getObserver(String key);
}
