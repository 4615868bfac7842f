// Stand-in for the Google Maps Android API's GoogleMap (com.google.android.gms.maps): markers and windows as plain views.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** A marker with its position and its view; run() opens its info window. */
    private class Pin implements Runnable {
        Marker marker;
        LatLng position;
        ImageView view;

        @Override
        public void run() {
            showInfoWindow(this);
        }
    }

    final MapLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Pin> pins = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private Pin infoWindowPin;

    GoogleMap(Context context) {
        view = new MapLayout(context);
    }

    // A plain map: no map types, layers or location dot, and the camera always shows every marker.
    public void setMapType(int type) {
    }

    /**
     * There is no permission check either, whereas the Maps API throws a SecurityException here
     * when the app lacks location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setIndoorEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void animateCamera(CameraUpdate update) {
    }

    /** The marker shows as its icon; its view's content description is the marker id ("m0", "m1", ...). */
    public Marker addMarker(MarkerOptions options) {
        final Pin pin = new Pin();
        pin.position = options.getPosition();
        pin.marker = new Marker("m" + pins.size(), pin);
        pin.view = new ImageView(view.getContext());
        if (options.getIcon() != null)
            options.getIcon().applyTo(pin.view);
        pin.view.setContentDescription(pin.marker.getId());
        pin.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or one returning false, this opens the window but leaves the
                // camera still, whereas the Maps API also centres the marker.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(pin.marker))
                    pin.marker.showInfoWindow();
            }
        });
        pins.add(pin);
        view.addView(pin.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return pin.marker;
    }

    /** The line is drawn as it is now: later changes to the options don't move it. */
    public void addPolyline(PolylineOptions options) {
        // Gives no Polyline back, unlike the Maps API, whose addPolyline returns one for later
        // changes or removal.
        polylines.add(new PolylineOptions().addAll(options.getPoints()).width(options.getWidth()).color(options.getColor()));
        view.requestLayout();
        view.invalidate();
    }

    /** The adapter's window, else its contents on a white frame, above the marker; content description "info_window". */
    private void showInfoWindow(Pin pin) {
        if (infoWindow != null)
            view.removeView(infoWindow);
        infoWindow = null;
        infoWindowPin = null;
        // Without an adapter no window opens here; the Maps API shows its default window with the
        // marker's title and snippet.
        if (infoWindowAdapter == null)
            return;
        View content = infoWindowAdapter.getInfoWindow(pin.marker);
        boolean framed = content == null;
        if (framed)
            content = infoWindowAdapter.getInfoContents(pin.marker);
        // Both methods returning null also gives no window, whereas the Maps API falls back to its
        // default one.
        if (content == null)
            return;

        // As on a phone the window answers a tap as a whole: its own views don't take touches.
        FrameLayout window = new FrameLayout(view.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return true;
            }
        };
        if (framed) {
            int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
            window.setBackgroundColor(Color.WHITE);
            window.setPadding(padding, padding, padding, padding);
        }
        window.addView(content);
        window.setContentDescription("info_window");
        final Marker marker = pin.marker;
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null)
                    infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow = window;
        infoWindowPin = pin;
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Places the markers inside the view by scaling their positions over the box around all markers and lines. */
    class MapLayout extends FrameLayout {
        private LatLngBounds box;
        private int inset;

        MapLayout(Context context) {
            super(context);
            setBackgroundColor(0xffe8eedf);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            LatLngBounds.Builder builder = LatLngBounds.builder();
            inset = 0;
            for (Pin pin : pins) {
                builder.include(pin.position);
                inset = Math.max(inset, pin.view.getMeasuredHeight());
            }
            for (PolylineOptions line : polylines)
                for (LatLng point : line.getPoints())
                    builder.include(point);
            box = builder.build();

            // A marker's view stands with its bottom centre on its position.
            for (Pin pin : pins) {
                int w = pin.view.getMeasuredWidth(), h = pin.view.getMeasuredHeight();
                int x = x(pin.position.longitude), y = y(pin.position.latitude);
                pin.view.layout(x - w / 2, y - h, x - w / 2 + w, y);
            }
            if (infoWindow != null) {
                int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
                int x = Math.max(0, Math.min(getWidth() - w, x(infoWindowPin.position.longitude) - w / 2));
                int y = infoWindowPin.view.getTop() - h;
                if (y < 0)
                    y = infoWindowPin.view.getBottom();
                infoWindow.layout(x, y, x + w, y + h);
            }
        }

        private int x(double longitude) {
            // Positions scale linearly with latitude and longitude, not by the Maps API's Mercator
            // projection, and the box fills the view whatever its shape.
            double west = box.southwest.longitude, east = box.northeast.longitude;
            double f = east > west ? (longitude - west) / (east - west) : 0.5;
            return inset + (int) (f * (getWidth() - 2 * inset));
        }

        private int y(double latitude) {
            double south = box.southwest.latitude, north = box.northeast.latitude;
            double f = north > south ? (north - latitude) / (north - south) : 0.5;
            return inset + (int) (f * (getHeight() - 2 * inset));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            for (PolylineOptions line : polylines) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                List<LatLng> points = line.getPoints();
                for (int i = 1; i < points.size(); i++) {
                    LatLng a = points.get(i - 1), b = points.get(i);
                    canvas.drawLine(x(a.longitude), y(a.latitude), x(b.longitude), y(b.latitude), paint);
                }
            }
            super.dispatchDraw(canvas);
        }
    }
}
