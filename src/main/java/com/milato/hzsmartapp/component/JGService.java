package com.milato.hzsmartapp.component;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送后台服务
 */
public class JGService extends JCommonService {
}
