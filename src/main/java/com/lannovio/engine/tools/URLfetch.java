/*
 * Declares platform hooks for opening a URL, loading, showing and placing banner ads, and loading
 * and showing interstitials. Implementers supply the behaviour.
 */
package com.lannovio.engine.tools;

public interface URLfetch {

    public void openURL(String url);

    public void loadAd();

    public void showAds(boolean show);
    public void adsBottom(boolean bottom);

    public void showAppnext();
    public void interstitialLoad();
    public void interstitialShow();

}
