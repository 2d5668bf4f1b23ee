// Stand-in for the AdMob SDK's Ad (no ad network is reachable here).
package com.google.ads;

public interface Ad {
}
