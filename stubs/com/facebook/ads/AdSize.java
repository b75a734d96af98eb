// Stand-in for the Audience Network SDK's banner sizes, with the one size the app uses.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
