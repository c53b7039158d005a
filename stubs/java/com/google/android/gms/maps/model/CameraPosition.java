// Stand-in for Google Maps' CameraPosition: where the map looks, how close and turned how far.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        // The bearing is kept as given, while Google Maps' CameraPosition folds it into 0 to 360
        // degrees, so 370 becomes 10.
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder that starts from camera. */
    public static Builder builder(CameraPosition camera) {
        return new Builder().target(camera.target).zoom(camera.zoom).bearing(camera.bearing);
    }

    public static final class Builder {
        private LatLng mTarget = new LatLng(0, 0);
        private float mZoom;
        private float mBearing;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            mBearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(mTarget, mZoom, mBearing);
        }
    }
}
