/*
 * State pages are inflated once per Callback class on first use and kept in pages; showing one
 * hides the content and the other pages, and showSuccess hides every page again.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LoadSir's LoadService: a FrameLayout takes the place of the registered content
 * and holds it; showCallback shows a state page instead of the content (a click on it reloads),
 * showSuccess shows the content again.
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(Object target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.callbacks = callbacks;
        this.listener = listener;
        if (target instanceof Activity) {
            ViewGroup parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else {
            content = (View) target;
        }
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        for (View page : pages.values()) {
            page.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = pages.get(callbackClass);
        if (shown == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass().equals(callbackClass)) {
                    shown = LayoutInflater.from(loadLayout.getContext())
                            .inflate(callback.getLayoutId(), loadLayout, false);
                    // Any click on the page reloads, whereas LoadSir first asks the Callback's
                    // onReloadEvent, which can consume the click.
                    shown.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    });
                    loadLayout.addView(shown);
                    pages.put(callbackClass, shown);
                }
            }
            if (shown == null) {
                throw new IllegalArgumentException(callbackClass.getSimpleName() + " is not registered");
            }
        }
        content.setVisibility(View.GONE);
        for (View page : pages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
    }
}
