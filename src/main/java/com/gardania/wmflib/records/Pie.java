/*
 * Models a pie-wedge record: a bounding box from (x1,y1) to (x2,y2) and two radial end points that
 * bound the wedge. write emits the fixed size from getSize, the WMF_RECORD_PIE type, and then the
 * eight coordinates from yRadial2 back to x1. read consumes those same eight values in the same
 * order, and it expects the size and type to have been consumed already.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * WMF-Record class drawing a pie-shaped wedge
 */
public class Pie extends ShapeRecord implements Record {

    /**
     * These are the corners of the box the wedge is cut from, stored as signed shorts. No order
     * between the two corners is enforced.
     */
    short x1;
    short y1;
    short x2;
    short y2;
    /**
     * These are the end points of the two radials, one field per coordinate. They are stored and
     * written with no check that they lie on or near the box.
     */
    short xRadial1;
    short yRadial1;
    short xRadial2;
    short yRadial2;

    /**
     * All eight coordinates are zero, so a record written straight away describes a box of no
     * size.
     */
    public Pie() {
        super();
        this.x1 = 0;
        this.y1 = 0;
        this.x2 = 0;
        this.y2 = 0;
        this.xRadial1 = 0;
        this.yRadial1 = 0;
        this.xRadial2 = 0;
        this.yRadial2 = 0;
    }

    public Pie(short x1, short y1, short x2, short y2) {
        super();
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // radial end points default to the bounding box corners
        this.xRadial1 = x1;
        this.yRadial1 = y1;
        this.xRadial2 = x2;
        this.yRadial2 = y2;
    }

    /**
     * Takes the eight values in declaration order, which is the opposite of the order in which
     * write puts them on the stream.
     */
    public Pie(short x1, short y1, short x2, short y2, short xRadial1, short yRadial1, short xRadial2, short yRadial2) {
        super();
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.xRadial1 = xRadial1;
        this.yRadial1 = yRadial1;
        this.xRadial2 = xRadial2;
        this.yRadial2 = yRadial2;
    }

    /**
     * Has the same precondition as read: the stream must already be past the size and type.
     */
    public Pie(InputStream in) throws IOException {
        super();
        read(in);
    }

    public void setX1(short x1) {
        this.x1 = x1;
    }

    public short getX1() {
        return x1;
    }

    public void setY1(short y1) {
        this.y1 = y1;
    }

    public short getY1() {
        return y1;
    }

    public void setX2(short x2) {
        this.x2 = x2;
    }

    public short getX2() {
        return x2;
    }

    public void setY2(short y2) {
        this.y2 = y2;
    }

    public short getY2() {
        return y2;
    }

    public void setXRadial1(short xRadial1) {
        this.xRadial1 = xRadial1;
    }

    public short getXRadial1() {
        return xRadial1;
    }

    public void setYRadial1(short yRadial1) {
        this.yRadial1 = yRadial1;
    }

    public short getYRadial1() {
        return yRadial1;
    }

    public void setXRadial2(short xRadial2) {
        this.xRadial2 = xRadial2;
    }

    public short getXRadial2() {
        return xRadial2;
    }

    public void setYRadial2(short yRadial2) {
        this.yRadial2 = yRadial2;
    }

    public short getYRadial2() {
        return yRadial2;
    }

    /**
     * Order matters here. read takes the coordinates in exactly this sequence, so changing one
     * method without the other swaps fields on a round trip.
     */
    public void write(OutputStream out) throws IOException {
        int size = getSize();
        WMFConstants.writeLittleEndian(out, size);
        WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_PIE);
        WMFConstants.writeLittleEndian(out, yRadial2);
        WMFConstants.writeLittleEndian(out, xRadial2);
        WMFConstants.writeLittleEndian(out, yRadial1);
        WMFConstants.writeLittleEndian(out, xRadial1);
        WMFConstants.writeLittleEndian(out, y2);
        WMFConstants.writeLittleEndian(out, x2);
        WMFConstants.writeLittleEndian(out, y1);
        WMFConstants.writeLittleEndian(out, x1);
    }

    /**
     * The first value read lands in yRadial2, matching write. Calling this at the start of a
     * record would misplace every field.
     */
    public void read(InputStream in) throws IOException {
        yRadial2 = WMFConstants.readLittleEndianShort(in);
        xRadial2 = WMFConstants.readLittleEndianShort(in);
        yRadial1 = WMFConstants.readLittleEndianShort(in);
        xRadial1 = WMFConstants.readLittleEndianShort(in);
        y2 = WMFConstants.readLittleEndianShort(in);
        x2 = WMFConstants.readLittleEndianShort(in);
        y1 = WMFConstants.readLittleEndianShort(in);
        x1 = WMFConstants.readLittleEndianShort(in);
    }

    /**
     * If the size counts 16-bit words, as in WMF, 11 words are 22 bytes: 4 for the size, 2 for the
     * type and 2 for each of the eight shorts.
     */
    public short getSize() {
        return 11;
    }

    @Override
    public String toString() {
        return "Pie (" + x1 + "," + y1 + ") - (" + x2 + "," + y2 + "), radial1: (" + xRadial1 + "," + yRadial1 + "), radial2: (" + xRadial2 + "," + yRadial2 + ")";
    }
}
