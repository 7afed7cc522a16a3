// Stand-in for LoopView (com.weigan.loopview), which no registry serves: told the row under the
// wheel's centre while it moves and when it stops (scrollState 0).
package com.weigan.loopview;

public interface OnItemScrollListener {
    void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY);

    void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY);
}
