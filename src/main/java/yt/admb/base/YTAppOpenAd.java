/*
 * Ad wrapper that adds nothing to the base id, context and init handling.
 */
package yt.admb.base;

public class YTAppOpenAd extends YTAdBase {

}
