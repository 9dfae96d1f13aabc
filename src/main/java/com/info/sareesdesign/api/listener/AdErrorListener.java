package com.info.sareesdesign.api.listener;

/** The ad server could not be reached. */
public interface AdErrorListener {
    void onError();
}
