package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

/**
 * MultiType binder whose holder is a cD: createViewHolder, bindViewHolder (also with payloads) and
 * onViewAttached take the holder as a cD and the item as an Object. Subclasses extend it raw, so
 * one binder registers for any item class.
 */
public abstract class ViewHolderBinder<T> extends ItemViewBinder<T, cD> {
    public abstract cD createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void bindViewHolder(cD holder, Object item);

    /**
     * Without an override a bind with payloads is a full bind.
     */
    public void bindViewHolder(cD holder, Object item, List payloads) {
        bindViewHolder(holder, item);
    }

    public void onViewAttached(cD holder) {
    }

    @Override
    public final cD onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public final void onBindViewHolder(cD holder, T item) {
        bindViewHolder(holder, item);
    }

    @Override
    public final void onBindViewHolder(cD holder, T item, List<?> payloads) {
        bindViewHolder(holder, item, payloads);
    }

    @Override
    public final void onViewAttachedToWindow(cD holder) {
        onViewAttached(holder);
    }
}
