/*
 * Stores a pen as a 16-bit style, a width narrowed to 16 bits, two zero bytes, and then a color
 * written by WMFConstants.writeColorRef. read consumes the same sequence and discards the two
 * spare bytes. getSize reports a fixed total of 5 words. The style constants combine by bitwise
 * OR: a line style from the low values, an end cap of 0x0100 or 0x0200, and a join of 0x1000 or
 * 0x2000.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Pen implements RecordObject {
    /**
     * Four constants share the value zero, so a style with no cap or join bits means solid, round
     * cap and round join at once. PENSTYLE_DASH | PENSTYLE_ENDCAP_FLAT gives 0x0201.
     */
    public static final short PENSTYLE_COSMETIC = 0x0000;
    public static final short PENSTYLE_ENDCAP_ROUND = 0x000;
    public static final short PENSTYLE_JOIN_ROUND = 0x000;
    public static final short PENSTYLE_SOLID = 0x000;
    public static final short PENSTYLE_DASH = 0x0001; // ------
    public static final short PENSTYLE_DOT = 0x0002; // ......
    public static final short PENSTYLE_DASHDOT = 0x0003; // _._._
    public static final short PENSTYLE_DASHDOTDOT = 0x0004; // _.._.._
    public static final short PENSTYLE_NULL = 0x0005;
    public static final short PENSTYLE_INSIDEFRAME = 0x0006;
    public static final short PENSTYLE_USERSTYLE = 0x0007;
    public static final short PENSTYLE_ALTERNATE = 0x0008;
    public static final short PENSTYLE_ENDCAP_SQUARE = 0x0100;
    public static final short PENSTYLE_ENDCAP_FLAT = 0x0200;
    public static final short PENSTYLE_JOIN_BEVEL = 0x1000;
    public static final short PENSTYLE_JOIN_MITER = 0x2000;

    short penStyle;
    int width;
    Color color;

    /**
     * The default is a solid black pen of width 0.
     */
    public Pen() {
        penStyle = PENSTYLE_SOLID;
        width = 0;
        color = Color.BLACK;
    }

    public Pen(short penStyle, int width, Color color) {
        this.penStyle = penStyle;
        this.width = width;
        this.color = color;
    }

    public Pen(InputStream in) throws IOException {
        read(in);
    }

    public void setPenStyle(short penStyle) {
        this.penStyle = penStyle;
    }

    public short getPenStyle() {
        return penStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, penStyle);
        // Widths outside the short range lose their upper bits here.
        WMFConstants.writeLittleEndian(out, (short)width);
        out.write(0); // unused
        out.write(0); // unused
        WMFConstants.writeColorRef(out, color);
    }

    public void read(InputStream in) throws IOException {
        penStyle = WMFConstants.readLittleEndianShort(in);
        // The short is sign-extended into the int, so a stored 0xFFFF reads back as -1.
        width = WMFConstants.readLittleEndianShort(in);
        in.read(); // unused
        in.read(); // unused
        color = WMFConstants.readLittleEndianColorRef(in);
    }

    public short getSize() {
        // Style and width take one word each and the two spare bytes take one more, which leaves
        // two words for the color.
        return 5;
    }
}
