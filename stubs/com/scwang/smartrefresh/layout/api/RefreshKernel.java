// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by Maven): what a header is handed when it joins a layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
