package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter for pages given by tag, fragment class name, arguments and title. A page's
 * fragment is created when first shown and added under the page's tag (callers make it with
 * makeFragmentName), so it can be found again later; pages scrolled away are detached, not
 * destroyed. Only the current page is resumed.
 */
public class BaseFragmentAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final Context context;
    private final List<PageInfo> pages = new ArrayList<>();
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    private static final class PageInfo {
        final String tag;
        final String className;
        final Bundle args;
        final String title;

        PageInfo(String tag, String className, Bundle args, String title) {
            this.tag = tag;
            this.className = className;
            this.args = args;
            this.title = title;
        }
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * A page tag for the page at position of the view with the given id.
     */
    public static String makeFragmentName(int viewId, long position) {
        return "android:switcher:" + viewId + ":" + position;
    }

    public static String makeFragmentName(int viewId, int position) {
        return makeFragmentName(viewId, (long) position);
    }

    public static String makeFragmentTag(int viewId, long position) {
        return makeFragmentName(viewId, position);
    }

    /**
     * Adds a page: its tag, the fragment's class name, the fragment's arguments and the title.
     */
    public void addFragment(String tag, String className, Bundle args, String title) {
        pages.add(new PageInfo(tag, className, args, title));
        notifyDataSetChanged();
    }

    public void clear() {
        pages.clear();
        notifyDataSetChanged();
    }

    /**
     * The page's fragment if it was created already, else null.
     */
    public Fragment getFragment(int position) {
        if (position < 0 || position >= pages.size()) {
            return null;
        }
        return fragmentManager.findFragmentByTag(pages.get(position).tag);
    }

    public String getTag(int position) {
        return pages.get(position).tag;
    }

    public Fragment getItem(int position) {
        PageInfo page = pages.get(position);
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(context.getClassLoader(), page.className);
        fragment.setArguments(page.args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String tag = pages.get(position).tag;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        curTransaction.detach(fragment);
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                curTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }
}
