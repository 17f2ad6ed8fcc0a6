package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

/**
 * MultiType binder under short names: q creates the holder, o binds, p binds with payloads and t
 * runs when the holder's view is attached to the window. Subclasses extend it raw, so one binder
 * registers for any item class.
 */
public abstract class Gk<T> extends ItemViewBinder<T, RecyclerViewHolder> {
    public abstract RecyclerViewHolder q(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void o(RecyclerViewHolder holder, Object item);

    /**
     * Without an override a bind with payloads is a full bind.
     */
    public void p(RecyclerViewHolder holder, Object item, List payloads) {
        o(holder, item);
    }

    public void t(RecyclerViewHolder holder) {
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return q(layoutInflater, viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, T item) {
        o(holder, item);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, T item, List<?> payloads) {
        p(holder, item, payloads);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerViewHolder holder) {
        t(holder);
    }
}
