/*
 * MIB export tool with two modes. With -f and -t it loads the MIB file, walks its leaf nodes in
 * order, and writes one XML element plus SQL inserts per leaf into name.xml and name.sql.
 * Enumerated leaves also get a valueSet and one device_prop_items insert per value. With -b
 * instead it opens a Swing MIB browser and holds the thread asleep until the window closes and
 * exits.
 */
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.ui.MibBrowser;
import com.zaldatro.nms.util.ArgumentTokenizer;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JFrame;


class NMSMIB
{
	ArgumentTokenizer args_tokenizer;
	java.io.PrintStream psxml;
	java.io.PrintStream pssql;
	/**
	 * Only the name part of -f, minus its extension, names the output files.
	 */
	String filename=""; // mib file name
	String filenamenoext="";
	String directory="";
	/**
	 * Node type id as decimal text, spliced into every SQL statement.
	 */
	String type="";

	public NMSMIB(String[] args)
	{
		psxml=null;
		pssql=null;
		args_tokenizer = new ArgumentTokenizer(args);

		if(args_tokenizer.get("h")!=null)
		{
			System.out.println("usage: java TNTMIB [[-f <mib file name> -t <agent type>] [-d <output directory>]] | [-b]");
		}


		// test options -f and -t
		if( args_tokenizer.get("f")!=null && args_tokenizer.get("t")!=null )
		{
			filename=((Vector)args_tokenizer.get("f")).elementAt(0).toString();
			try
			{
				type =((Vector)args_tokenizer.get("t")).elementAt(0).toString();
				// Round-tripping through parseInt normalizes the text, so "007" becomes "7"; a
				// non-numeric -t throws, prints a stack trace and exits with 1.
				type=Integer.toString(Integer.parseInt(type));
				File file=new File(filename);
				// Strips only the last extension: "IF-MIB.my" gives "IF-MIB", "a.b.txt" gives
				// "a.b", and a name with no dot is kept.
				if(file.getName().lastIndexOf(".")!=-1)
				{
					filenamenoext=file.getName().substring(0,file.getName().lastIndexOf("."));
				}
				else
				{
					filenamenoext=file.getName();
				}

				if( args_tokenizer.get("d")!=null )
				{
					directory=((Vector)args_tokenizer.get("d")).elementAt(0).toString();
				}
				// The directory is prefixed verbatim, so -d out/ gives out/IF-MIB.xml while -d out
				// gives outIF-MIB.xml.
				psxml=new java.io.PrintStream(new java.io.FileOutputStream(directory+filenamenoext+".xml"));
				pssql=new java.io.PrintStream(new java.io.FileOutputStream(directory+filenamenoext+".sql"));
			}
			catch(Exception epp)
			{
				epp.printStackTrace();
				System.exit(1);
			}

			// Deletes come first so the script replaces any existing rows for this type id instead
			// of adding to them.
			pssql.println("delete from device_prop_items where node_type_id="+type);
			pssql.println("delete from device_props where node_type_id="+type);
			build_header();
			try
			{
				MibOperations mibOperations = new MibOperations();
				MibModule mibModule = mibOperations.loadMibModule(filename);
				MibNode mibNode = mibModule.getRootNode();
				// order_num value, starting at 0 and rising by one per leaf.
				int i=0;

				// Leaves are visited in module order from the root until getNextLeafNode returns
				// null.
				while((mibNode=mibNode.getNextLeafNode())!=null)
				{
					psxml.println("<"+ mibNode.toString() +">");

					String s="insert into device_props(node_type_id, propname, oid, type_id, is_readonly, is_showing, in_tran, help_desc, help_options, order_num) values (";
					s+=type;
					s+=", '"+mibNode+"'";
					// ".0" appends the scalar instance suffix, so leaf 1.3.6.1.2.1.1.1 is stored
					// as 1.3.6.1.2.1.1.1.0.
					s+=", '"+new SnmpOID(mibNode.getOID())+".0'";
					// type_id is 2 for enumerated syntax and 1 otherwise; is_readonly is 1 when
					// the node is not writeable.
					s+=", "+ (mibNode.getSyntax().isEnumerated()?"2":"1");
					s+=", "+ (!mibNode.isWriteable()?"1":"0");
					s+=", 1";
					s+=", 0";
					// Single quotes become spaces so the description cannot end the SQL string
					// literal early.
					s+=", '"+ mibNode.getDescription().replace('\'',' ') +"'";
					s+=", ''";
					s+=", "+i++;
					s+=")";
					pssql.println(s);

					// Echoes the same oid element to standard output.
					System.out.println("	"+ "<oid val=\"" + new SnmpOID(mibNode.getOID()) + ".0" +"\"" + " />");
					psxml.println("	"+ "<type_id val=\"" + (mibNode.getSyntax().isEnumerated()?"2":"1") + "\"" + " />");
					psxml.println("	"+ "<oid val=\"" + new SnmpOID(mibNode.getOID()) + ".0" +"\"" + " />");
					psxml.println("	"+ "<read_Only val=\"" + (!mibNode.isWriteable()?"1":"0") + "\"" + " />");
					// "&" is escaped before "<" and ">" so the entities added for them are not
					// escaped again.
					psxml.println("	"+ "<helpDescription val=\"" + mibNode.getDescription().replace('\'',' ').replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "\"" + " />");
					if( mibNode.getSyntax().isEnumerated() )
					{
						psxml.println("	"+"<valueSet>");
						int[] enums=mibNode.getSyntax().getEnumint();
						String[] stris=mibNode.getSyntax().getEnumlabels();
						// Enumeration values and labels are parallel arrays read at the same
						// index.
						for(int j=0;j<enums.length;j++)
						{
							String g="insert into device_prop_items(node_type_id,propname,item_id,item_name) values(";
							g+=type;
							g+=", '"+mibNode+"'";
							g+=", "+enums[j];
							g+=", '"+stris[j].replace('\'',' ')+"'";
							g+=")";
							pssql.println(g);

							psxml.println("		"+"<" + stris[j].replace('\'',' ') + " val="+ "\"" + enums[j] + "\"" + " />");
						}
						psxml.println("	"+"</valueSet>");
					}
					psxml.println("</" + mibNode.toString()+">");
				}
				// Closes the FMUX root opened by build_header.
				psxml.println("</FMUX>");
				psxml.flush();
				psxml.close();
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				System.exit(1);
			}

		}
		else if(args_tokenizer.get("b")!=null)
		{
			// Browser mode: closing the window ends the process with status 0.
			javax.swing.JFrame jFrame = new javax.swing.JFrame("MIB Browser");
			jFrame.addWindowListener(
				new java.awt.event.WindowAdapter()
				{
					public void windowClosing(java.awt.event.WindowEvent e)
					{
						System.exit(0);
					}
				}
			);
			jFrame.getContentPane().add(new MibBrowser());
			jFrame.getContentPane().validate();
			jFrame.getContentPane().repaint();
			jFrame.pack();
			jFrame.setSize(new java.awt.Dimension(800, 600));
			jFrame.setVisible(true);
			jFrame.show();
			try
			{
				// Sleeps 100000000 ms, about 27.8 hours.
				Thread.sleep(100000000);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Writes the XML declaration and opens the FMUX root; it must run before any leaf element is
	 * written.
	 */
	public void build_header()
	{
		try
		{
			// import header
			psxml.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			// insert header
			psxml.println("<FMUX>");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}



	public static void main(String args[])
	{

			new NMSMIB(args);
	}
}
