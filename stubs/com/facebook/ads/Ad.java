// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: only what the app calls.
package com.facebook.ads;

/** What every ad is; listeners receive the ad that answered. */
public interface Ad {
}
