package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoadSir: keeps the state pages registered at start and wraps a screen's content
 * so that a LoadService can swap it for one of them and back.
 */
public class LoadSir {
    private static LoadSir defaultLoadSir = new LoadSir(new ArrayList<>());
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps an Activity's content or a View in a load layout that shows the content.
     */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        return new LoadService(target, callbacks, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            defaultLoadSir = new LoadSir(callbacks);
        }
    }
}
