// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: banner styles. The app asks
// for none of the banner's own indicators and draws its own.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
