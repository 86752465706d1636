/*
 * Stores a point with two 16-bit coordinates, written and read as little-endian shorts in x, y
 * order. Each coordinate takes one word, for a fixed size of 2 words, half the size of the 32-bit
 * PointL.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PointS implements RecordObject {

    short x;
    short y;

    public PointS() {
        x = 0;
        y = 0;
    }

    public PointS(short x, short y) {
        this.x = x;
        this.y = y;
    }

    public PointS(InputStream in) throws IOException {
        read(in);
    }

    public void setX(short x) {
        this.x = x;
    }

    public short getX() {
        return x;
    }

    public void setY(short y) {
        this.y = y;
    }

    public short getY() {
        return y;
    }

    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, x);
        WMFConstants.writeLittleEndian(out, y);
    }

    /**
     * Negative coordinates round-trip, because the short keeps its sign: a stored 0xFFFF is -1.
     */
    public void read(InputStream in) throws IOException {
        x = WMFConstants.readLittleEndianShort(in);
        y = WMFConstants.readLittleEndianShort(in);
    }

    public short getSize() {
        return 2;
    }

}
