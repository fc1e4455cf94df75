/*
 * Holds one geofence region parsed from the stored regions JSON, its ids, name and circle, and
 * turns it into a Play Services Geofence for monitoring.
 */
package com.pribelix.android.sdk.internal.location.geo;

import com.google.android.gms.location.Geofence;

public class SimpleGeofence {


    private final String mId;
    private final String mName;
    private final String segworksId;
    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    /**
     * Bit mask of Geofence transition constants; LocationSettings passes 3, entry and exit.
     */
    private int mTransitionType;

    public SimpleGeofence(String id,
                          String segworksId,
                          String name,
                          double latitude,
                          double longitude,
                          float radius,
                          int transitionType) {
        mId = id;
        this.segworksId = segworksId;
        mName = name;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mTransitionType = transitionType;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getSegworksId() {
        return segworksId;
    }

    public Geofence toGeofence() {
        // The request id is getId(), the same key used in the region map and in the
        // transition-state keys, and the fence never expires, so it stays registered until
        // removed.
        return new com.google.android.gms.location.Geofence.Builder()
                .setRequestId(getId())
                .setTransitionTypes(mTransitionType)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setCircularRegion(mLatitude, mLongitude, mRadius)
                .build();
    }
}
