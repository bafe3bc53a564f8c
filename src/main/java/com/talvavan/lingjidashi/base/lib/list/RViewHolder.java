package com.talvavan.lingjidashi.base.lib.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of the list binders: caches the views it finds and gives short-hand access to the
 * item's context and resources.
 */
public class RViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public RViewHolder(View itemView) {
        this(itemView.getContext(), itemView);
    }

    public RViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context != null ? context : itemView.getContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The activity the item view lives in, or null when the context does not lead to one.
     */
    public Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public View getItemView() {
        return itemView;
    }

    public Resources getResources() {
        return context.getResources();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return getView(id);
    }

    public <T extends View> T findView(@IdRes int id) {
        return getView(id);
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public int getDimenPixelSize(@DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public RViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public RViewHolder setText(@IdRes int id, @StringRes int resId) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(resId);
        }
        return this;
    }

    public RViewHolder text(@IdRes int id, CharSequence text) {
        return setText(id, text);
    }

    /**
     * Shows the view (VISIBLE) or removes it from the layout (GONE).
     */
    public RViewHolder setVisible(@IdRes int id, boolean visible) {
        View view = getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public RViewHolder setViewVisible(@IdRes int id, boolean visible) {
        return setVisible(id, visible);
    }

    public RViewHolder visible(@IdRes int id, boolean visible) {
        return setVisible(id, visible);
    }

    public RViewHolder setImageResource(@IdRes int id, @DrawableRes int resId) {
        ImageView view = getView(id);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public RViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public RViewHolder setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
