/*
 * Base class for wheel adapters. Subclasses supply the item count and the text for each index, and
 * getView builds or reuses an item view and puts that text into it. WheelView asks for indexes
 * past both ends and relies on getting null back for them.
 */
package com.welberia.lcq.hlh.lib.wheelcitychoose;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮的文字适配器：子类给出项数和每项文字；给了项布局时文字填进itemTextResource所指的TextView，
 * 否则每项是一个textSize大小的居中TextView
 */
public abstract class AbstractWheelAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;
    /**
     * Used only when no item layout is given. TextView.setTextSize reads the value as scaled
     * pixels.
     */
    public int textSize = 24;

    protected AbstractWheelAdapter(Context context) {
        this(context, 0);
    }

    protected AbstractWheelAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public View getView(int index, View cachedView, ViewGroup parent) {
        // Out-of-range indexes yield null, and WheelView fills those slots with blank views.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        if (view == null) {
            if (itemResource == 0) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(textSize);
                text.setLines(1);
                view = text;
            } else {
                view = inflater.inflate(itemResource, parent, false);
            }
        }
        TextView textView = null;
        // When itemTextResource is set but that view is not found in the item, no text is set.
        if (itemTextResource != 0) {
            textView = (TextView) view.findViewById(itemTextResource);
        } else if (view instanceof TextView) {
            textView = (TextView) view;
        }
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return view;
    }
}
