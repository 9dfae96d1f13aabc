/*
 * Parent of the activity-package screens; adds nothing to AppCompatActivity.
 */
package com.info.sareesdesign.util;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
