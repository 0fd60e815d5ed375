/*
 * Ad source constants; FACEBOOK is the only source type listed.
 */
package com.evsatix.player.common;

public class AdConstants {
    public enum AdSourceType {
        FACEBOOK
    }
}
