// Stand-in for the Facebook Audience Network SDK's Ad, not the SDK: the type the listener's
// callbacks name.
package com.facebook.ads;

public interface Ad {
}
