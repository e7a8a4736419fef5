/*
 * Loads a MIB file into MIBtoSQL and checks the device_props SQL it writes for device type id 23.
 */
package useless;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job T6: MIBtoSQL reads mibs/FRM220.mib line by line into device_props SQL. */
class MIBtoSQLTest
{
	@Test
	void frm220MibResolvesEveryObjectFromEnterprises(@TempDir Path dir) throws Exception
	{
		MIBtoSQL mib = new MIBtoSQL();
		mib.load("mibs/FRM220.mib");
		// Every OID must resolve to a full dotted path, so no value starts with null, and the
		// FRM220 MIB yields exactly 2000 device_props inserts.
		mib.writeSQL(dir.resolve("ERM04.sql").toString(), 23);

		String sql = Files.readString(dir.resolve("ERM04.sql"));
		assertFalse(sql.contains("'null"), "an OID left unresolved");
		assertTrue(sql.contains("values (23,'chassisType','.1.3.6.1.4.1.4756.40.1.1',2,1,1,0,"));
		assertTrue(sql.contains("values(23,'localCardType',4,'frm220100I')"));
		assertEquals(2000, sql.split("insert into device_props\\(", -1).length - 1);
	}

	@Test
	void integerWithARangeIsWrittenWithoutItems(@TempDir Path dir) throws Exception
	{
		Path mibFile = dir.resolve("T.mib");
		// One read-write INTEGER with range 1..10 under enterprises 4756 gives the OID
		// .1.3.6.1.4.1.4756.1; with a range but no named values, it gets no device_prop_items
		// rows.
		Files.writeString(mibFile, "t OBJECT IDENTIFIER ::= { enterprises 4756 }\n"
				+ "level OBJECT-TYPE\n SYNTAX INTEGER (1..10)\n MAX-ACCESS read-write\n STATUS current\n"
				+ " DESCRIPTION \"Level.\"\n ::= { t 1 }\n");
		MIBtoSQL mib = new MIBtoSQL();
		mib.load(mibFile.toString());
		mib.writeSQL(dir.resolve("T.sql").toString(), 23);

		String sql = Files.readString(dir.resolve("T.sql"));
		assertTrue(sql.contains("values (23,'level','.1.3.6.1.4.1.4756.1',2,0,1,0,"));
		assertFalse(sql.contains("device_prop_items("));
	}
}
