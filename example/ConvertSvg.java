import com.gardania.wmflib.SVG2WMF;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts an SVG file (or a gzipped .svgz or .gz one) into a WMF file:
 * java -cp CLASSPATH example/ConvertSvg.java input.svg output.wmf
 */
public class ConvertSvg {
	public static void main(String[] args) throws Exception {
		try (InputStream svg = new FileInputStream(args[0]);
				OutputStream wmf = new FileOutputStream(args[1])) {
			if (args[0].endsWith(".svgz") || args[0].endsWith(".gz")) {
				SVG2WMF.convertgz(svg, wmf);
			} else {
				SVG2WMF.convert(svg, wmf);
			}
		}
	}
}
