/*
 * Prints a Swing text document on a separate thread. It reads the document in 4096-character
 * blocks, splits it into lines of at most 100 characters and draws each line with tab stops. It
 * tracks the vertical position itself and takes the next page's graphics from the print job when a
 * page fills. At the end it disposes the graphics and ends the job, whether or not printing
 * succeeded.
 */
package com.adventnet.snmp.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.util.StringTokenizer;

import javax.swing.text.Document;

class TextPrinter extends Thread {
  Graphics m_pg;
  PrintJob m_prnJob;
  Document m_doc;
  Font plainFont;
  static final int BUFFER_SIZE = 4096;
  static final int MAX_CHARS   = 100;  // max # of characters printed on one line
  static final int TAB_SIZE_PIXELS = 90;

  public TextPrinter(Graphics pg, PrintJob prnJob, Document doc){
    setPriority(Thread.MAX_PRIORITY);
    plainFont = new Font("SansSerif", Font.PLAIN, 12);
    m_pg = pg;
    m_prnJob = prnJob;
    m_doc = doc;
    // The font is set again on each new page's graphics, since each one comes from the print job
    // without it.
    m_pg.setFont(plainFont);
  }

  public void run() {
    try {
      Thread.sleep(100);

      int pageHeight = m_prnJob.getPageDimension().height;
      FontMetrics fm = m_pg.getFontMetrics();
      int lineheight = fm.getHeight();
      int margin = 0;
      int y = lineheight;
      int startTab = 0;
      String lastLine = "";
      int pos = 0, block = 0;
      String strFullBlock;

      int bytesToWrite = m_doc.getLength();
      boolean endOfDoc;
      // Text after the last newline of a block carries into the next block. A block shorter than
      // 4096 marks the end, so a document whose length is a multiple of 4096 ends with one read of
      // zero characters.
      do {
        block = Math.min (bytesToWrite, BUFFER_SIZE);

        String doc = m_doc.getText(pos, block);
        int length = doc.length(); 
        pos += length;
        bytesToWrite -= length;
        
        endOfDoc = ( length < BUFFER_SIZE) ? true : false; 

        strFullBlock = lastLine + doc;

        int crlf = 0;
        while ((crlf = strFullBlock.indexOf((int)'\n')) >= 0) {
          // A line longer than 100 characters is cut. With the newline at index 150, the first 100
          // characters are printed and the rest, newline included, stays for the next pass.
          int len = Math.min (crlf, MAX_CHARS);
          lastLine = strFullBlock.substring(0, len);
          // skip the newline only when the line ended at it
          strFullBlock = strFullBlock.substring(len == crlf ? len + 1 : len);

          drawTabbedString( m_pg, fm, lastLine, margin, y );

          y += lineheight;
          // Lines go on the page while y stays below the page height minus two line heights; a new
          // page starts one line down.
          if ( y >= pageHeight - 2 * lineheight) { // start a new page
            m_pg.dispose();
            m_pg = m_prnJob.getGraphics();
	      m_pg.setFont(plainFont);
            y = lineheight;  // new page started
          }
        }
        lastLine = strFullBlock;
        if( endOfDoc ) {
          // At the end, any remainder without a newline is printed in 100-character pieces,
          // followed by the last piece.
          while (lastLine.length() > MAX_CHARS) {
            drawTabbedString( m_pg, fm, lastLine.substring(0, MAX_CHARS), margin, y );
            lastLine = lastLine.substring(MAX_CHARS);
            y += lineheight;
            if ( y >= pageHeight - 2 * lineheight) { // start a new page
              m_pg.dispose();
              m_pg = m_prnJob.getGraphics();
              m_pg.setFont(plainFont);
              y = lineheight;  // new page started
            }
          }
          // just print what is left in the string strFullBlock
          drawTabbedString( m_pg, fm, lastLine, margin, y );
          y += lineheight;
        }
      } while(!endOfDoc);
    }
    catch (Exception e) {
      Utils.err("Print error: " + e.getMessage());
    }
    finally {
      m_pg.dispose();
      m_prnJob.end();
    }
  }

  //println with tabs 
  protected static void drawTabbedString(Graphics g, FontMetrics fm, String s, int x, int y){
	StringTokenizer st = new StringTokenizer(s, "\t");
	while (st.hasMoreTokens()) {
	    String item = st.nextToken();
		g.drawString(item, x,  y);
		// Moves x to the next multiple of 90 past the drawn text: from x 0 with a 20-pixel token,
		// (20/90 + 1) * 90 gives 90. Consecutive tabs form no empty tokens, so together they
		// advance only one stop.
		x = (x + fm.stringWidth(item)) / TAB_SIZE_PIXELS + 1;
		x = x * TAB_SIZE_PIXELS;
	}
  }
}
