package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shifts the viewport origin by a signed 16-bit offset per axis, so negative offsets are allowed
 * and each lies within -32768 to 32767.
 */
public class OffsetViewportOrg extends ShapeRecord implements Record {

    /** The value of the horizontal offset in logical units.  */
    short xOffset;

    /** The value of the vertical offset in logical units. */
    short yOffset;


    /**
     * Creates an empty offset viewport org record. All values are set to zero.
     */
    public OffsetViewportOrg() {

        xOffset = 0;
        yOffset = 0;
    }


    /**
     * Creates an offset viewport org record.
     * 
     * @param xOffset the horizontal offset value in logical units.
     *
     * @param yOffset the vertical offset value in logical units.
     */
    public OffsetViewportOrg(short xOffset, short yOffset) {

        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }


    /**
     * Creates an offset viewport org record from the specified input stream.
     * 
     * @param in the input stream to read from (little endian).
     *
     * @throws IOException if an I/O error occurs.
     */
    public OffsetViewportOrg(InputStream in) throws IOException {

        // Reads only the two offset words; the stream must already be past the length and function
        // words.
        read(in);
    }


    /**
     * Sets the horizontal offset value in logical units.
     * 
     * @param xOffset the horizontal offset value.
     */
    public void setXOffset(short xOffset) {

        this.xOffset = xOffset;
    }


    /**
     * Gets the horizontal offset value in logical units.
     * 
     * @return short the horizontal offset value.
     */
    public short getXOffset() {

        return this.xOffset;
    }


    /**
     * Sets the vertical offset value in logical units.
     * 
     * @param yOffset the vertical offset value.
     */
    public void setYOffset(short yOffset) {

        this.yOffset = yOffset;
    }


    /**
     * Gets the vertical offset value in logical units.
     * 
     * @return short the vertical offset value.
     */
    public short getYOffset() {

        return this.yOffset;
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

        // 5 words is 10 bytes: two length words, one function word and two offset words.
        WMFConstants.writeLittleEndian(out, recLength);

        // function META_OFFSETVIEWPORTORG
        WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_OFFSETVIEWPORTORG);
        // 0x0211's high byte, 2, equals the parameter word count. The vertical offset is
        // written before the horizontal one, and read must take them in the same order.
        WMFConstants.writeLittleEndian(out, yOffset);
        WMFConstants.writeLittleEndian(out, xOffset);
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
        yOffset = WMFConstants.readLittleEndianShort(in);
        // xOffset comes second because yOffset is stored first; keep this in step with write.
        xOffset = WMFConstants.readLittleEndianShort(in);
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

        StringBuffer sb = new StringBuffer("OffsetViewportOrg: ");

        // Uses a slash between the values, unlike the comma used by the point records.
        sb.append("(").append(xOffset).append("/").append(yOffset).append(")");

        return sb.toString();
    }
}
