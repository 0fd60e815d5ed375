// Stand-in for the Facebook Audience Network SDK (ad service, no network): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
