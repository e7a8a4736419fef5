/*
 * Writes a Swing text document to a file on its own thread, copying it in blocks of at most 4096
 * characters. The writer is closed even when a read or write fails, and failures are reported
 * through Utils.err.
 */
package com.adventnet.snmp.ui;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import javax.swing.text.Document;

class TextWriter extends Thread {
  File m_fOutput;
  Document m_doc;
  static final int BUFFER_SIZE = 4096;

  public TextWriter(File f, Document doc){
    setPriority(Thread.MAX_PRIORITY);
    m_fOutput = f;
    m_doc = doc;
  }

  public void run() {
    try {
      Thread.sleep(100);
      Writer fw = new FileWriter(m_fOutput);
      try {
      int pos = 0, block = 0;
      int bytesToWrite = m_doc.getLength();
      // An empty document skips the loop and leaves an empty file.
      while (bytesToWrite > 0) {
        block = Math.min (bytesToWrite, BUFFER_SIZE);
        String doc = m_doc.getText(pos, block);
        int length = doc.length(); 
        pos += length;
        bytesToWrite -= length;
        fw.write(doc, 0, length);
      }
      } finally {
        fw.close();
      }
    }
    catch (Exception e) {
      Utils.err("Write error: " + e.getMessage());
    }
  }
}
