package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

/**
 * MultiType binder whose holder is a RecyclerViewHolder: createViewHolder, bindViewHolder (also with
 * payloads) and onViewAttached take the holder as a RecyclerViewHolder and the item as an Object.
 * Subclasses extend it raw, so one binder registers for any item class.
 */
public abstract class ViewHolderBinder<T> extends ItemViewBinder<T, RecyclerViewHolder> {
    public abstract RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void bindViewHolder(RecyclerViewHolder holder, Object item);

    /**
     * Without an override a bind with payloads is a full bind.
     */
    public void bindViewHolder(RecyclerViewHolder holder, Object item, List payloads) {
        bindViewHolder(holder, item);
    }

    public void onViewAttached(RecyclerViewHolder holder) {
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, T item) {
        bindViewHolder(holder, item);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, T item, List<?> payloads) {
        bindViewHolder(holder, item, payloads);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerViewHolder holder) {
        onViewAttached(holder);
    }
}
