/*
 * Data source contract for the sticky-header grid.
 */
package cn.allezo.camera.device.views.gridview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组标题的网格适配器：getHeaderId 相同的连续项属于同一组，getHeaderView 给出组标题
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    /**
     * Each id is compared only with the one at the previous position, so equal ids that are not
     * adjacent open separate groups.
     */
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
