/*
 * Renders a colouring picture and keeps one fill colour per region. setPicture parses the
 * drawable's XML and turns each path element's pathData into one region. Each region starts white
 * or takes a value from a comma-separated list, and getColors writes the colours back in that same
 * form, so the two round-trip. onDraw scales the 100-unit viewport to the view's smaller side,
 * then fills and outlines the regions in order. onTouchEvent maps a lifted finger back into
 * viewport units and recolours the region found on top.
 */
package com.brarefen.basics.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a picture whose regions are the paths of a vector drawable with a 100 x 100 viewport, and
 * fills the region under a tap with the chosen colour. Of overlapping regions the last one drawn
 * is the one tapped. A disabled view only shows the picture.
 */
public class ColorPaintView extends View {

    /**
     * pathData is read as an attribute in this namespace, so a path that lacks the android: prefix
     * is not found.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Region coordinates are taken to lie in 0..100; scale() maps them to pixels, and the hit test
     * clips to this square.
     */
    private static final int VIEWPORT = 100;

    private final List<Path> regions = new ArrayList<>();
    /**
     * Runs parallel to regions: colors[i] fills regions.get(i). setPicture rebuilds both together,
     * and the empty starting array lets onDraw run before any picture is set.
     */
    private int[] colors = new int[0];
    /**
     * The colour the next tap applies. It is 0 until setColor is called, and 0 is fully
     * transparent.
     */
    private int color;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Outlines use the paint's default colour, black.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f);
    }

    /** Loads the regions of the picture; savedColors is what getColors returned, or null. */
    public void setPicture(int pic, String savedColors) {
        regions.clear();
        try (XmlResourceParser parser = getResources().getXml(pic)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                    regions.add(PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID_NS, "pathData")));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse failures surface as an unchecked exception naming the resource id.
            throw new IllegalArgumentException("not a picture: " + pic, e);
        }
        colors = new int[regions.size()];
        Arrays.fill(colors, Color.WHITE);
        if (savedColors != null) {
            String[] saved = savedColors.split(",");
            // Extra saved values are ignored, and regions without a value stay white. For example,
            // "1,2" on three regions gives 1, 2, WHITE. A value that is not an integer makes
            // parseInt throw.
            for (int i = 0; i < Math.min(saved.length, colors.length); i++) {
                colors[i] = Integer.parseInt(saved[i]);
            }
        }
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getColors() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < colors.length; i++) {
            // Example: WHITE and 0xFF1E88E5 give "-1,-14776091", the signed int values, which is
            // the form setPicture parses back.
            builder.append(i == 0 ? "" : ",").append(colors[i]);
        }
        return builder.toString();
    }

    private float scale() {
        // Example: a 300 x 400 view gives a scale of 3.0, so the picture fills the top-left 300 x
        // 300 square.
        return Math.min(getWidth(), getHeight()) / (float) VIEWPORT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale(), scale());
        for (int i = 0; i < regions.size(); i++) {
            fillPaint.setColor(colors[i]);
            canvas.drawPath(regions.get(i), fillPaint);
            canvas.drawPath(regions.get(i), strokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            // Example: at scale 3, a lift at (150, 138) px maps to (50, 46) in viewport units.
            int x = (int) (event.getX() / scale());
            int y = (int) (event.getY() / scale());
            // Region.setPath needs a clip; this square covers the whole viewport.
            Region clip = new Region(0, 0, VIEWPORT, VIEWPORT);
            // Regions are walked from last to first because later regions are drawn over earlier
            // ones, so the topmost hit wins and the loop stops there.
            for (int i = regions.size() - 1; i >= 0; i--) {
                Region region = new Region();
                region.setPath(regions.get(i), clip);
                if (region.contains(x, y)) {
                    colors[i] = color;
                    invalidate();
                    break;
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN and events on a disabled view; without
        // the DOWN the view would never receive the ACTION_UP.
        return true;
    }
}
