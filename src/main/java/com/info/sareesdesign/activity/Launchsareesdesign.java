package com.info.sareesdesign.activity;

import android.content.Intent;
import android.os.Bundle;

import com.info.sareesdesign.Start;
import com.info.sareesdesign.util.BaseActivity;

/** The first run's screen: it goes on to the home screen. */
public class Launchsareesdesign extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Start.class));
        finish();
    }
}
