/*
 * Stores a point with two 32-bit coordinates, written and read as little-endian ints in x, y
 * order. getSize reports 4 words because each int fills two words.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PointL implements RecordObject {

    int x;
    int y;

    public PointL() {
        x = 0;
        y = 0;
    }

    public PointL(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public PointL(InputStream in) throws IOException {
        read(in);
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, x);
        WMFConstants.writeLittleEndian(out, y);
    }

    /**
     * Must read in the same x, y order that write uses; swapping the two would transpose every
     * point.
     */
    public void read(InputStream in) throws IOException {
        x = WMFConstants.readLittleEndianInt(in);
        y = WMFConstants.readLittleEndianInt(in);
    }

    public short getSize() {
        return 4;
    }

}
