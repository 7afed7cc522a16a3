// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: told the index of the tapped
// banner image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
