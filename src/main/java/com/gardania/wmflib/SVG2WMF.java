package com.gardania.wmflib;

import com.gardania.wmflib.records.CreateBrushIndirect;
import com.gardania.wmflib.records.CreateFontIndirect;
import com.gardania.wmflib.records.CreatePenIndirect;
import com.gardania.wmflib.records.EOF;
import com.gardania.wmflib.records.Header;
import com.gardania.wmflib.records.LineTo;
import com.gardania.wmflib.records.MoveTo;
import com.gardania.wmflib.records.Placeable;
import com.gardania.wmflib.records.PolyLine;
import com.gardania.wmflib.records.Rectangle;
import com.gardania.wmflib.records.SelectObject;
import com.gardania.wmflib.records.SetBKMode;
import com.gardania.wmflib.records.TextOut;
import com.gardania.wmflib.records.objects.Pen;
import com.gardania.wmflib.records.objects.PointS;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class will parse an SVG file stream and convert it
 * to a WMF file writing it to the supplied output stream.
 */
public class SVG2WMF extends DefaultHandler
{
	private WMFContainer wmf;
	int multiplier = 1;
	/**
	 * Index the next created pen, brush or font will take in the metafile object table. Pens,
	 * brushes and fonts share one count because they share one table.
	 */
	int objNum = 0;
	
	ArrayList<StoredObject> pens = new ArrayList<StoredObject>();
	ArrayList<StoredObject> fills = new ArrayList<StoredObject>();
	ArrayList<StoredFont> fonts = new ArrayList<StoredFont>();
	
	StringBuffer cData = new StringBuffer("");
	Attributes textAttrs = null;
	
	/*
	 * This class is an abstraction on things like "stroke-width:1"
	 *                                              "stroke:#000000" 
	 *                                    "fill:#000000;stroke:#000000" ...
	 * It will be used to track the features required in order to create pens or fills for WMF.
	 */
	
	public static class StoredObject
	{
		Color color;
		int strokeWidth;
		int position;
		
		public StoredObject(Color color, int strokeWidth, int position)
		{
			this.color = color;
			this.strokeWidth = strokeWidth;
			this.position = position;
		}
		
		public Color getColor()
		{
			return color;
		}
		
		public int getStrokeWidth()
		{
			return strokeWidth;
		}
		
		public int getPosition()
		{
			return position;
		}
		
		@Override
		public int hashCode()
		{
			// Equal color and width give equal hashes, as equals requires. Addition binds tighter
			// than the shift, so the shift distance is 8 plus the low byte of the width.
			return color.getRGB()<<8 + (strokeWidth & 0xFF);
		}
		
		@Override
		public boolean equals(Object oth)
		{
			if (oth!=null && oth instanceof StoredObject)
			{
				StoredObject sp = (StoredObject) oth;
				if (sp.getColor().equals(color) && sp.getStrokeWidth()==strokeWidth)
				{
					return true;
				}
			}
			return false;
		}
	}
	
	public static class StoredFont
	{
		String fontFace;
		int fontSize;
		int position;
		
		StoredFont(String fontFace, int fontSize, int position)
		{
			this.fontFace = fontFace;
			this.fontSize = fontSize;
			this.position = position;
		}

		public String getFontFace()
		{
			return fontFace;
		}

		public int getFontSize()
		{
			return fontSize;
		}
		
		public int getPosition()
		{
			return position;
		}
		
		@Override
		public int hashCode()
		{
			return (fontFace.hashCode()<<8) + fontSize;
		}
		
		@Override
		public boolean equals(Object oth)
		{
			if (oth!=null && oth instanceof StoredFont)
			{
				StoredFont sf = (StoredFont) oth;
				if (sf.getFontSize()==getFontSize() && sf.getFontFace().equals(fontFace))
				{
					return true;
				}
			}
			return false;
		}
	}

	public static class Style
	{
		Color fillColor;
		Color color;
		int strokeWidth = 0;
		boolean hidden = false;
		/**
		 * These defaults apply when the style sets no font.
		 */
		String fontFamily = "arial";
		int fontSize = 8;
		
		public Style(String style)
		{
			parseStyle(style);
		}

		public Color getFillColor()
		{
			return fillColor;
		}

		public Color getColor()
		{
			return color;
		}

		public int getStrokeWidth()
		{
			return strokeWidth;
		}

		public boolean isHidden()
		{
			return hidden;
		}
		
		public String getFontFamily()
		{
			return fontFamily;
		}
		
		public int getFontSize()
		{
			return fontSize;
		}
		
		/**
		 * Only the "#rrggbb" form is read, so "#ff8000" gives (255, 128, 0). "none" and any other
		 * name give null, and a short form like "#f80" throws.
		 */
		public static Color makeColor(String colorString)
		{
			Color retVal = null;
			if (colorString.startsWith("#"))
			{
				String r = colorString.substring(1, 3);
				String g = colorString.substring(3, 5);
				String b = colorString.substring(5, 7);
				retVal = new Color(Integer.parseInt(r,16),
								   Integer.parseInt(g,16),
								   Integer.parseInt(b,16));
			}
			else if ("none".equals(colorString))
			{
				return null;
			}
			return retVal;
		}
		
		public void parseStyle(String style)
		{
			// Each entry must have the form name:value, and one without a colon makes nextToken
			// throw. When a name repeats, the later entry wins.
			StringTokenizer styleSt = new StringTokenizer(style, ";");
			// Iterates over all the semicolon separated style attributes.
			while (styleSt.hasMoreElements())
			{
				String currStyle = styleSt.nextToken();
				StringTokenizer currStyleSt = new StringTokenizer(currStyle, ":");
				String name = currStyleSt.nextToken();
				String value = currStyleSt.nextToken();
				if ("fill".equals(name))
				{
					fillColor = makeColor(value);
				}
				else if ("stroke".equals(name))
				{
					color = makeColor(value);
				}
				else if ("stroke-width".equals(name))
				{
					// Widths and font sizes must be whole numbers; "1.5" throws.
					strokeWidth = Integer.parseInt(value);
				}
				else if ("font-family".equals(name))
				{
					fontFamily = value;
				}
				else if ("font-size".equals(name))
				{
					fontSize = Integer.parseInt(value);					
				}
				else if ("visibility".equals(name))
				{
					hidden = "hidden".equals(value);
				}
				else if ("stroke-opacity".equals(name))
				{
					try
					{
						// A stroke opacity of zero or less hides the whole element. A value that
						// does not parse is skipped.
						double dblVal = Double.parseDouble(value);
						if (dblVal<=0)
						{
							hidden = true;
						}
					}
					catch (Exception e)
					{
						// Ignore.
					}
				}
				else
				{
					System.out.println("Ignored style: "+name+"="+value);
				}
			}			
		}
	}
	
	/**
	 * Create a new SVG2WMF Instance, this class being a SAX Parser complement
	 * it has no convert method but external callers should use the static methods
	 * supplied in this class.
	 * @param wmf The WMF File we are generating.
	 */
	public SVG2WMF(WMFContainer wmf)
	{
		super();
		this.wmf = wmf;
	}
	
	private void selectPen(Style style)
	{
		// Without a usable stroke the pen takes the fill color, if there is one.
		StoredObject so = null;
		// A pen needs both a stroke color and a positive width. Otherwise the fill color is used
		// at width 1, or the stroke color when there is no fill.
		if (style.color!=null && style.strokeWidth>0)
		{
			so = new StoredObject(style.color, style.strokeWidth, objNum);			
		}
		else
		{
			so = new StoredObject(style.fillColor != null ? style.fillColor : style.color, 1, objNum);
		}
		int objID = 0;
		// Matching uses equals, which compares color and width but not position, so a reused pen
		// keeps the index it got when it was first created.
		if (pens.contains(so))
		{
			for (int i=0; i<pens.size(); i++)
			{
				StoredObject sp = pens.get(i);
				if (sp.equals(so))
				{
					objID = sp.getPosition();
					break;
				}
			}			
		}
		else
		{
			pens.add(so);
			wmf.addRecord(new CreatePenIndirect(Pen.PENSTYLE_SOLID, (short) so.getStrokeWidth(), so.getColor()));
			// Objects are never deleted, so each new object takes the next free slot and its index
			// is the running count. Increment only when a create record was written, or later
			// selections point at the wrong object.
			objID = objNum++;					
		}
		wmf.addRecord(new SelectObject((short) objID));
	}
	
	private void selectFill(Style style)
	{
		// Brushes are keyed by color alone with width 0. They are kept apart from pens so that a
		// pen and a brush of the same color each get their own object.
		StoredObject sf = new StoredObject(style.fillColor, 0, objNum);
		int objID = 0;
		if (fills.contains(sf))
		{
			for (int i=0; i<fills.size(); i++)
			{
				StoredObject sp = fills.get(i);
				if (sp.equals(sf))
				{
					objID = sp.getPosition();
					break;
				}
			}			
		}
		else
		{
			fills.add(sf);
			wmf.addRecord(new CreateBrushIndirect(CreateBrushIndirect.BRUSHSTYLE_SOLID, style.fillColor, CreateBrushIndirect.HATCHSTYLE_HORIZONTAL));
			objID = objNum++;					
		}
		wmf.addRecord(new SelectObject((short) objID));		
	}
	
	private void selectFont(Style style)
	{
		StoredFont sf = new StoredFont(style.getFontFamily(), style.getFontSize(), objNum);
		int objID = 0;
		if (fonts.contains(sf))
		{
			for (int i=0; i<fonts.size(); i++)
			{
				StoredFont sp = fonts.get(i);
				if (sp.equals(sf))
				{
					objID = sp.getPosition();
					break;
				}
			}			
		}
		else
		{
			fonts.add(sf);
			wmf.addRecord(new CreateFontIndirect(sf.getFontFace(), (short) sf.getFontSize()));
			objID = objNum++;					
		}
		wmf.addRecord(new SelectObject((short) objID));		
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException
	{
		if ("svg".equals(localName))
		{
			// The view box must hold four whole numbers separated by spaces. A missing attribute
			// or a decimal value makes the parse fail.
			String size = attrs.getValue("viewBox");
			StringTokenizer sizeSt = new StringTokenizer(size, " ");
			// The view box origin is parsed but not used.
			Integer.parseInt(sizeSt.nextToken());
			Integer.parseInt(sizeSt.nextToken());
			int x2 = Integer.parseInt(sizeSt.nextToken());
			int y2 = Integer.parseInt(sizeSt.nextToken());
			// mult is twips/72, so with 72 it is 1 and the extents equal the view box size: "0 0
			// 800 600" gives 800 by 600.
			int twips = 72;
			int mult = twips/72;
			multiplier = 1;
			
			// The placeable extents must fit into a signed 16-bit value.
			if ((x2*mult*multiplier)>32767 || (y2*mult*multiplier)>32767)
			{
				System.out.println("Need to recalc twipse");
				throw new NullPointerException("TWIPS too big");
			}
			wmf.addRecord(new Placeable((short) 0, (short) 0, (short) (x2*mult*multiplier), (short) (y2*mult*multiplier), (short) twips));
			// The placeable record has to come first and the header second, before any drawing
			// record.
			wmf.addRecord(new Header(wmf));
			// Mode 1 is the transparent background mode, so text does not paint a box over what
			// lies beneath it.
			wmf.addRecord(new SetBKMode((short) 1));
		}
		else if ("rect".equals(localName))
		{
			int x = Integer.parseInt(attrs.getValue("x"))*multiplier;
			int y = Integer.parseInt(attrs.getValue("y"))*multiplier;
			int width = Integer.parseInt(attrs.getValue("width"))*multiplier;
			int height = Integer.parseInt(attrs.getValue("height"))*multiplier;
			Style style = new Style(attrs.getValue("style"));
			if (!style.isHidden())
			{
				// Rectangle draws its edge with the current pen and fills with the current brush,
				// so both are selected first. Without a fill, the outline is drawn as four lines
				// back to the start point.
				selectPen(style);
				if (style.fillColor != null)
				{
					selectFill(style);
					wmf.addRecord(new Rectangle((short) x, (short) y, (short) (x + width), (short) (y + height)));
				}
				else
				{
					wmf.addRecord(new MoveTo((short) x, (short) y));
					wmf.addRecord(new LineTo((short) (x + width), (short) y));
					wmf.addRecord(new LineTo((short) (x + width), (short) (y + height)));
					wmf.addRecord(new LineTo((short) x, (short) (y + height)));
					wmf.addRecord(new LineTo((short) x, (short) y));
				}
			}
		}
		else if ("line".equals(localName))
		{
			int x1 = Integer.parseInt(attrs.getValue("x1"))*multiplier;
			int y1 = Integer.parseInt(attrs.getValue("y1"))*multiplier;
			int x2 = Integer.parseInt(attrs.getValue("x2"))*multiplier;
			int y2 = Integer.parseInt(attrs.getValue("y2"))*multiplier;
			Style style = new Style(attrs.getValue("style"));
			if (style.color!=null && style.strokeWidth>0)
			{
				selectPen(style);
				wmf.addRecord(new MoveTo((short) x1, (short) y1));
				wmf.addRecord(new LineTo((short) x2, (short) y2));						
			}	
		}
		else if ("text".equals(localName))
		{
			// A copy of the attributes is kept until endElement, since the parser may reuse attrs for
			// a nested element. The buffer is reset here so that only this element's characters
			// reach TextOut.
			textAttrs = new AttributesImpl(attrs);
			cData = new StringBuffer("");
		}
		else if ("polyline".equals(localName))
		{
			// <polyline class="filldef" id="id2596" style="fill:#000000;stroke:none"
			// points="-150.0,-150.0 150.0,-150.0 150.0,150.0 -150.0,150.0 -150.0,-150.0 -150.0,-150.0 149.625,-150.375 149.625,-135.375 -150.375,-135.375 -150.375,-150.375 "/>
			Style style = new Style(attrs.getValue("style"));
			// Points are separated by whitespace, each written as "x,y" with whole numbers in
			// short range. A value such as 150.0 makes parseShort throw.
			StringTokenizer pointsSt = new StringTokenizer(attrs.getValue("points"));
			PointS[] points = new PointS[pointsSt.countTokens()];
			for (int i=0; i<points.length; i++)
			{
				StringTokenizer ptEntry = new StringTokenizer(pointsSt.nextToken(), ",");
				short x = Short.parseShort(ptEntry.nextToken());
				short y = Short.parseShort(ptEntry.nextToken());
				points[i] = new PointS(x, y);
			}
			// Polylines use only the pen; no brush is selected for them.
			selectPen(style);
			wmf.addRecord(new PolyLine(points));			
		}
		else
		{
			System.out.println("LocalName: "+localName);
			for (int i=0; i<attrs.getLength(); i++)
			{
				System.out.println("  "+attrs.getLocalName(i)+"="+attrs.getValue(i));
			}
		}
	}
	
	@Override
	public void endElement(String uri, String localName,
			String qName) throws SAXException
	{
		if ("text".equals(localName))
		{
			Style fontStyle = new Style(textAttrs.getValue("style"));
			if (!fontStyle.hidden)
			{
				// These offsets move the SVG text anchor toward the top-left reference point that
				// TextOut uses by default. With font-size 12 and x=100, y=50, the text is drawn at
				// (96, 38).
				short x = (short) (Short.parseShort(textAttrs.getValue("x"))-fontStyle.fontSize/3);
				short y = (short) (Short.parseShort(textAttrs.getValue("y"))-fontStyle.fontSize);
				selectFont(fontStyle);
				wmf.addRecord(new TextOut(x, y, cData.toString()));				
			}
		}
	}
	
	/**
	 * The characters methods implements a string buffer of the CDATA section for the text tag.  Necessary since characters may be called repeatedly for the content of one element.
	 */
	@Override
	public void characters(char[] c, int start, int length) throws SAXException
	{
		for (int i=0; i<length; i++)
		{
			char ch = c[i+start];
			// SAX may deliver one element's text in several calls. Line breaks are dropped so that
			// wrapped text arrives as a single line.
			if (ch!='\r' && ch!='\n')
			{
				cData.append(ch);
			}
		}
	}
	
	@Override
	public void endDocument()
	{
		// EOF closes the record list and must be the last record.
		wmf.addRecord(new EOF());
	}
	
	public static void convert(InputStream svgStream, WMFContainer wmfStream) throws IOException, SAXException
	{
		SVG2WMF myGen = new SVG2WMF(wmfStream);
		InputSource is = new InputSource(svgStream);
		XMLReader myParser = new SAXParser();
		// External entities and DTDs are never loaded.
		myParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		myParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		myParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		myParser.setContentHandler(myGen);
		myParser.parse(is);
	}
	
	/**
	 * This method allows conversion from an SVG inpput stream to a WMF output stream given both are orthodox streams.
	 * @param svgStream
	 * @param wmfStream
	 * @throws IOException
	 * @throws SAXException
	 */
	public static void convert(InputStream svgStream, OutputStream wmfStream) throws IOException, SAXException
	{
		WMFContainer myContainer = new WMFContainer();
		convert(svgStream, myContainer);
		// The container is written only after the whole parse succeeds, so a failed parse writes
		// nothing to the stream.
		myContainer.write(wmfStream);
	}

	/**
	 * This method allows conversion of a GZipped svg file input to an uncompressed
	 * wmf file output stream.
	 * @param svgGZStream
	 * @param wmfStream
	 * @throws IOException
	 * @throws SAXException
	 */
	public static void convertgz(InputStream svgGZStream, OutputStream wmfStream) throws IOException, SAXException
	{
		GZIPInputStream gzs = new GZIPInputStream(svgGZStream);
		convert(gzs, wmfStream);
	}

}
