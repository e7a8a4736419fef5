/*
 * Parses command-line arguments into a map from each option name to every value given for it. The
 * constructor walks the array once and fills the map. getParameterValue returns the first value
 * stored under a name. getDbParas passes the value of the DBPara option to SetupTool for decoding,
 * and shows an error dialog against the optional parent component when that option is missing or
 * cannot be decoded.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.setup.SetupTool;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

public class ArgumentTokenizer extends HashMap<String, Vector<String>>
{
	private String[] originArgs;
	private Component parentComponent;
	
	public static final String ARG_DBPARA    = "DBPara";
	public static final String ARG_ORBHOST = "ORBInitialHost";
	public static final String ARG_ORBPORT = "ORBInitialPort";
	
	/**
	 * A null array leaves the map empty, and getOriginArgs then returns null.
	 */
	public ArgumentTokenizer(String[] args) {
		if (args == null)
			return;
		originArgs = args;
		initial();
	}
	
	/**
	 * parentComponent is set only after parsing has finished, so it affects only later error
	 * dialogs.
	 */
	public ArgumentTokenizer(Component parentComponent, String[] args) {
		this(args);
		this.parentComponent = parentComponent;
	}
	
	public String[] getOriginArgs() {
		return originArgs;
	}
	
	private void initial() 
	{
		for (int i=0; i<originArgs.length; i++) 
		{
	        // Every argument must be non-empty, since its first character is read. Arguments
	        // without a prefix are only picked up as the value of the option before them.
	        // "/x" is an option only where "/" does not start an absolute path.
	        if (originArgs[i].charAt(0) == '-'  || (originArgs[i].charAt(0) == '/' && File.separatorChar == '\\')  || originArgs[i].charAt(0) == '\\') 
	        {
	        	// Only the single prefix character is dropped, so "-DBPara" and "\DBPara" both
	        	// land under the key "DBPara".
	        	String key = originArgs[i].substring(1);
	        	String value = "";
	            // A following option, or no following argument at all, gives the empty value; for
	            // example "-a -b x" yields a=[""] and b=["x"].
	            if (i+1 < originArgs.length) {
	            	value = originArgs[i+1];
	            	if (value.charAt(0) == '-'  || (value.charAt(0) == '/' && File.separatorChar == '\\')  || value.charAt(0) == '\\')
	            		value = "";
	            }
	            
	            // Repeating a name appends to its list in order instead of replacing the earlier
	            // value.
	            Vector<String> vtValues = this.get(key);
                if (vtValues == null) {
                    vtValues = new Vector<String>();
                }                
                vtValues.add(value);                
                this.put(key, vtValues);
            }
        }
	}

	/**
	 * Returns null for an unknown name; for a repeated name only the first value counts.
	 */
	public String getParameterValue(Object key) 
	{
		String value = null;
		Vector<String> vtValues = super.get(key);
		if (vtValues != null)
			value = vtValues.get(0);
		
		return value;
	}

	public HashMap<String, String> getDbParas() 
	{
		String value = getParameterValue(ARG_DBPARA);
		if (value == null) {
			UIMessage.showErrorMsg(parentComponent, Language.MsgSystem_DB1);
			return null;
		}
		
		HashMap<String, String> hmDbParas = SetupTool.decodeParameter(value);
		if (hmDbParas == null) {
			UIMessage.showErrorMsg(parentComponent, Language.MsgSystem_DB1);
			return null;
		}
		
		return hmDbParas;		
	}
}
