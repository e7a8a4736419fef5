/*
 * Holds the screen bounds of the browser's windows and dialogs, loaded from and saved to
 * browser.config. The constructor sets built-in defaults, then overrides each rectangle whose key
 * appears under the "browser" keyword, if the file exists and parses. Getters and setters let
 * windows read and update their bounds. saveConfig writes all eight rectangles back as
 * "x,y,width,height" strings. stringToRect and atoi parse the loaded values, and rectToString
 * formats them for saving.
 */
package com.adventnet.snmp.ui;

import com.adventnet.utils.DumpConfig;
import com.adventnet.utils.ParseConfig;
import com.adventnet.utils.ParseHolder;

import java.awt.Rectangle;
import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;

class BrowserProperty
{
  /**
   * Each rectangle starts at a default set in the constructor. A loaded value replaces it, or sets
   * it to null if that value does not parse.
   */
  private Rectangle mibPos, mbsettingsPos,  describePos, tablePos,
    debugPos,  trapPos,  helpPos, adlgPos;
  private boolean firstTime  = true;
  /**
   * A relative name, so it resolves against the process's working directory.
   */
  private final String BROWSER_CONFIG_FILE = "browser.config";
  /**
   * The only section read and written. Loading takes the first Hashtable in this keyword's vector.
   */
  String [] keyWords = {
        "browser"
  };
    

  public BrowserProperty() {
    mibPos = new Rectangle(200,285,630,195);
    tablePos = new Rectangle(50,100,700,400);

    mbsettingsPos = new Rectangle(50,100,700,400);

    describePos = new Rectangle(150,125,500,350);
    debugPos = new Rectangle(50,100,500,500);
    trapPos = new Rectangle(50,100,700,400);
    adlgPos = new Rectangle(50,100,775,600);

    helpPos = new Rectangle(100,50,600,500);

    // A missing file or a failed parse keeps the defaults. An exception during loading is
    // swallowed, keeping whatever was set before it.
    try {
      File file=new File(BROWSER_CONFIG_FILE);
      if (!file.exists()) { //use the default value
        return;
      }
      ParseConfig parseConfig=new ParseConfig(file.getAbsolutePath(),keyWords);
      if (!parseConfig.isInited()) { //use the default value if could not load the config
        return;
      }
      Hashtable propSettings=(Hashtable)parseConfig.getKeyWordVector(keyWords[0]).firstElement();
      if (propSettings!=null) {
        this.setupBrowserProperties(propSettings);
      }
    } catch (Exception ex) {
    }
  }
    
//---------- Private Methods ------------
  //Function to convert string to integer
  private int atoi(String str) throws NumberFormatException
  {
    // Parses an optional sign and decimal digits, allowing Unicode space characters (not tabs)
    // around them; " -42 " gives -42. Empty or all-space input, or any other character after the
    // digits, throws NumberFormatException. A lone sign with no digits returns 0.
    int result=0;
    int counter=0;

    //Skip the spaces
    while(counter< str.length()&& Character.isSpaceChar(str.charAt(counter)))
    {
      counter++;
    }

    if(counter == str.length())
      throw new NumberFormatException(" No Digits ");

    int sign=1;

    if(str.charAt(counter) == '-' || str.charAt(counter) == '+')
    {
      if(str.charAt(counter) == '-')
        sign = -1;
      counter++;
    }
    while(counter <str.length() && Character.isDigit(str.charAt(counter)))
    {
      // Builds the value left to right: "42" gives 4, then 10*4+2 = 42.
      result = 10*result + (str.charAt(counter++) - '0');
    }

    while(counter <str.length() && Character.isSpaceChar(str.charAt(counter)))
    counter++;

    if(counter < str.length())
      throw new NumberFormatException(" No Digits ");

    return result*sign;
  }

//------------ Getter methods ----------------
  Rectangle getAddUserDialPos () { return adlgPos;}
  Rectangle getDebugWinPos () { return debugPos;}
  Rectangle getDescribeWinPos () { return describePos;}
  Rectangle getHelpWinPos () { return helpPos;}
  Rectangle getMbSettingsWinPos () { return mbsettingsPos;}
  Rectangle getMibDialPos () { return mibPos;}
  Rectangle getTableWinPos () { return tablePos;}
  Rectangle getTrapWinPos () { return trapPos;}

  /**
   * The inverse of stringToRect: Rectangle(50,100,700,400) becomes "50,100,700,400".
   */
  private String rectToString(Rectangle rect)
  {
    String x=new Integer(rect.x).toString();
    String y=new Integer(rect.y).toString();
    String width=new Integer(rect.width).toString();
    String height=new Integer(rect.height).toString();
    return (new StringBuffer(String.valueOf(x))).append(",").append(y).append(",").append(width).append(",").append(height).toString();
  }

  /**
   * Stores each rectangle under a fixed key that must match a key read in setupBrowserProperties;
   * the add-user dialog uses "V3SettingsPos". The table, file name, keyword and firstTime argument
   * are all handed to the DumpConfig constructor.
   */
  void saveConfig(boolean firstTime)
  {
    Hashtable keyWordHash = new Hashtable();
    Hashtable hashKeyWord = null;
    ParseHolder newProperty=new ParseHolder("MibDialPos",rectToString(mibPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("TablePos",rectToString(tablePos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("MbSettingsWinPos",rectToString(mbsettingsPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("DescribeWinPos",rectToString(describePos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("DebugWinPos",rectToString(debugPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("HelpWinPos",rectToString(helpPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("TrapWinPos",rectToString(trapPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    newProperty=new ParseHolder("V3SettingsPos",rectToString(adlgPos)); // NOI18N
    keyWordHash.put(newProperty.propertyName,newProperty);

    DumpConfig toFilter=new  DumpConfig(keyWordHash,null,null,BROWSER_CONFIG_FILE,keyWords,firstTime);
  }

  void setAddUserDialPos (Rectangle adlgPos) { this.adlgPos = adlgPos;}
  void setDebugWinPos (Rectangle debugPos) { this.debugPos = debugPos;}
  void setDescribeWinPos (Rectangle describePos) { this.describePos = describePos;}
  void setHelpWinPos (Rectangle helpPos) { this.helpPos = helpPos;}
  void setMbSettingsWinPos (Rectangle mbsettingsPos) { this.mbsettingsPos = mbsettingsPos;}
  void setMibDialPos (Rectangle mibPos) { this.mibPos = mibPos;}
  void setTableWinPos (Rectangle tablePos) { this.tablePos = tablePos;}
  void setTrapWinPos (Rectangle trapPos) { this.trapPos = trapPos;}

  /**
   * A key absent from the table leaves its rectangle unchanged. A present key whose value fails to
   * parse sets that rectangle to null, because stringToRect returns null.
   */
  private void setupBrowserProperties(Hashtable hashKeyWord) {
    ParseHolder newProperty=(ParseHolder)hashKeyWord.get("MibDialPos");
    if (newProperty!=null) {
      mibPos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("TablePos");
    if (newProperty!=null) {
      tablePos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("MbSettingsWinPos");
    if (newProperty!=null) {
      mbsettingsPos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("DescribeWinPos");
    if (newProperty!=null) {
      describePos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("DebugWinPos");
    if (newProperty!=null) {
      debugPos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("HelpWinPos");
    if (newProperty!=null) {
      helpPos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("TrapWinPos");
    if (newProperty!=null) {
      trapPos=stringToRect(newProperty.propertyValue);
    }
    newProperty=(ParseHolder)hashKeyWord.get("V3SettingsPos");
    if (newProperty!=null) {
      adlgPos=stringToRect(newProperty.propertyValue);
    }
  }

  /**
   * Needs exactly four comma-separated integers; any other count, or a token that atoi rejects,
   * yields null. "10, 20,300,200" gives Rectangle(10,20,300,200), since atoi skips the space.
   */
  private Rectangle stringToRect(String str)
  {
    StringTokenizer st=new StringTokenizer(str,","); // NOI18N
    int i=0;
    int x=0,y=0;
    int width=1,height=1;
        
    // Now get values of the keyword
    i=0;
    int noToks=st.countTokens();
    if (noToks<4 || noToks>4) return null;
    try {
      for (i=0;i<noToks;i++) {
        switch(i) {
        case 0:
          x=atoi(st.nextToken());
          break;
        case 1:
          y=atoi(st.nextToken());
          break;
        case 2:
          width=atoi(st.nextToken());
          break;
        case 3:
          height=atoi(st.nextToken());
          break;
        default:
          return null;
        }
      }
      return new Rectangle(x,y,width,height);
    } catch(NumberFormatException e) {
    }
    return null;
  }
}
