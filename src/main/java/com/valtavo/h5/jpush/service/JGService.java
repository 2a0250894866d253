package com.valtavo.h5.jpush.service;

import cn.jpush.android.service.JCommonService;

/*
 * 极光推送服务
 */
public class JGService extends JCommonService {
}
