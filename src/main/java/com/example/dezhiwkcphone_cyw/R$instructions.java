package com.example.dezhiwkcphone_cyw;

/**
 * Declares two int ID constants; webview here is 0x7f180001, not R$id.webview.
 */
public final class R$instructions {
    public static final int progressbar=0x7f180000;
    public static final int webview=0x7f180001;
}
