// Stand-in for the Facebook Audience Network SDK's AdError, not the SDK: the type onError names;
// the stand-ins never report one.
package com.facebook.ads;

public final class AdError {

    private AdError() {
    }
}
