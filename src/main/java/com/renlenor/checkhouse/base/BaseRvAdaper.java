package com.renlenor.checkhouse.base;

import android.content.Context;

import java.util.List;

/**
 * The same adapter as BaseRvAdapter under its other spelling. It declares no nested types of its
 * own, so BaseRvAdaper.ViewHolder and BaseRvAdaper.OnItemClickListener are BaseRvAdapter's.
 */
public abstract class BaseRvAdaper<T> extends BaseRvAdapter<T> {

    public BaseRvAdaper(Context context, List<T> list) {
        super(context, list);
    }
}
