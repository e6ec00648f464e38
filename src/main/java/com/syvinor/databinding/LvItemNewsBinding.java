/*
 * Declares the data-binding base for a news row. It holds the image, read-more button, summary and
 * title views together with the bindable handler, item and position variables, whose setters are
 * left abstract for a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the lv_item_news layout id, and the
 * result is cast to this type. The getters simply return the stored fields.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.BindingMapperHolder;
import unnamed.WrappedHolder;

public abstract class LvItemNewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newsItemImage;

    @NonNull
    public final UWButton newsItemReadMore;

    @NonNull
    public final AppCompatTextView newsItemSummary;

    @NonNull
    public final AppCompatTextView newsItemTitle;

    /**
     * These bindable fields are written through the abstract setters, so a subclass can record the
     * change before a rebind.
     */
    @Bindable
    protected WrappedHolder mHandler;

    @Bindable
    protected UWNewsItem mItem;

    @Bindable
    protected Integer mPosition;

    /**
     * Used by a subclass; _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public LvItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView newsItemImage, UWButton newsItemReadMore,
                                AppCompatTextView newsItemSummary, AppCompatTextView newsItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsItemImage = newsItemImage;
        this.newsItemReadMore = newsItemReadMore;
        this.newsItemSummary = newsItemSummary;
        this.newsItemTitle = newsItemTitle;
    }

    /**
     * Left to a subclass, which stores the value and requests a rebind.
     */
    public abstract void setHandler(@Nullable WrappedHolder handler);

    @Nullable
    public WrappedHolder getHandler() {
        return mHandler;
    }

    public abstract void setItem(@Nullable UWNewsItem item);

    @Nullable
    public UWNewsItem getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static LvItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the (inflater, component) overload with a null component, so the row gets no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static LvItemNewsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Adds a null binding component and otherwise passes the parent and the attach flag
        // through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LvItemNewsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts whatever binding inflateInternal returns for lv_item_news; a binding of another
        // type would throw ClassCastException here.
        return (LvItemNewsBinding)ViewDataBinding.inflateInternal(inflater, com.syvinor.R.layout.lv_item_news, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LvItemNewsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        return (LvItemNewsBinding)ViewDataBinding.inflateInternal(inflater, com.syvinor.R.layout.lv_item_news, null, false, component);
    }

    public static LvItemNewsBinding bind(@NonNull View view) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the (view, component) overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static LvItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the lv_item_news layout id and casts the result
        // to this type.
        return (LvItemNewsBinding)ViewDataBinding.bind(component, view, com.syvinor.R.layout.lv_item_news);
    }
}
