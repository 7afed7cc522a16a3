// Stand-in for BaseRecyclerAdapter (com.github.library), which no registry serves: the look of the
// loading row. The app uses one.
package com.github.library.view;

public enum LoadType {
    SWAP
}
