/*
 * Keeps a process-wide registry mapping string keys to sets of callback functions and lets callers
 * invoke them by key. Every read and write of the map happens under lockObj, so registration,
 * removal and notify from different threads don't interleave; getInstance hands out the one shared
 * instance.
 */
package altenix.com.yhh.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import altenix.com.yhh.callback.Function;
import altenix.com.yhh.callback.ObservableInterface;

public class ObservableManager<Param, Result> implements ObservableInterface<Function, Param, Result> {

    private static ObservableManager instance;
    public static synchronized ObservableManager getInstance() {
        if (instance == null) {
            instance = new ObservableManager();
        }
        return instance;
    }

    private final Object lockObj = new Object();
    private HashMap<String, Set<Function>> hashMap = new HashMap<>();

    @Override
    public void registerObserver(String key, Function function) {
        synchronized (lockObj) {
            Set<Function> functions;
            // The set is created on first use of a key; a function already in the set is not added
            // twice.
            if (!hashMap.containsKey(key)) {
                functions = new HashSet<Function>();
                hashMap.put(key, functions);
            } else {
                functions = hashMap.get(key);
            }
            functions.add(function);
        }
    }

    @Override
    public void removeObserver(String key) {
        synchronized (lockObj) {
            hashMap.remove(key);
        }
    }

    @Override
    public void removeObserver(Function function) {
        synchronized (lockObj) {
            // Removes the function under every key; keys whose set becomes empty stay in the map.
            for (String key : hashMap.keySet()) {
                Set<Function> functionSet = hashMap.get(key);
                functionSet.remove(function);
            }
        }
    }

    @Override
    public void removeObserver(String key, Function function) {
        synchronized (lockObj) {
            if (hashMap.containsKey(key)) {
                Set<Function> functions = hashMap.get(key);
                functions.remove(function);
            }
        }
    }

    @Override
    public Set<Function> getObserver(String key) {
        synchronized (lockObj) {
            // Returns the stored set itself, or null for an unknown key.
            return hashMap.containsKey(key) ? hashMap.get(key) : null;
        }
    }

    @Override
    public void clear() {
        synchronized (lockObj) {
            hashMap.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Result notify(String key, Param... params) {
        // The function runs while lockObj is held, so other threads wait until it returns; a call
        // back into the manager from the same thread still proceeds because the lock is reentrant.
        synchronized (lockObj) {
            if (hashMap.containsKey(key)) {
                Set<Function> functions = hashMap.get(key);
                // only the first registered function's result is returned
                for (Function function : functions) {
                    return (Result) function.function(params);
                }
            }

            // Also reached when the key maps to an empty set.
            return null;
        }
    }
}
