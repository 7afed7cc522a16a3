// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), which no registry serves: the
// type of a header given to SmartRefreshLayout.setRefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
