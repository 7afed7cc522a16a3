/*
 * Shows the news layout and adds no logic beyond the base fragment.
 */
package com.obririx.page.fragment.main;

import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;

public class NewsFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.hz_news_fragment;
    }
}
