// Stand-in for BaseRecyclerAdapter (com.github.library), which no registry serves: told which row of
// a BaseRecyclerAdapter was tapped.
package com.github.library.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
