package com.inmobi.ads;

/**
 * Stand-in for the InMobi ad service: the reason an ad request brought no ad.
 */
public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
