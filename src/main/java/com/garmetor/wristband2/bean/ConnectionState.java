package com.garmetor.wristband2.bean;

/**
 * State of the link to the wristband.
 */
public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED
}
