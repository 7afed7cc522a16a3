// Stand-in for BaseRecyclerAdapter (com.github.library), which no registry serves: asked for the next
// page when the adapter's loading row comes into view.
package com.github.library.listener;

public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
}
