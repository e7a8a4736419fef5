/*
 * Reads a MIB text file line by line and turns each IDENTIFIER and OBJECT-TYPE definition into an
 * SNMPOID record carrying a full dotted OID. It then writes SQL delete and insert statements for
 * device_props and device_prop_items. load must run before writeSQL or show, because those read
 * the vector vt that load fills. The Properties p maps each name to its resolved OID and starts
 * with enterprises, so a parent must be defined earlier in the file than its children. Field s
 * holds the current line and is shared with getoid.
 */
package useless;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class MIBtoSQL {
	Properties p = new Properties();
	String s;

	Vector vt = new Vector();

	/**
	 * Loads a fixed MIB path and stops if no record was parsed; otherwise it writes the SQL with
	 * device type 23.
	 */
	public static void main(String[] args) {
		MIBtoSQL mib = new MIBtoSQL();
		mib.load("mibs/FRM220.mib");
		if (mib.vt.isEmpty()) {
			return;
		}
		System.out.println("========= START =========");
		System.out.println("=========================");
		mib.writeSQL("ERM04.sql", 23);
		System.out.println("========== END ==========");
	}

	public void load(String mibfile) {
		// True while the parser is inside a quoted string, which may span several lines.
		boolean mark = false;
		boolean IDENTIFIER = false;
		boolean OBJECT_TYPE = false;
		boolean SYNTAX = false;
		boolean ACCESS = false;
		boolean STATUS = false;
		boolean DESCRIPTION = false;

		Vector typeSYNTAX = null;
		Vector typeACCESS = null;
		Vector typeSTATUS = null;
		Vector typeDESCRIPTION = null;

		String oidname = null;

		SNMPOID snmpoid = null;

		// put enterprises oid to Properties
		p.setProperty("enterprises", ".1.3.6.1.4.1");

		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(mibfile));
			while ((s = br.readLine()) != null) {

				// "--" starts a comment only outside a quoted string; in that case the rest of the
				// line is cut off before keyword matching.
				if (s.indexOf("--") != -1) {
					if (!mark && s.indexOf("\"") != -1
							&& s.indexOf("\"") < s.indexOf("--")) {
						mark = !mark;
					}

					if (mark && s.indexOf("\"") != -1
							&& s.indexOf("--") < s.indexOf("\"")) {
						mark = !mark;
					}

					if (!mark) {
						s = s.substring(0, s.indexOf("--"));
					}
				} else {
					// split with limit -1 yields one more piece than there are quotes, so an even
					// length means an odd quote count. For example, a line reading "abc has 2
					// pieces and flips mark, while "abc" has 3 pieces and does not.
					if (s.split("\"", -1).length % 2 == 0) {
						mark = !mark;
					}
				}

				// Keywords are matched as substrings anywhere on the line. IDENTIFIER is not
				// matched in SYNTAX lines or quoted text.
				if (s.indexOf("IDENTIFIER") != -1 && !mark && s.indexOf("\"") == -1
						&& s.indexOf("SYNTAX") == -1) {
					IDENTIFIER = true;
					OBJECT_TYPE = false;
					snmpoid = new SNMPOID("IDENTIFIER");
				}

				// The four vectors are also kept in locals, so later lines of the same definition
				// append straight into this record.
				if (s.indexOf("OBJECT-TYPE") != -1) {
					OBJECT_TYPE = true;
					IDENTIFIER = false;

					typeSYNTAX = new Vector();
					typeACCESS = new Vector();
					typeSTATUS = new Vector();
					typeDESCRIPTION = new Vector();

					snmpoid = new SNMPOID("OBJECT-TYPE");
					snmpoid.SYNTAX = typeSYNTAX;
					snmpoid.ACCESS = typeACCESS;
					snmpoid.STATUS = typeSTATUS;
					snmpoid.DESCRIPTION = typeDESCRIPTION;
				}

				// Each section keyword sets its own flag and clears the previous one, so
				// continuation lines go to the most recent section.
				if (s.indexOf("SYNTAX") != -1) {
					SYNTAX = true;
				}

				if (s.indexOf("ACCESS") != -1) {
					ACCESS = true;
					SYNTAX = false;
				}

				if (s.indexOf("STATUS") != -1) {
					STATUS = true;
					ACCESS = false;
				}

				if (s.indexOf("DESCRIPTION") != -1) {
					DESCRIPTION = true;
					STATUS = false;
				}

				if (IDENTIFIER) {
					if (s.indexOf("IDENTIFIER") != -1) {
						StringTokenizer token = new StringTokenizer(s);
						// The first token on the line is the name; for example, "foo OBJECT
						// IDENTIFIER ::= { bar 3 }" gives foo.
						oidname = token.nextElement().toString();
						snmpoid.oidname = oidname;
					}

					if (s.indexOf("::=") != -1) {
						// Parses "{ parent n }" after "::=". With parent enterprises and n 9 the
						// OID is .1.3.6.1.4.1.9; if the parent has no entry yet, getProperty
						// returns null and the OID becomes "null.9".
						s = s.substring(s.indexOf("::=") + "::=".length());
						StringTokenizer token = new StringTokenizer(s, " \t{}");
						String parent = token.nextElement().toString();
						String oidvalue = token.nextElement().toString();

						String oid = p.getProperty(parent) + "." + oidvalue;
						p.setProperty(oidname, oid);
						// Clears DESCRIPTION so that lines after the definition are not added to a
						// description.
						DESCRIPTION = false;
						snmpoid.parent = parent;
						snmpoid.oidvalue = oidvalue;
						snmpoid.oid = oid;
						// A record is added to vt only once a "::=" line is seen.
						vt.add(snmpoid);
					}
				}

				if (OBJECT_TYPE) {

					if (s.indexOf("OBJECT-TYPE") != -1) {
						StringTokenizer token = new StringTokenizer(s);
						oidname = token.nextElement().toString();
						snmpoid.oidname = oidname;
					}

					if (s.indexOf("::=") != -1) {
						s = s.substring(s.indexOf("::=") + "::=".length());
						StringTokenizer token = new StringTokenizer(s, "  \t{}");
						String parent = token.nextElement().toString();
						String oidvalue = token.nextElement().toString();

						String oid = p.getProperty(parent) + "." + oidvalue;
						p.setProperty(oidname, oid);

						DESCRIPTION = false;
						snmpoid.parent = parent;
						snmpoid.oidvalue = oidvalue;
						snmpoid.oid = oid;
						vt.add(snmpoid);
					}
				}

				if (OBJECT_TYPE && SYNTAX) {
					String str = s.trim();
					if (s.indexOf("SYNTAX") != -1) {
						// The offset 6 skips the word SYNTAX. Splitting on spaces, braces and
						// commas turns "INTEGER { up(1), down(2) }" into INTEGER, up(1) and
						// down(2), which writeSQL later reads.
						str = s.substring(s.indexOf("SYNTAX") + 6).trim();
					}
					StringTokenizer token = new StringTokenizer(str, " {},");
					while (token.hasMoreElements()) {
						typeSYNTAX.add(token.nextElement());
					}
				}

				if (OBJECT_TYPE && ACCESS) {
					String str = s.trim();
					if (s.indexOf("ACCESS") != -1) {
						str = s.substring(s.indexOf("ACCESS") + 6).trim();
					}
					// The rest of the line is stored as a single entry, not split into tokens.
					typeACCESS.add(str);
				}

				if (OBJECT_TYPE && STATUS) {
					String str = s.trim();
					if (s.indexOf("STATUS") != -1) {
						str = s.substring(s.indexOf("STATUS") + 6).trim();
					}
					typeSTATUS.add(str);
				}

				if (OBJECT_TYPE && DESCRIPTION) {
					String str = s.trim();
					if (s.indexOf("DESCRIPTION") != -1) {
						str = s.substring(s.indexOf("DESCRIPTION") + 11).trim();
					}
					// Splitting on quotes keeps the text between them, so a line "some text" adds:
					// some text.
					StringTokenizer token = new StringTokenizer(str, "\"");
					while (token.hasMoreElements()) {
						typeDESCRIPTION.add(token.nextElement());
					}
				}

			}
		} catch (FileNotFoundException e) {
			// Read errors are only printed, and records parsed before the error stay in vt.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Works only on the current line in s. If the line contains IDENTIFIER but no "::=", sp[1]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void getoid() {
		String oid = null;
		String[] sp;

		if (s.indexOf("IDENTIFIER") != -1) {
			System.out.println(s);
			sp = s.split("::=");
			String name = sp[0];
			String value = sp[1];
			StringTokenizer token = new StringTokenizer(name, " ");

			String oidname = token.nextElement().toString();

			token = new StringTokenizer(value, "{ }");
			String parent = token.nextElement().toString();
			String oidvalue = token.nextElement().toString();

			oid = p.getProperty(parent) + "." + oidvalue;

			System.out.println("parent:" + parent);
			System.out.println("oidvalue:" + oidvalue);
			System.out.println("oid:" + oid);

			p.setProperty(oidname, oid);
		}

	}

	/**
	 * IDENTIFIER records print no sections, because their vectors stay empty.
	 */
	public void show() {
		for (int i = 0; i < vt.size(); i++) {
			SNMPOID snmpoid = (SNMPOID) vt.elementAt(i);
			System.out.println("=============");
			System.out.println("oid:" + snmpoid.oid);
			System.out.println("oidname:" + snmpoid.oidname);
			System.out.println("parent:" + snmpoid.parent);
			System.out.println("oidvalue:" + snmpoid.oidvalue);

			for (int x = 0; x < snmpoid.SYNTAX.size(); x++) {
				System.out.println("SYNTAX[" + x + "]:"
						+ snmpoid.SYNTAX.elementAt(x));
			}

			for (int x = 0; x < snmpoid.ACCESS.size(); x++) {
				System.out.println("ACCESS[" + x + "]:"
						+ snmpoid.ACCESS.elementAt(x));
			}

			for (int x = 0; x < snmpoid.STATUS.size(); x++) {
				System.out.println("STATUS[" + x + "]:"
						+ snmpoid.STATUS.elementAt(x));
			}

			for (int x = 0; x < snmpoid.DESCRIPTION.size(); x++) {
				System.out.println("DESCRIPTION[" + x + "]:"
						+ snmpoid.DESCRIPTION.elementAt(x));
			}
		}
	}

	public void showOIDName() {
		for (int i = 0; i < vt.size(); i++) {
			SNMPOID snmpoid = (SNMPOID) vt.elementAt(i);
			System.out.println("oid:" + snmpoid.oid);
			System.out.println("oidname:" + snmpoid.oidname);
		}
	}

	/**
	 * Fields are not zero-padded, so 9:05 prints as 9:5.
	 */
	public String getTime() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);

		return String.valueOf(year) + "/" + month + "/" + day + " " + hour
				+ ":" + min;
	}

	/**
	 * type is "IDENTIFIER" or "OBJECT-TYPE", as set by load; only OBJECT-TYPE records get their
	 * section vectors filled.
	 */
	class SNMPOID {
		Vector SYNTAX = new Vector();
		Vector ACCESS = new Vector();
		Vector STATUS = new Vector();
		Vector DESCRIPTION = new Vector();

		String oidname;
		String parent;
		String oidvalue;
		String oid;
		String type;

		SNMPOID(String type) {
			this.type = type;
		}
	}

	/**
	 * Deletes the existing rows for devicetype and then emits one device_props insert per
	 * OBJECT-TYPE, plus device_prop_items inserts for enumerated INTEGER values.
	 */
	public void writeSQL(String file, int devicetype) {
		String sql;

		// device_props
		int node_type_id = devicetype;
		String propname = "";
		String oid = "";
		int type_id = 0;
		int is_readonly = 0;
		int is_showing = 1;
		int in_tran = 0;
		String help_desc = "";
		String help_options = "";

		int order_num = 0;

		// device_prop_items
		int item_id = 0;
		String item_name = "";

		PrintWriter pw = null;
		try {
			pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			pw.println("/* ### Created at " + getTime() + " ### */");
			pw.println("delete from device_prop_items where node_type_id=" + node_type_id);
			pw.println("delete from device_props  where node_type_id=" + node_type_id);
			pw.println("");

			for (int i = 0; i < vt.size(); i++) {
				SNMPOID snmpoid = (SNMPOID) vt.elementAt(i);

				if (snmpoid.type.equals("OBJECT-TYPE")) {
					propname = snmpoid.oidname;
					oid = snmpoid.oid;

					// type_id is 2 only when the first SYNTAX token is exactly INTEGER, otherwise
					// 1. An empty SYNTAX or ACCESS vector makes firstElement throw
					// NoSuchElementException.
					type_id = snmpoid.SYNTAX.firstElement().toString().equals(
							"INTEGER") ? 2 : 1;
					is_readonly = snmpoid.ACCESS.firstElement().toString()
							.equalsIgnoreCase("read-only") ? 1 : 0;

					Enumeration enu = snmpoid.DESCRIPTION.elements();
					while (enu.hasMoreElements()) {
						// The description pieces are joined, each followed by a newline and a tab.
						help_desc += enu.nextElement().toString() + "\n\t";
					}

					sql = "insert into device_props(node_type_id,propname,oid,type_id,is_readonly,is_showing,in_tran,help_desc,help_options,order_num)";
					pw.println(sql);

					// quotes in the description are doubled so the literal stays closed
					sql = "values (" + node_type_id + ",'" + propname + "','"
							+ oid + "'," + type_id + "," + is_readonly + ","
							+ is_showing + "," + in_tran + ",'" + help_desc.replace("'", "''")
							+ "','" + help_options + "'," + order_num + ")";
					pw.println(sql);
					// order_num counts OBJECT-TYPE records from 0 in vt order.
					order_num += 1;
					// Reset so the next record's description starts empty.
					help_desc = "";

					// device_prop_items
					if (type_id == 2) {

						// Starts at 1 to skip the INTEGER token. A token such as up(1) gives
						// item_id 1 and item_name up. Tokens with "(" at position 0, such as a
						// range "(0..255)", or with ")" before "(", are skipped; a non-numeric
						// value inside the brackets makes parseInt throw NumberFormatException.
						for (int j = 1; j < snmpoid.SYNTAX.size(); j++) {
							item_name = snmpoid.SYNTAX.elementAt(j).toString();
							if (item_name.indexOf("(") <= 0
									|| item_name.indexOf(")") < item_name.indexOf("(")) {
								continue;
							}
							item_id = Integer.parseInt(item_name.substring(
									item_name.indexOf("(") + 1, item_name
											.indexOf(")")));
							item_name = item_name.substring(0, item_name
									.indexOf("("));
							sql = "insert into device_prop_items(node_type_id,propname,item_id,item_name)";
							pw.println(sql);

							sql = "values(" + node_type_id + "," + "'"
									+ propname + "'," + item_id + ",'"
									+ item_name + "')";
							pw.println(sql);
						}
					}
					pw.println("");
					System.out.println("order_num: " + order_num);
				}
			}

			pw.close();
		} catch (IOException e) {
			// Write errors are only printed.
			e.printStackTrace();
		}

	}
}
