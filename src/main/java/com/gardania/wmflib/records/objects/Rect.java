/*
 * Stores a rectangle as four 16-bit edges, written as little-endian shorts in the order left, top,
 * right, bottom and read back in that same order, for a fixed size of 4 words. Nothing checks that
 * left ≤ right or top ≤ bottom, so the values pass through as given. Region embeds one as its
 * bounding rectangle.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Rect implements RecordObject {

    short left;
    short top;
    short right;
    short bottom;

    /**
     * All four edges start at zero; Region.read creates a Rect this way and then fills it through
     * read.
     */
    public Rect() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    public Rect(short left, short top, short right, short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect(InputStream in) throws IOException {
        read(in);
    }

    public void setLeft(short left) {
        this.left = left;
    }

    public short getLeft() {
        return left;
    }

    public void setTop(short top) {
        this.top = top;
    }

    public short getTop() {
        return top;
    }

    public void setRight(short right) {
        this.right = right;
    }

    public short getRight() {
        return right;
    }

    public void setBottom(short bottom) {
        this.bottom = bottom;
    }

    public short getBottom() {
        return bottom;
    }

    /**
     * The order here must match read, since the stream carries no field tags.
     */
    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, left);
        WMFConstants.writeLittleEndian(out, top);
        WMFConstants.writeLittleEndian(out, right);
        WMFConstants.writeLittleEndian(out, bottom);
    }

    public void read(InputStream in) throws IOException {
        left = WMFConstants.readLittleEndianShort(in);
        top = WMFConstants.readLittleEndianShort(in);
        right = WMFConstants.readLittleEndianShort(in);
        bottom = WMFConstants.readLittleEndianShort(in);
    }

    /**
     * Four shorts at one word each.
     */
    public short getSize() {
        return 4;
    }
}
