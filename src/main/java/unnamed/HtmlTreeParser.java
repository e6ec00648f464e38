/*
 * Turns an HTML string into a tree of UWHTMLElement nodes by acting as its own SAX content and
 * error handler. parse feeds the text to the parser, which calls startElement, characters and
 * endElement in document order. These move a shared currentElement cursor down and up, attaching
 * new elements and text runs under it. Root and body elements are captured along the way, and
 * endDocument renders the closed body into resultText. Whitespace-only text next to block
 * boundaries is pruned.
 */
package unnamed;

import com.syvinor.uwcore.ui.html.elements.UWHTMLBreakElement;
import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;
import com.syvinor.uwcore.ui.html.elements.UWHTMLTextElement;

import java.io.StringReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Builds a tree of UWHTMLElement nodes from HTML text using the TagSoup SAX parser.
 */
public final class HtmlTreeParser
   implements ErrorHandler,
   ContentHandler {
   /**
    * Elements with these tag names get closed set as soon as they start; that flag drives the
    * whitespace pruning in characters and startElement.
    */
   public final List<String> blockElementNames = Arrays.asList("address", "article", "aside", "blockquote", "canvas", "dd", "div", "dl", "dt", "fieldset", "figcaption", "figure", "footer", "form", "h1", "h2", "h3", "h4", "h5", "h6", "header", "hgroup", "hr", "li", "main", "nav", "noscript", "ol", "output", "p", "pre", "section", "table", "tfoot", "ul", "video");
   public final String html;
   /**
    * Per-tag element classes, checked before UWHTMLElement.tagClasses; the field may be null.
    */
   public final Map tagClassMap;
   public UWHTMLElement rootElement;
   public UWHTMLElement bodyElement;
   /**
    * Element that receives new children and text; startElement moves it down to each new element
    * and endElement moves it up.
    */
   public UWHTMLElement currentElement;
   /**
    * Records the body element when an end tag arrives with the cursor on body; endDocument renders
    * it.
    */
   public UWHTMLElement lastBodyElement;
   /**
    * Once set, every further end tag is ignored; endDocument clears it along with bodyClosed, but
    * only when bodyClosed is set.
    */
   public boolean rootClosed = false;
   public boolean bodyClosed = false;
   public CharSequence resultText;
   /**
    * Passed as the third constructor argument to every new element.
    */
   public LinkedHashMap elementContext;

   public HtmlTreeParser(String html, LinkedHashMap tagClassMap) {
      this.html = html;
      this.tagClassMap = tagClassMap;
   }

   public final void parse() throws org.xml.sax.SAXException, java.io.IOException, javax.xml.parsers.ParserConfigurationException {
      try {
         // The parser class is loaded by name. Any failure here or during parsing is printed and
         // swallowed, leaving resultText unchanged.
         XMLReader reader = XMLReaderFactory.createXMLReader("org.ccil.cowan.tagsoup.Parser");
         reader.setContentHandler(this);
         // error, fatalError and warning are empty, so parse problems are not reported.
         reader.setErrorHandler(this);
         reader.parse(new InputSource(new StringReader(this.html)));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void characters(char[] chars, int start, int length) {
      UWHTMLElement element = this.currentElement;
      // Without a cursor, text outside any element is logged and dropped.
      if (element != null) {
         LinkedList children = element.children;
         StringBuilder raw = new StringBuilder();
         raw.append(chars, start, length);
         if (element.isBlock()) {
            LinkedList nonWhitespace = new LinkedList();
            if (!WhitespaceRules.whitespaceTexts.contains(raw)) {
               nonWhitespace.add(raw);
            }

            // A whitespace-only run in a block element is dropped when the block is closed and
            // still has no children, or when its last child is a closed element or a break.
            if (nonWhitespace.size() == 0) {
               if (element.closed && children.size() == 0) {
                  return;
               }

               UWHTMLElement lastChild = element.lastChild();
               if (lastChild != null && lastChild.closed || lastChild instanceof UWHTMLBreakElement) {
                  return;
               }
            }
         }

         // Each run becomes its own text child with the parent's styles; adjacent runs are not
         // merged.
         UWHTMLTextElement textElement = new UWHTMLTextElement("#TEXT#", (Map)null, element.styles);
         StringBuilder text = new StringBuilder();

         // Spaces and carriage returns collapse into a single space.
         for(int offset = 0; offset < length; ++offset) {
            char c = chars[offset + start];
            if (c != ' ' && c != '\r') {
               if (c != '\n' && c != 8232) {
                  text.append(c);
               } else {
                  text.append(c);
               }
            } else {
               // previous is the last character written, and an empty builder counts as a newline,
               // so a leading space survives as one space. For input a, two spaces, CR, space, b,
               // only the first space is kept, giving "a b"; a space after a newline is also kept.
               int last = text.length() - 1;
               char previous;
               if (last == -1) {
                  int textLength = text.length();
                  if (textLength == 0) {
                     previous = 10;
                  } else {
                     previous = text.charAt(textLength - 1);
                  }
               } else {
                  previous = text.charAt(last);
               }

               if (previous != ' ' && previous != '\r') {
                  text.append(' ');
               }
            }
         }

         textElement.text = text;
         textElement.parent = element;
         children.add(textElement);
         this.currentElement = element;
      } else {
         UWLogger.log(UWLogger.buildThreeString("[", "mg8", "] mCurrentElement is NULL can't add text."));
      }
   }

   public void endDocument() {
      if (this.bodyClosed) {
         UWHTMLElement body = this.lastBodyElement;
         if (body != null) {
            this.resultText = body.render();
         }

         this.bodyClosed = false;
         this.rootClosed = false;
      }

   }

   public void endElement(String uri, String localName, String qName) {
      UWHTMLElement element = this.currentElement;
      if (element != null) {
         if (this.rootClosed) {
            return;
         }

         // This is checked on the cursor before the walk-up below.
         if (element.equals(this.bodyElement)) {
            this.lastBodyElement = this.currentElement;
            this.bodyClosed = true;
         }

         // Walks up until an ancestor's tag matches, implicitly closing unclosed inner elements;
         // if none matches, it stops at the top element and closes that one. With the cursor on b
         // inside p and an end tag for p, the cursor moves to p, then to p's parent.
         while(!this.currentElement.tagName.equals(localName)) {
            UWHTMLElement parent = this.currentElement.parent;
            if (parent == null) {
               break;
            }

            this.currentElement = parent;
         }

         if (this.currentElement.equals(this.rootElement)) {
            this.rootClosed = true;
         }

         this.currentElement = this.currentElement.parent;
      }

   }

   public void endPrefixMapping(String prefix) {
   }

   public void error(SAXParseException exception) {
   }

   public void fatalError(SAXParseException exception) {
   }

   public void ignorableWhitespace(char[] chars, int start, int length) {
   }

   public void processingInstruction(String target, String data) {
   }

   public void setDocumentLocator(Locator locator) {
   }

   public void skippedEntity(String name) {
   }

   public void startDocument() {
   }

   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      LinkedHashMap attributeMap = new LinkedHashMap();
      int count = attributes.getLength();

      // Attributes are keyed by local name in document order; a repeated local name keeps the last
      // value.
      for(int index = 0; index < count; ++index) {
         attributeMap.put(attributes.getLocalName(index), attributes.getValue(index));
      }

      try {
         LinkedHashMap context = this.elementContext;
         Map overrides = this.tagClassMap;
         // The class comes from an entry in tagClassMap, otherwise from UWHTMLElement.tagClasses,
         // and otherwise is UWHTMLElement itself.
         Class elementClass = (Class)UWHTMLElement.tagClasses.get(localName);
         if (overrides != null && overrides.get(localName) != null) {
            elementClass = (Class)overrides.get(localName);
         }

         if (elementClass == null) {
            elementClass = UWHTMLElement.class;
         }

         // The class needs a public (String, Map, Map) constructor. If reflection fails, the catch
         // below prints the error and the tag is skipped, with the cursor unchanged.
         UWHTMLElement element = (UWHTMLElement)elementClass.getConstructor(String.class, Map.class, Map.class).newInstance(localName, attributeMap, context);
         UWHTMLElement previous;
         if (this.currentElement != null) {
            // This is the last child before the new element is appended, checked for pruning
            // below.
            previous = this.currentElement.lastChild();
            UWHTMLElement parent = this.currentElement;
            if (element != null) {
               element.parent = parent;
               parent.children.add(element);
            }

            // Only the first body start tag is recorded.
            if (this.bodyElement == null && localName.equals("body")) {
               this.bodyElement = element;
            }
         } else {
            // A second top-level start tag throws here, and the catch below drops that element.
            if (this.rootElement != null) {
               StringBuilder message = new StringBuilder();
               message.append("[");
               message.append("mg8");
               message.append("] More than one root (<html>) elements found");
               throw new IllegalAccessException(message.toString());
            }

            this.rootElement = element;
            previous = null;
         }

         element.closed = this.blockElementNames.contains(localName);
         if (previous != null && previous.closed && previous instanceof UWHTMLTextElement) {
            UWHTMLTextElement previousText = (UWHTMLTextElement)previous;
            StringBuilder text = previousText.text;
            LinkedList nonWhitespace = new LinkedList();
            if (!WhitespaceRules.whitespaceTexts.contains(text)) {
               nonWhitespace.add(text);
            }

            // A whitespace-only text node before a block element is dropped.
            if (nonWhitespace.size() == 0) {
               LinkedList children = this.currentElement.children;
               int index = children.indexOf(previousText);
               if (index != -1) {
                  children.remove(index);
               }
            }
         }

         this.currentElement = element;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void startPrefixMapping(String prefix, String uri) {
   }

   public void warning(SAXParseException exception) {
   }
}
