package com.info.sareesdesign.api.listener;

/** The ad server's answer: its parsed reply, or the message of an error reply. */
public interface AdRequestListener {
    void onSuccess(Object object);

    void onError(String errorMessage);
}
