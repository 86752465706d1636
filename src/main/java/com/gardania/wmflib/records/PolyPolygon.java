package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.PointS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** 
 * This functional class represents the PolyPolygon record in the metafile
 */
public class PolyPolygon extends ShapeRecord implements Record {
	
	/**
	 * One row per polygon, and rows may differ in length. It is null after the no-argument
	 * constructor.
	 */
	PointS[][] polygons;
	
	/**
	 * Constructs a new Poly polygon
	 * This sets the polygong to empty
	 */
	public PolyPolygon() {
		polygons = null;
	}

	/**
	 * Constructs a new PolyPolygon
	 * @param polygons of type PointS[][] points that are needed to create the polygons
	 */
	public PolyPolygon(PointS[][] polygons) {
		this.polygons = polygons;
	}
	
	/**
	 * Constructs a new Polypolygon by reading the inputstream values
	 * @param InputStream in to read values from
	 */
	public PolyPolygon(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * Set the PointS[][] array.
	 * @param PointS[][] with value to be set to polygon array.
	 */ 
	public void setPolygons(PointS[][] polygons) {
		this.polygons = polygons;
	}
	
	/**
	 * This method returns polygon.
	 * @return PointS[][] The polygon matrix value to be returned
	 */
	public PointS[][] getPolygons() {
		return polygons;
	}

	/**
	 * Defines the method to write the content
	 * @exception IOException if not succesfull in writing the values
	 * 		to the metafile object.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_POLYPOLYGON);
		// Every per-polygon count goes out before any point, so read must collect all counts
		// first.
		WMFConstants.writeLittleEndian(out,(short)polygons.length);
		for(int i=0;i<polygons.length;i++) {
			WMFConstants.writeLittleEndian(out,(short)polygons[i].length);
		}
		for(int i=0;i<polygons.length;i++) {
			for(int j=0;j<polygons[i].length;j++) {
				polygons[i][j].write(out);
			}
		}
	}

	/**
	 * It is used to read the content 
	 * @param in InputSream from which the object to be read
	 * @exception IOException if unable to read the valus from the
	 * stream.
	 */
	public void read(InputStream in) throws IOException {
		short len = WMFConstants.readLittleEndianShort(in);
		// Negative counts are rejected before they reach the array allocations. Zero polygons
		// gives an empty array.
		if (len < 0) {
			throw new IOException("Invalid number of polygons: " + len);
		}
		// Counts are buffered because the stream holds all of them ahead of the first point.
		short[] subLens = new short[len];
		for(int i=0;i<len;i++) {
			short subLen = WMFConstants.readLittleEndianShort(in);
			if (subLen < 0) {
				throw new IOException("Invalid number of points: " + subLen);
			}
			subLens[i] = subLen;
		}
		polygons = new PointS[len][];
		for(int i=0;i<len;i++) {
			polygons[i] = new PointS[subLens[i]];
			for(int j=0;j<polygons[i].length;j++) {
				polygons[i][j] = new PointS(in);
			}
		}
	}

	/**
	 * Calculate the size of the PolyPolygon
	 * This method is implemented from super class
	 * @return short the size of the object
	 */
	public short getSize() {
		int pointsCount = 0;
		for(int i=0;i<polygons.length;i++) {
			pointsCount +=polygons[i].length;
		}
		// 4 header words (size 2, function, polygon count), one word per polygon's point count,
		// and 2 per point. For example, polygons of 3 and 4 points give 4+2+14=20.
		return (short)(4+polygons.length+pointsCount*2);
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		StringBuffer retVal = new StringBuffer("PolyPolygon: \r\n");
		for(int i=0;i<polygons.length;i++) {
			retVal.append("  Polygon:\r\n");
			for(int j=0;j<polygons[i].length;j++) {
				retVal.append("    "+polygons[i][j].toString()+"\r\n");
			}
		}
		return retVal.toString();
	}
}
