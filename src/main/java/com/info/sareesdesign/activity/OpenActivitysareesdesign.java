package com.info.sareesdesign.activity;

import com.info.sareesdesign.util.BaseActivity;

/** The screen the start button opens. */
public class OpenActivitysareesdesign extends BaseActivity {
}
