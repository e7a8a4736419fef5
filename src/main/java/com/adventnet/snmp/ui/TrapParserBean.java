package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ParsedTrapEvent;
import com.adventnet.snmp.beans.Parsers;
import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.beans.TrapParserListener;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.SASClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The <code>TrapParserBean</code> manages the loading of the parsers from parser files
 * or MIB files given as input.
 * It also parses the received traps and fires the resulting
 * <code>ParsedTrapEvent</code> to the registered listeners.
 * 
 * @see com.adventnet.snmp.beans.SnmpTrapReceiver
 * @see com.adventnet.snmp.mibs.MibOperations
 * @see com.adventnet.snmp.beans.TrapEvent
 * @see com.adventnet.snmp.beans.ParsedTrapEvent
 * @see com.adventnet.snmp.beans.TrapParserListener
 */
public class TrapParserBean 
{
	Applet applet = null;
	
	Vector trapParsers = new Vector();
	Vector eventListeners = new Vector();
	/**
	 * parserNameVec and parserPropVec are used as parallel lists: entry i of each belongs to the
	 * same parser, and delete removes both at the same index.
	 */
	Vector parserNameVec = new Vector();
	Vector parserPropVec = new Vector();
	Properties currentParserVal = null;
	String currentName = "newParser";
	
	private String fileName = "";
	private int currentParserIndex = 0;
	private Vector editorVec = null;
	
	// values for trapparser.
	String enterprise = "";
	int GT = -1;
	int ST = 0;
	int severity = 6;
	String textDefn = "$*";
	String entityDefn = "$Source";
	String categoryDefn = "$Community";
	String nodeDefn = "$Source";
	String sourceDefn = "$Source";
	String helpDefn = "$GenericType-$SpecificType.html";
	String domainDefn = "";
	String networkDefn = "";
	String customOIDDefn = "";
	String agentDefn = "";
	
	boolean loading = false;
	
	MibOperations mibOps = null;
	
	/* 
	 * Constructor for the TrapParserBean class
	 */
	public TrapParserBean() 
	{
		// A null applet selects local file access in loadParsers and fileWrite.
		this(null);
	}
	
    /*
     * Constructor for the TrapParserBean class
	 * @param applet Applet object, which should be passed when 
	 * the system is run as Java Applet
     */
	public TrapParserBean(Applet applet) 
	{
		this.applet = applet;
	}//end of constructor
    
    
	/*
     * Add a listener for listening to the trap parser events
     * @param listener the TrapParserListener object
     */
	public synchronized void addParserListener(TrapParserListener listener) 
	{
		eventListeners.addElement(listener);
	}//end of addParserListener
	
	/**
	 * True when both arrays have at least level arcs and their first level arcs are equal; a level
	 * of 0 always gives true.
	 */
	private boolean compare(int[] suboid,int[] superoid,int level) 
	{
		boolean ret = true;
		int subl = suboid.length;
		int superl = superoid.length;
		if((subl < level) || (superl < level)) 
		{
			ret =  false;
		}
		else 
		{
			for(int i=0;i<level;i++) 
			{
				if(suboid[i] != superoid[i]) 
				{
					ret = false;
					break;
				}//end of if
			}//end of for
		}//end of else
		return ret;
	}//end of compare
	
	
	/* 
     * Create a trap parser corresponding to a String name 
     * and MibNode object
     * @param s The String object
     * @param node The MibNode object
     * @return returns a TrapParser object
	*/
	TrapParser createParser(String s,MibNode node) 
	{
		
		if(node == null) return null;
		
		TrapParser t = new TrapParser();
		t.setParserName(s);
		t.setGenericType("6");
		
		int[] oid = node.getOID();
		int l = oid.length-1;
		// The last arc is the specific type and the rest is the enterprise; a 0 before the last
		// arc is also dropped, so .1.3.6.1.4.1.9.0.1 gives enterprise .1.3.6.1.4.1.9 and specific
		// type 1. The OID needs at least two arcs.
		if(oid[oid.length-2] == 0) l = oid.length -2;
		String str = "";
			
		for(int i=0;i<l;i++) 
		{
			str = str + "."+oid[i];
		}//end of for
		t.setEnterpriseOID(str);
		t.setSpecificType(String.valueOf(oid[oid.length-1]));
		if(node.getDescription() != null) 
		{
			t.setMessage(node.getDescription()+"  "+ t.getMessage());
		}//end of if
		
		return t;
	}//end of createParser
    
    /* 
     * Create a trap parser corresponding to a String name 
     * and MibTrap object
     * @param s The String object
     * @param trap The MibTrap object
     * @return returns a TrapParser object
     */
	TrapParser createParser(String s,MibTrap trap) 
	{
		
		if(trap == null) return null;
		
		TrapParser t = new TrapParser();
		
		t.setParserName(s);
		if(trap.getEnterprise() != null) 
		{
			t.setEnterpriseOID(trap.getEnterprise().toString());
		}
		else 
		{
			t.setEnterpriseOID(trap.getEnterpriseString());
		}//end of if
		
		t.setGenericType("6");
		t.setSpecificType("0");
		
		String enterprise = t.getEnterpriseOID();
		
		if(enterprise != null) 
		{
			// Traps defined under the snmp group are the standard generic traps, so their value is
			// the generic type; any other enterprise keeps generic type 6 and takes the value as
			// specific type.
			if(enterprise.equals("snmp") || enterprise.equals("11") || enterprise.equals(".1.3.6.1.2.1.11"))
			{
				t.setGenericType(String.valueOf(trap.getValue()));
			}
			else 
			{
					t.setSpecificType(String.valueOf(trap.getValue()));
			}//end of else
		}
		
		t.setMessage(trap.getDescription()+"  "+t.getMessage());
		
		return t;
	}//end of createParser
	
	protected void fileWrite(String fileName) 
	{
		try 
		{
			StringBuffer str = new StringBuffer(); 
			str.append("#\n#@(#)"+fileName+"\n#\n");
			str.append("# This file was generated by AdventNet Snmp  \n#\n\n");
			Properties p = null;
			for(int i=0;i<parserPropVec.size();i++) 
			{
				p = (Properties)parserPropVec.elementAt(i);
				ByteArrayOutputStream temp = new ByteArrayOutputStream();
				p.save(temp, "");
				// Each parser is written as a brace-enclosed block with the closing brace on its
				// own line, the form loadParsers reads back; the # header lines sit outside any
				// block and are ignored on load.
				str.append("\n{\n"+temp.toString()+"}\n\n");
			}//end of for
			// Without an applet the file is written locally; with one it goes through SASClient.
			if(applet == null) 
			{
				FileOutputStream fs = new FileOutputStream(new File(fileName));
				DataOutputStream fdos = new DataOutputStream(fs);
				fdos.writeBytes(str.toString());
				fdos.close();
			}
			else 
			{
				SASClient sc = new SASClient(applet,true);
				if(sc != null)
				{
					sc.saveFile(fileName,str.toString().getBytes());
				} else
				{
					loading = false;
					JOptionPane.showMessageDialog(null, "SAS server not connected", "Warning Message", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}//end of else
			// A successful save also marks the bean as loaded.
			loading = true;
		}//end of try
		catch(Exception e) 
		{
			System.out.println("File Not found : "+fileName);
			loading = false;
		}//end of catch
		
	}//end of filewrite
	
	
	private void fireEvent(ParsedTrapEvent e) 
	{
		Vector v = null;
		synchronized (this) 
		{
			if (eventListeners == null) return; 
			// The list is copied under the lock so listeners may add or remove listeners while
			// being called; the calls run outside the lock on the caller's thread.
			v = (Vector) eventListeners.clone();
		}//end of synchronized
		for (int i = 0; i < v.size(); i++) 
		{
			TrapParserListener target = (TrapParserListener)v.elementAt(i);
			target.eventParsed(e);
		}//end of for
	}//end of fireEvent
	
	private void formProperty(Properties p) 
	{
		// Properties.load skips leading whitespace and accepts whitespace as a key/value
		// separator, so the indented keys and the "agentAddressDefn value" line still load.
		// Loading into p overwrites keys already there and leaves the others.
		String str = " \nenterprise = "+enterprise+"\n GT = "+GT+"\n ST = "+ST+"\nseverity = "+severity+"\ntextDefn = "+textDefn+"\nentityDefn = "+entityDefn+"\n categoryDefn = "+categoryDefn+"\n nodeDefn = "+nodeDefn+"\nname = "+currentName+"\nsourceDefn = "+sourceDefn+"\nnetworkDefn = "+networkDefn+"\ndomainDefn = "+domainDefn+"\nhelpDefn = "+helpDefn+"\ncustomMatchDefn ="+customOIDDefn+"\nagentAddressDefn "+agentDefn+"\n\n";
		try 
		{
			p.load(new ByteArrayInputStream(str.getBytes()));
		} 
		catch(IOException e) 
		{
			System.out.println("Error in String inputStream");
		}//end of catch
	}//end of formProperty
	
	/*
   * Gets the current parser information as a Vector.
	 * The first element contains the parser file name,
	 * the second element contains the Vector of all parser names. 
	 * The third element contains the currently selected parser contents.
   */
	public Object getEditParser() 
	{
		try 
		{
			// With no parsers, elementAt throws and the caught exception leaves editorVec emptied,
			// or null if it was never built.
			if(editorVec != null) 
			{
				editorVec.removeAllElements();
			}//end of if
			// An out-of-range index, such as one left by a select, falls back to the first parser.
			if(currentParserIndex >= parserPropVec.size()) currentParserIndex = 0;
			currentParserVal = (Properties)parserPropVec.elementAt(currentParserIndex);
			// setProperties reads p into the fields, then formProperty writes every field back;
			// the fields are not reset between parsers, so a key missing from this parser picks up
			// the value left by the previously read one.
			setProperties(currentParserVal);
			formProperty(currentParserVal);
			editorVec = new Vector();
			editorVec.addElement(fileName);
			editorVec.addElement(parserNameVec);
			editorVec.addElement(getParserContentsVec(currentParserVal));
		}//end of try
		catch (ArrayIndexOutOfBoundsException ex) 
		{
		}//end of catch 
		return editorVec;
	}//end of getEditParser       
  

	/*
   * Gets the file name from which the trap parsers 
	 * are loaded.
   */
	public String getFileName() 
	{
		return fileName;
	}//end of getFileName
	
	/*
	 * Returns the <code>MibOperations</code> object set for this bean.
	 */
	public MibOperations getMibOperations() 
	{
		return mibOps;
	}//end of getMibOperations
	
	/**
	 * Returns alternating display label and value for each key, in the property table's
	 * enumeration order.
	 */
	private Vector getParserContentsVec(Properties p) 
	{
		Vector vec = new Vector();
		Enumeration e = p.propertyNames();
		while(e.hasMoreElements()) 
		{
			try 
			{
				String temp = (String)e.nextElement();
				String temp2 = (String)p.get(temp);
				if(temp.equals("name")) 
				{
					vec.addElement("Name");
				}
				else if(temp.equals("enterprise")) 
				{
					vec.addElement("Enterprise");
				}
				else if(temp.equals("GT")) 
				{
					vec.addElement("Generic Type");
				}
				else if(temp.equals("ST")) 
				{
					vec.addElement("Specific Type");
				}
				else if(temp.equals("severity")) 
				{
					vec.addElement("Severity");
				}
				else if(temp.equals("textDefn")) 
				{
					vec.addElement("TextDefn");
				}
				else if(temp.equals("entityDefn")) 
				{
					vec.addElement("EntityDefn");
				}
				else if(temp.equals("categoryDefn")) 
				{
					vec.addElement("CategoryDefn");
				}
				else if(temp.equals("domainDefn")) 
				{
					vec.addElement("DomainDefn");
				}
				else if(temp.equals("networkDefn")) 
				{
					vec.addElement("NetworkDefn");
				}
				else if(temp.equals("nodeDefn")) 
				{
					vec.addElement("NodeDefn");
				}
				else if(temp.equals("sourceDefn")) 
				{
					vec.addElement("SourceDefn");
				}
				else if(temp.equals("helpDefn")) 
				{
					vec.addElement("HelpDefn");
				}
				else if(temp.equals("customMatchDefn")) 
				{
					vec.addElement("CustomMatchDefn");
				}
				else if(temp.equals("agentAddressDefn")) 
				{
					vec.addElement("AgentAddressDefn");
				}
				if(temp2 == null) 
				{
					vec.addElement("");
				}
				else 
				{
					vec.addElement(temp2);
				}//end of else
			}//end of try
			catch (java.lang.NumberFormatException ex) 
			{
				System.out.println("Invalid value for trap parser definition:" + ex);
			}//end of catch
		}//end of while
		
		return vec;
	}//end of getParserContentsVec
	
	/*
   * Gets the currently loaded parser names as
	 * an array of String objects.
   */
	public String[] getParserName() 
	{
		String[] strvec = null;
		
		if(parserNameVec != null && parserNameVec.size() > 0)
		{
			strvec = new String[parserNameVec.size()];
			for(int i=0;i<parserNameVec.size();i++)
			{
				strvec[i] = (String)parserNameVec.elementAt(i);
			}//end of for loop
			
		}//end of if parserNameVec
		return strvec;
	}//end of getParserName

	/*
   * Checks if the parsers have been loaded or not
   */
	public boolean isParserLoaded() 
	{
		return loading;
	}//end of isParserLoaded

	/*
   * Load all the currently defined trap definitions from the loaded MIB files. 
   * Trap parsers are created for these traps. The contents can be 
	 * edited later through <code>setEditParser()</code>.
	 * This method is not required to be called by the user. Call 
	 * <code>setFileName()</code> with the MIB file name to
	 * load the defined traps.
   */
	public void loadDefinedTraps() 
	{
		// Without MibOperations there is nothing to load.
		if(mibOps == null) return;
		try 
		{
			Enumeration e = mibOps.getMibModules();
			while(e.hasMoreElements()) 
			{
				MibModule module = (MibModule)e.nextElement();
				loadTrapsFromModule(module);
			}//end of while
		}//end of try
		catch(Exception ex) 
		{
			loading = false;
			System.out.println("Error Reading MIB File:"+ex);
		}//end of catch
	}//end of loadDefinedTraps   
        

	/*
   * Loads the parsers contained in the given file.
	 * The file is looked up as a class resource first. If that fails, it is 
	 * read from the local file system, or, when running as an applet, 
	 * fetched from the host the applet was loaded from.
	 * Or call <code>setFileName()</code> with the 
	 * file name for loading the parsers.
   */
	public boolean loadParsers(String file) 
	{
		loading = true;
		
		String line = null;
		InputStream is = null; 
		BufferedReader bfr = null;
        
		parserPropVec.removeAllElements();
		parserNameVec.removeAllElements();
		try 
		{
			if (file == null || file.trim().equals("")) 
			{
				loading = false;
				return false;
			}
			// getResource returns null for a missing resource, and the resulting
			// NullPointerException is what moves on to the file or URL fallbacks.
			try 
			{
				is = this.getClass().getResource(file).openStream();
			} 
			catch(Exception e) 
			{
				if(applet == null) 
				{
					is = new FileInputStream(file);
				}
				else 
				{
					// URLs are tried in order: code base protocol, then document base protocol,
					// then under /SASusers/, then relative to the document base under SASusers/;
					// the first that opens wins.
					try 
					{
						is = new URL(applet.getCodeBase().getProtocol(),applet.getDocumentBase().getHost(),applet.getDocumentBase().getPort(),"/"+file).openStream();
					}
					catch(Exception ex) 
					{
						try 
						{
							is = new URL(applet.getDocumentBase().getProtocol(),applet.getDocumentBase().getHost(),applet.getDocumentBase().getPort(),"/"+file).openStream();
						}
						catch(Exception es) 
						{
							try 
							{
								is = new URL(applet.getDocumentBase().getProtocol(),applet.getDocumentBase().getHost(),applet.getDocumentBase().getPort(),"/SASusers/"+file).openStream();
							}
							catch(Exception e2) 
							{
								try 
								{
									is = new URL(applet.getDocumentBase()+"SASusers/"+file).openStream();
								}
								catch(Exception e3)
								{
									loading = false;
									System.err.println("Parser file not found : "+file);
									return false;
								}//end of catch
							}//end of catch
						}//end of catch
					}//end of catch
                    
				}//end of else applet==null
			}//end of catch
            
			bfr = new BufferedReader(new InputStreamReader(is));
		}// end of try
		catch(Exception ex) 
		{
			loading = false;
			System.err.println("Parser file not found : "+file);
			return false;
		}//end of try
		try 
		{
			line = bfr.readLine();
			while (line != null)
			{
				// Only a line that trims to "{" opens a block; readParser then reads up to a line
				// that is exactly "}", untrimmed.
				if(line.trim().equals("{")) 
				{
					TrapParser t = readParser(bfr,parserNameVec);
					t.setValues();
				}//end of if
				line = bfr.readLine();
			}//end of while
		}//end of try
		catch (Exception e) 
		{
			System.err.println("Error Reading File. "+e.getMessage());
			loading = false;
			return false;
		}//end of catch
		finally
		{
			try
			{
				bfr.close();
			}
			catch(IOException ce)
			{
			}//end of catch
		}//end of finally
		return true;
	}// end of LoadParsers
    
        
	/*
   	 * Loads the parsers corresponding to the MIB file name
 	 * given as input.
	 */
	public void loadParsersFromMib(String mibFileName) 
	{
		
		loading = true;
		try 
		{
			if (mibFileName == null || mibFileName.trim().equals("")) 
			{
				// Returns with loading still true.
				return;
			}
			
			// The argument may list several MIB files separated by spaces, each loaded in turn.
			StringTokenizer mibToker = new StringTokenizer(mibFileName, " ");
			int len = mibToker.countTokens();
                    
			MibModule mb = null;
			for (int i = 0; i < len; i++) 
			{
				String mibStr = mibToker.nextToken();
				if(mibOps == null) 
				{
					mibOps = new MibOperations();
				}
				if(applet != null)
				{
					mibOps.loadMibModules(applet,mibStr);
					Enumeration modules = mibOps.getMibModules();
					while(modules.hasMoreElements()) 
					{
						mb = (MibModule)modules.nextElement();
						// All loaded modules are scanned, so any module whose file name contains
						// this token has its traps loaded, including ones loaded earlier; repeated
						// traps are skipped by name in loadTrapsFromModule, notifications are not.
						if(mb.getFileName().trim().indexOf(mibStr.trim()) != -1) 
						{
							loadTrapsFromModule(mb);
						}
					}
				}
				else
				{
					mb = mibOps.loadMibModule(mibStr);
					loadTrapsFromModule(mb);
				}
			}//end of for loop  
		}//end of try
		catch(Exception e) 
		{
			loading = false;
			System.out.println("Error Reading MIB File:"+e);
		}//end of catch
            
	}//end of loadParsersFromMib
    
	private void loadTrapsFromModule(MibModule mb) 
	{
		if(mb != null) 
		{
			Enumeration trapEnum = mb.getDefinedTraps();
			TrapParser t = null;
			boolean flag = false;
			while(trapEnum.hasMoreElements()) 
			{
				MibTrap trap = (MibTrap)trapEnum.nextElement();
				flag = false;
				for(int n=0;n<parserNameVec.size();n++) 
				{
					// A trap is skipped if a parser built from it has a toString equal to a name
					// already loaded; notifications below are added without this check.
					if((createParser(trap.getName(),trap)).toString().equals(parserNameVec.elementAt(n))) 
					{
						flag = true;
						break;
					}
				}
				if(!flag) 
				{
					t = createParser(trap.getName(),trap);
					parserPropVec.addElement(t.trapParserProperties);
					t.setProperties(t.trapParserProperties, parserNameVec);
					t.ti = this;
				}
			}//end of while
		
			Enumeration notifyEnum = mb.getDefinedNotifications();
			while(notifyEnum.hasMoreElements()) 
			{
				MibNode notifyNode = (MibNode)notifyEnum.nextElement();
				t = createParser(notifyNode.getLabel(),notifyNode);
				parserPropVec.addElement(t.trapParserProperties);
				t.setProperties(t.trapParserProperties, parserNameVec);
				t.ti = this;
			}//end of while
		}//end of if
	}//end of loadTrapsFromModule
	
	/*
   * Loops the list of trap parsers and parses the trap PDU with the first 
	 * parser which matches the criteria. The resulting <code>ParsedTrapEvent</code> 
	 * is fired to the <code>TrapParserListener</code>s listening for the event.
	 * @param te TrapEvent that has to be parsed
	 * @return false if the event carries no trap PDU
	 */
	public boolean parseEvtAndFire(TrapEvent te) 
	{
		SnmpPDU pdu = te.getTrapPDU();
		if(pdu == null ) return false;
		
		String enterprise = pdu.getEnterprise().toString();
		int value = pdu.getTrapType();
		int specificType = pdu.getSpecificType();
		
		// SNMPv2 trap PDU
		if(pdu.getCommand() == -89 && pdu.getVariableBindings() != null && pdu.getVariableBindings().size() > 1)
		{
			// snmpTrapOID.0
			int snmpTrap2OID[] = {1,3,6,1,6,3,1,1,4,1,0};
			
			int[][] genericOIDs = 
			{
				{1,3,6,1,6,3,1,1,5,1}, //coldStart
				{1,3,6,1,6,3,1,1,5,2}, //warmStart
				{1,3,6,1,6,3,1,1,5,3}, //linkDown
				{1,3,6,1,6,3,1,1,5,4}, //linkUp
				{1,3,6,1,6,3,1,1,5,5}, //authenticationFailure
				{1,3,6,1,6,3,1,1,5,6}, //egpNeighborLoss
			};
			
			// The translation applies only when the second binding is snmpTrapOID.0 holding an
			// OID; otherwise the enterprise and types read from the PDU are used unchanged.
			if (compare(pdu.getObjectID(1).toIntArray(),snmpTrap2OID,snmpTrap2OID.length) && (pdu.getVariable(1) instanceof SnmpOID)) 
			{
				boolean isGeneric = false;
				int[] arr = ((SnmpOID)(pdu.getVariable(1))).toIntArray();
				for (int i=0;i<genericOIDs.length;i++) 
				{
					// Only the first ten arcs are compared, so an OID that extends one of these
					// entries is still taken as that standard trap.
					isGeneric = compare(arr,genericOIDs[i],10);
					if(isGeneric) break;
				}//end of loop
				
				if(isGeneric) 
				{
					SnmpVarBind vb = null;
					boolean isEnterprise = false;
					// snmpTrapEnterprise
					int[] ent = {1,3,6,1,6,3,1,1,4,3};
					Vector temp = pdu.getVariableBindings();
					// Starts at index 2 to skip the first two bindings, the second of which was
					// checked above as snmpTrapOID.0; the first snmpTrapEnterprise binding holding
					// an OID wins.
					for(int i=2;i<temp.size();i++) 
					{
						vb = (SnmpVarBind)temp.elementAt(i);
						isEnterprise = compare(vb.getObjectID().toIntArray(), ent, ent.length) && (vb.getVariable() instanceof SnmpOID);
						if(isEnterprise) break;
					}
					if(isEnterprise)
						enterprise = ((SnmpOID)(vb.getVariable())).toString();
					else
						enterprise = ".1.3.6.1.6.3.1.1.5";
					specificType = 0;
					// For a standard SNMPv2 trap the generic type is the last arc minus one, so
					// linkDown .1.3.6.1.6.3.1.1.5.3 gives 2 and coldStart ...5.1 gives 0, the same
					// numbering an SNMPv1 trap carries.
					value = arr[arr.length -1] - 1;
				}//end of if generic
				else if(arr.length >= 2)
				{
					// A non-standard trap OID is split into enterprise and specific type, dropping
					// a 0 just before the last arc, so .1.3.6.1.4.1.9.0.5 and .1.3.6.1.4.1.9.5
					// both give enterprise .1.3.6.1.4.1.9, specific type 5 and generic type 6.
					if(arr[arr.length-2] == 0) 
					{
						arr = new int[arr.length-2];
					}//end of if
					else
					{
						arr = new int[arr.length-1];
					}//end of else
					
					System.arraycopy(((SnmpOID)(pdu.getVariable(1))).toIntArray(), 0, arr, 0, arr.length);
					enterprise = new SnmpOID(arr).toString();
					specificType = ((SnmpOID)(pdu.getVariable(1))).toIntArray()[((SnmpOID)(pdu.getVariable(1))).toIntArray().length-1];
					value = 6; 
				}//end of else not generic
			}//end of if compare
		}//end of if snmpv2
		
		Enumeration e = trapParsers.elements();
		TrapParser parser = null;
		ParsedTrapEvent parsedEvent = new ParsedTrapEvent(te);
		while(e.hasMoreElements()) 
		{
			parser = (TrapParser)e.nextElement();
			boolean get1 = true;
			boolean get2 = true;
			// Each ';'-separated entry is oid:value, and every entry must match some binding with
			// the same OID for get1 to stay true; values compare ignoring case, and "null" matches
			// a binding with no value object.
			if(!parser.customOIDDefn.equals("")) 
			{
				String str = parser.customOIDDefn;
				StringTokenizer st = new StringTokenizer(str,";");
				while(st.hasMoreTokens()) 
				{
					String temp = st.nextToken();
					StringTokenizer stemp = new StringTokenizer(temp,":");
					String oidStr = stemp.nextToken();
					String val = stemp.nextToken();
					boolean stop = false;
					Vector vb = pdu.getVariableBindings();
					for(int i=0; i<vb.size(); i++)
					{
						SnmpVarBind temp1 = (SnmpVarBind)vb.elementAt(i);
						if(oidStr.equals(temp1.getObjectID().toString()))
						{
							Object varObject = temp1.getVariable().getVarObject();
							if(varObject != null && val.equalsIgnoreCase(varObject.toString()))
							{
								stop = true;
								break;
							}
							else if(varObject == null && (val.equals("") || val.equalsIgnoreCase("null")) )
							{
								stop = true;
								break;
							}//end of else
						}//end of if
					}//end of for
					
					if(!stop)
					{
						get1 = false;
						break;
					}//end of if not stop
					
				}//end of while
			}//end of if customOIDefn not equal to ""
			
			// Each ';'-separated entry is host:port; get2 ends true if any entry matches the
			// remote host or agent address together with the remote port or port 0, which accepts
			// any port.
			if(!parser.agentDefn.equals("")) 
			{
				String str = parser.agentDefn;
				StringTokenizer st = new StringTokenizer(str,";");
				while(st.hasMoreTokens()) 
				{
					String temp = st.nextToken();
					StringTokenizer stemp = new StringTokenizer(temp,":");
					String hostStr = stemp.nextToken();
					if(!hostStr.equals(pdu.getRemoteHost()) && !hostStr.equals(pdu.getAgentAddress().getHostAddress())) 
					{
						get2 = false;
						continue;
					}//end of if for host.
					String portStr = stemp.nextToken();
					if(portStr.equals(String.valueOf(pdu.getRemotePort())) || portStr.equals("0")) 
					{
						get2 = true;
						break;
					}//end of if for port.
					get2 = false;
				}//end of while 
			}//end of if agentDefn not "".
			
			if(parser.enterprise != null && (!parser.enterprise.equals("")) && (!enterprise.toString().startsWith(parser.enterprise)))
			{
				// Enterprise matching is a prefix test on the dotted string; a null or empty
				// enterprise accepts any.
				continue;
			}//end of if
			else if(parser.GT != value && parser.GT >= 0)
			{
				// A GT below zero accepts any generic type.
				continue;
			}//end of else if 
			else if(!(parser.GT == value && parser.GT == 6 && parser.ST == specificType)
					&& !(parser.GT == value && parser.GT != 6) && parser.ST > 0) 
			{
				// With a positive ST the parser passes only if its GT equals the trap's generic
				// type and either GT is not 6 or ST equals the specific type; an ST of zero or
				// less sets no condition on the specific type.
				continue;
			}//end of else if
			else if(parser.customOIDDefn.equals("") && parser.agentDefn.equals("") || (get1 && get2))
			{
								
				// Evaluated as (no custom and no agent rules) or (both rule sets passed); a parser
				// that fails here falls through and the loop tries the next one. Parsers.source is
				// set on each match, before parseTrap, to this trap's trimmed lower-case remote
				// host.
				Parsers.source = te.getRemoteHost().toLowerCase().trim();
				parsedEvent = parser.parseTrap(((SnmpTrapReceiver)te.getSource()).getMibOperations(),parsedEvent,pdu);
				// These fields come from the raw PDU and TrapEvent, not from the values derived
				// above for SNMPv2 traps.
				parsedEvent.eoid = te.getEnterprise();
				parsedEvent.specificType = pdu.getSpecificType();
				parsedEvent.trapType = pdu.getTrapType(); 
				parsedEvent.remotePort = te.getRemotePort();
				fireEvent(parsedEvent);
				
				// Only the first matching parser fires; when parsers exist but none matches, no
				// event is fired and the method still returns true.
				break;
			}//end of if 
			
		}//end of while
		
		// With no parsers loaded every trap is parsed by a fresh default TrapParser and fired.
		if(trapParsers.size() == 0) 
		{
			TrapParser t = new TrapParser();
			Parsers.source = te.getRemoteHost().toLowerCase().trim();
			ParsedTrapEvent e1 = t.parseTrap(((SnmpTrapReceiver)te.getSource()).getMibOperations(),parsedEvent,pdu);
			e1.eoid = te.getEnterprise();
			e1.specificType = pdu.getSpecificType();
			e1.trapType = pdu.getTrapType(); 
			e1.remotePort = te.getRemotePort();
			fireEvent(e1);
		}//end of if
		
		return true;
	}//end of parseEvtAndFire
	
	private TrapParser readParser(BufferedReader reader, Vector parserVec) throws IOException 
	{
		String line = null;
		StringBuffer str = new StringBuffer();
		// If the stream ends before a closing brace, the lines read so far still form a parser.
		while((line = reader.readLine()) != null &&
	   			!line.equals("}"))
		{ 
			str.append(line+"\n");
		}//end of while
       
		byte[] bytesArray = new byte[str.length()];
		str.toString().getBytes(0, bytesArray.length, bytesArray, 0);
		ByteArrayInputStream s = new ByteArrayInputStream(bytesArray);
		
		Properties itemProps = new Properties();
		itemProps.load(s);
		parserPropVec.addElement(itemProps);
		
		TrapParser t = new TrapParser();
		t.setProperties(itemProps,parserVec);
		t.ti = this;
		return t;
	}//end of readParser
	
	/*
   * Removes the specified listener that is 
	 * currently listening to the trap parsing event.
   */
	public synchronized void removeParserListener(TrapParserListener listener) 
	{
		eventListeners.removeElement(listener);
	}//end of removeParserListener
	
	/*
   * sets the current parser information as passed in
	 * the parameter to this method. The passed object 
	 * should be a returned by the getEditParser() method. 
  */
	public void setEditParser(Object param) 
	{
		if(param == null) return;
		Properties p = null;
		if(param instanceof String[]) 
		{
			String[] obj = (String[])param;
			// String[] forms are {"select", index} and {"delete", index}; Vector forms are {"add",
			// contents} and {"modify", index, contents}, where contents holds label/value pairs.
			if(obj[0].equals("select")) 
			{
				p = new Properties();
				try 
				{
					// Not range-checked here; getEditParser falls back to 0 for an index past the
					// end.
					currentParserIndex = Integer.parseInt(obj[1]);
				}    
				catch(NumberFormatException nf) 
				{
					System.out.println("error in parsing int");
				}//end of catch
			}//end of if
			else if(obj[0].equals("delete")) 
			{
				try 
				{
					currentParserIndex = Integer.parseInt(obj[1]);
				}
				catch(NumberFormatException nf) 
				{
					return;
				}//end of catch
				// An index out of range throws here.
				parserPropVec.removeElementAt(currentParserIndex);
				parserNameVec.removeElementAt(currentParserIndex);
				p = new Properties();
				if(parserNameVec.size() > 0)
				{
					currentParserIndex = 0;
					currentParserVal = (Properties)parserPropVec.elementAt(currentParserIndex);
					setProperties(currentParserVal);
					formProperty(currentParserVal);
				}
				else
				{
					editorVec = null;
				}//end of else 
			}//end of else if
		}//end of if
		else if(param instanceof Vector) 
		{
			Vector vec = (Vector)param;
			if(((String)vec.elementAt(0)).equals("add")) 
			{
				// Set to the size before setParserContents so a Name entry does not overwrite an
				// existing name; the name is appended afterwards.
				currentParserIndex = parserNameVec.size();
				Properties newProp  = new Properties();
							
				if((Vector)vec.elementAt(1) == null)
				{
					System.out.println("content vector is null");
				}
				setParserContents((Vector)vec.elementAt(1));
				formProperty(newProp);
				parserPropVec.addElement(newProp);
				parserNameVec.addElement(currentName);
			} //end of if
			else if(((String)vec.elementAt(0)).equals("modify")) 
			{
				try 
				{
					// On a bad index the previous one is kept and that parser is replaced.
					currentParserIndex = Integer.parseInt((String)vec.elementAt(1));
				}    
				catch(NumberFormatException nf) 
				{
					System.out.println("error in parsing int");
				}//end of catch
				Properties newProp  = new Properties();
				setParserContents((Vector)vec.elementAt(2));
				formProperty(newProp);
			
				parserPropVec.setElementAt(newProp,currentParserIndex);
			}//end of else if
		}//end of else if vector
	}//end of setEditParser
	
	/*
   * Sets the file name from which the parsers are to be loaded and loads them.
   * @param fileName The fileName from which the parser values are loaded.
   */
	public void setFileName(String fileName) 
	{
		trapParsers.removeAllElements();
		if(parserNameVec == null) 
		{
			parserNameVec = new Vector();
		}
		else
		{
			parserNameVec.removeAllElements();
		}//end of else
		if(parserPropVec == null) 
		{
			parserPropVec = new Vector();
		}
		else 
		{
			parserPropVec.removeAllElements();
		}//end of else
		
		// A .parser file is loaded and then traps from MIBs already in mibOps are added; an empty
		// name loads only those; any other name is taken as a space-separated list of MIB files.
		// Only a .parser name is stored in fileName.
		if(fileName.endsWith(".parser")) 
		{
			this.fileName = fileName;
			loadParsers(fileName);
			loadDefinedTraps();
		}
		else if(fileName.trim().equals(""))
		{
			loadDefinedTraps();
		}
		else 
		{
			loadParsersFromMib(fileName);
		}//end of else
		if(!loading)
		{
			editorVec = null;
			return;
		}//end of if not loading
	}//end of setFileName
	
	/*
	 * Sets the <code>MibOperations</code> object for this bean.
	 */
	public void setMibOperations(MibOperations mibOps) 
	{
		this.mibOps = mibOps;
	}//end of setMibOperations
	
	private void setParserContents(Vector vec) 
	{
		// Entries are read as label/value pairs; labels not listed here are ignored.
		for(int i=0;i<vec.size();i+=2) 
		{
			String temp = (String)vec.elementAt(i);
			String val = (String)vec.elementAt(i+1);
			if(temp.equals("Name")) 
			{
				currentName = val;
				if(currentParserIndex < parserNameVec.size()) 
				{
					parserNameVec.setElementAt(val,currentParserIndex);
				}//end of if
			}
			else if(temp.equals("Enterprise")) 
			{
				enterprise = val;
			}
			else if(temp.equals("Generic Type")) 
			{
				// An unparsable generic type becomes -1 and an unparsable specific type 0, the
				// values the fields start with.
				try 
				{
					GT = Integer.parseInt(val);
				} 
				catch(NumberFormatException e) 
				{
					GT = -1;
				}//end of catch
			}
			else if(temp.equals("Specific Type")) 
			{
				try 
				{
					ST = Integer.parseInt(val);
				} 
				catch(NumberFormatException e) 
				{
					ST = 0;
				}//end of catch
			}
			else if(temp.equals("Severity")) 
			{
				severity = ParsedTrapEvent.severityInt(val);
			}
			else if(temp.equals("TextDefn")) 
			{
				textDefn = val;
			}
			else if(temp.equals("EntityDefn")) 
			{
				entityDefn = val;
			}
			else if(temp.equals("CategoryDefn")) 
			{
				categoryDefn = val;
			}
			else if(temp.equals("DomainDefn")) 
			{
				domainDefn = val;
			}
			else if(temp.equals("NetworkDefn")) 
			{
				networkDefn = val;
			}
			else if(temp.equals("NodeDefn")) 
			{
				nodeDefn = val;
			}
			else if(temp.equals("SourceDefn")) 
			{
				sourceDefn = val;
			}
			else if(temp.equals("HelpDefn")) 
			{
				helpDefn = val;
			}
			else if(temp.equals("Custom Match")) 
			{
				customOIDDefn = val;
			}
			else if(temp.equals("AgentAddress")) 
			{
				agentDefn = val;
			}
		}//end of for loop
	}//end of setParserContents
        
	
	/*
   * This method does nothing.
	 *
   * @param parserName Unused.
   */
	public void setParserName(String[] parserName) 
	{
	}//end of setParserName
	
	private void setProperties(Properties p) 
	{
		Enumeration e = p.propertyNames();
		while(e.hasMoreElements()) 
		{
			try 
			{
				String temp = (String)e.nextElement();
				String temp2 = (String)p.get(temp);
				if(temp.equals("name")) 
				{
					currentName = temp2;
				}
				else if(temp.equals("enterprise")) 
				{
					enterprise = temp2;
				}
				else if(temp.equals("GT")) 
				{
					// Unparsable numbers fall back to the field defaults: GT -1, ST 0, severity 6.
					try 
					{
						GT = Integer.parseInt(temp2);
					} 
					catch(NumberFormatException ex) 
					{
						GT = -1;
					}//end of catch
				}
				else if(temp.equals("ST")) 
				{
					try 
					{
						ST = Integer.parseInt(temp2);
					} 
					catch(NumberFormatException ex) 
					{
						ST = 0;
					}//end of catch
				}
				else if(temp.equals("severity")) 
				{
					try 
					{
						severity = Integer.parseInt(temp2);
					}    
					catch(NumberFormatException ex) 
					{
						severity = 6;
					}//end of catch 
				}
				else if(temp.equals("textDefn")) 
				{
					textDefn = temp2;
				}
				else if(temp.equals("entityDefn")) 
				{
					entityDefn = temp2;
				}
				else if(temp.equals("categoryDefn")) 
				{
					categoryDefn = temp2;
				}
				else if(temp.equals("domainDefn")) 
				{
					domainDefn = temp2;
				}
				else if(temp.equals("networkDefn")) 
				{
					networkDefn = temp2;
				}
				else if(temp.equals("nodeDefn")) 
				{
					nodeDefn = temp2;
				}
				else if(temp.equals("sourceDefn")) 
				{
					sourceDefn = temp2;
				}
				else if(temp.equals("helpDefn")) 
				{
					helpDefn = temp2;
				}
				else if(temp.equals("customMatchDefn")) 
				{
					customOIDDefn = temp2;
				}
				else if(temp.equals("agentAddressDefn")) 
				{
					agentDefn = temp2;
				}
           
			}//end of try
			catch (java.lang.NumberFormatException ex) 
			{
				System.out.println("Invalid value for trap parser definition:" + ex);
			}//end of catch
        	}//end of while
	}//end of setProperties
}//end of TrapParserBean
