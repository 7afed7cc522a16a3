package com.milato.hzsmartapp.view;

import com.milato.hzsmartapp.base.BaseActivity;

//注册一卡通
public class RegisteredYiCardActivity extends BaseActivity {
}
