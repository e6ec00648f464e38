/*
 * Decodes small SVG strings with SvgDecoder. A requested width replaces the document's width,
 * while Integer.MIN_VALUE as the requested height keeps the document's own height. Markup that
 * cannot be parsed surfaces as IOException.
 */
package com.zoho.desk.image.svg;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.Options;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SvgDecoderTest {
    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void requestedSizeReplacesDocumentSizeUnlessMinValue() throws IOException {
        // A 10 x 20 document requested at 100 x Integer.MIN_VALUE comes out 100 wide and still 20
        // high.
        SVG svg = new SvgDecoder().decode(
                stream("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"20\"><rect width=\"10\" height=\"20\"/></svg>"),
                100, Integer.MIN_VALUE, new Options()).get();
        assertEquals(100f, svg.getDocumentWidth(), 0f);
        assertEquals(20f, svg.getDocumentHeight(), 0f);
    }

    @Test(expected = IOException.class)
    public void unparsableStreamBecomesIOException() throws IOException {
        // Truncated markup fails to parse and must come out as an IOException.
        new SvgDecoder().decode(stream("<svg"), 10, 10, new Options());
    }
}
