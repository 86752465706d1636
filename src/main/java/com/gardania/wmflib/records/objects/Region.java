/*
 * Stores a region as a fixed header of six values, then a bounding Rect, then an array of Scan
 * objects that each read and write themselves. read takes the number of scans from the header's
 * scanCount, while write emits every element of the scans array. scanCount must therefore equal
 * scans.length for a written region to read back the same. regionSize and maxScan are stored as
 * given and never computed here, and getSize adds the scans' own sizes to the fixed header.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Region implements RecordObject {
    short nextInChain;
    short objectType;
    int objectCount;
    short regionSize;
    short scanCount;
    short maxScan;
    Rect boundingRectangle;
    Scan[] scans;
    
    /**
     * Leaves boundingRectangle and scans null, so write and getSize need both set first.
     */
    public Region() {
        nextInChain = 0;
        objectType = 0;
        objectCount = 0;
        regionSize = 0;
        scanCount = 0;
        maxScan = 0;
        boundingRectangle = null;
        scans = null;
    }

    /**
     * Fixes nextInChain at 0 and objectType at 6; the eight-argument constructor takes both as
     * arguments instead.
     */
    public Region(int objectCount, short regionSize, short scanCount,
            short maxScan, Rect boundingRectangle, Scan[] scans) {
        this.nextInChain = 0;
        this.objectType = 6;
        this.objectCount = objectCount;
        this.regionSize = regionSize;
        this.scanCount = scanCount;
        this.maxScan = maxScan;
        this.boundingRectangle = boundingRectangle;
        this.scans = scans;
    }

    public Region(short nextInChain, short objectType, int objectCount,
            short regionSize, short scanCount, short maxScan,
            Rect boundingRectangle, Scan[] scans) {
        this.nextInChain = nextInChain;
        this.objectType = objectType;
        this.objectCount = objectCount;
        this.regionSize = regionSize;
        this.scanCount = scanCount;
        this.maxScan = maxScan;
        this.boundingRectangle = boundingRectangle;
        this.scans = scans;
    }

    public Region(InputStream in) throws IOException {
        read(in);
    }

    public void setNextInChain(short nextInChain) {
        this.nextInChain = nextInChain;
    }

    public short getNextInChain() {
        return nextInChain;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    public short getObjectType() {
        return objectType;
    }

    public void setObjectCount(int objectCount) {
        this.objectCount = objectCount;
    }

    public int getObjectCount() {
        return objectCount;
    }

    public void setRegionSize(short regionSize) {
        this.regionSize = regionSize;
    }

    public short getRegionSize() {
        return regionSize;
    }

    public void setScanCount(short scanCount) {
        this.scanCount = scanCount;
    }

    public short getScanCount() {
        return scanCount;
    }

    public void setMaxScan(short maxScan) {
        this.maxScan = maxScan;
    }

    public short getMaxScan() {
        return maxScan;
    }

    public void setBoundingRectangle(Rect boundingRectangle) {
        this.boundingRectangle = boundingRectangle;
    }

    public Rect getBoundingRectangle() {
        return boundingRectangle;
    }

    public void setScans(Scan[] scans) {
        this.scans = scans;
    }
    
    public Scan[] getScans() {
        return scans;
    }

    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, nextInChain);
        WMFConstants.writeLittleEndian(out, objectType);
        // objectCount is the only 32-bit header value; the others are shorts.
        WMFConstants.writeLittleEndian(out, objectCount);
        WMFConstants.writeLittleEndian(out, regionSize);
        WMFConstants.writeLittleEndian(out, scanCount);
        WMFConstants.writeLittleEndian(out, maxScan);
        boundingRectangle.write(out);
        // Scans are written in array order with no count of their own; read relies on the
        // scanCount written above.
        for (int i = 0; i < scans.length; i++) {
            scans[i].write(out);
        }
    }

    public void read(InputStream in) throws IOException {
        nextInChain = WMFConstants.readLittleEndianShort(in);
        objectType = WMFConstants.readLittleEndianShort(in);
        objectCount = WMFConstants.readLittleEndianInt(in);
        regionSize = WMFConstants.readLittleEndianShort(in);
        scanCount = WMFConstants.readLittleEndianShort(in);
        maxScan = WMFConstants.readLittleEndianShort(in);
        // Filled through read on a default Rect, which has the same effect as new Rect(in).
        boundingRectangle = new Rect();
        boundingRectangle.read(in);
        // A scanCount of zero yields an empty array, so write and getSize then cover only the
        // header and the rectangle.
        scans = new Scan[scanCount];
        for (int i = 0; i < scans.length; i++) {
            scans[i] = new Scan(in);
        }
    }

    public short getSize() {
        // The six header values take 1 + 1 + 2 + 1 + 1 + 1 words and the Rect takes 4, giving 11.
        // Two scans of 5 words each would make 21.
        short retVal = 11;
        for (int i = 0; i < scans.length; i++) {
            retVal += scans[i].getSize();
        }
        return retVal;
    }
}
