/*
 * Empty ad event callbacks (load, fail, show, click, close) for subclasses to override.
 */
package yt.admb;

public class AltAdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdShow() {}
    public void onAdClicked() {}
    public void onClosed(boolean rewarded) {}
}
