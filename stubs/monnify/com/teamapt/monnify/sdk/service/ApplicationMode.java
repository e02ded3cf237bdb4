// Stand-in for the Monnify SDK's com.teamapt.monnify.sdk.service.ApplicationMode.
package com.teamapt.monnify.sdk.service;

public enum ApplicationMode {
    /**
     * The real SDK's enum also has TEST; only LIVE exists here.
     */
    LIVE
}
