package com.velrodor.sportpie.city.model.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {

    /**
     * 获取item数量
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取item
     *
     * @param index      item的索引
     * @param cachedView 缓存View
     * @param parent     父布局
     * @return wheel item view
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取空的item
     *
     * @param cachedView 缓存View
     * @param parent     父布局
     * @return empty item view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个{@link DataSetObserver}
     *
     * @param observer the {@link DataSetObserver}
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个{@link DataSetObserver}
     *
     * @param observer the {@link DataSetObserver}
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
