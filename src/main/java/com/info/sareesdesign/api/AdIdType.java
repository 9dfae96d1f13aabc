package com.info.sareesdesign.api;

/** What a request to the ad server asks for. */
public enum AdIdType {
    ADID
}
