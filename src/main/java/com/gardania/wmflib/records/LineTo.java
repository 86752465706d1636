package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the end point of a line as signed 16-bit logical coordinates, so values outside -32768 to
 * 32767 cannot be stored.
 */
public class LineTo extends ShapeRecord implements Record {

    /** The horizontal coordinate of the ending point in logical points. */
    short x;

    /** The vertical coordinate of the ending point in logical points. */
    short y;


    /**
     * Creates an empty line to record. All values are set to zero.
     */
    public LineTo() {

        x = 0;
        y = 0;
    }


    /**
     * Creates a line to record.
     * 
     * @param x the horizontal coordinate of the ending point in logical points.
     *
     * @param y the vertical coordinate of the ending point in logical points.
     */
    public LineTo(short x, short y) {

        this.x = x;
        this.y = y;
    }


    /**
     * Creates a line to record from the specified input stream.
     * 
     * @param in the input stream to read from (little endian).
     *
     * @throws IOException if an I/O error occurs.
     */
    public LineTo(InputStream in) throws IOException {

        // Reads only the two coordinate words; the stream must already be past the length and
        // function words.
        read(in);
    }


    /**
     * Sets the horizontal ending coordinate in logical points.
     * 
     * @param x the target x coordinate to be set.
     */
    public void setX(short x) {

        this.x = x;
    }


    /**
     * Gets the target x value in logical points.
     * 
     * @return short the target x coordinate.
     */
    public short getX() {

        return this.x;
    }


    /**
     * Sets the target y coordinate in logical points.
     * 
     * @param y the target y coordinate to be set.
     */
    public void setY(short y) {

        this.y = y;
    }


    /**
     * Gets the target y value in logical points.
     * 
     * @return short the target y coordinate.
     */
    public short getY() {

        return this.y;
    }


    /**
     * Writes this record to the supplied output stream in little
     * endian format.
     *
     * @param out defines the OutputStream to write the raw wmf data onto.
     *
     * @throws IOException to signal, that an I/O exception has occoured.
     */
    public void write(OutputStream out) throws IOException {

        int recLength = getSize();

        // 5 words is 10 bytes: two length words, one function word and two coordinate words.
        WMFConstants.writeLittleEndian(out, recLength);

        // function META_LINETO
        WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_LINETO);
        // 0x0213's high byte, 2, equals the parameter word count. y goes out before x,
        // the reverse of the constructor arguments, and read relies on that order.
        WMFConstants.writeLittleEndian(out, y);
        WMFConstants.writeLittleEndian(out, x);
    }


    /**
     * Reads this record from the supplied input stream in little
     * endian format.
     *
     * @param in defines the InputStream to read the raw wmf data from.
     *
     * @throws IOException to signal, that an I/O exception has occoured.
     */
    public void read(InputStream in) throws IOException {

        // parameters
        y = WMFConstants.readLittleEndianShort(in);
        // x comes second because y is stored first; keep this in step with write.
        x = WMFConstants.readLittleEndianShort(in);
    }


    /**
     * Gets the size of this record in 16-bit words.
     *
     * @return short the size of this record.
     */
    public short getSize() {

        // record length (2 words), function (1 word), parameters (2 words)
        return 5;
    }


    /**
     * Gets a string representation of this record object.
     * 
     * @return String a string that represents this record object.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer("LineTo ");

        sb.append("(").append(x).append(",").append(y).append(")");

        return sb.toString();
    }
}
