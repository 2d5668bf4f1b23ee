package com.android.org;

/**
 * Type of GameActivity.mobileCoreAd, which nothing uses yet.
 */
public class MobileCoreAd {
}
