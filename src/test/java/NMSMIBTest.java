/*
 * Runs NMSMIB's main in this JVM with -f (the MIB file), -t (a node type) and -d (an output
 * directory given with a trailing separator). It then reads the SQL and XML files written there,
 * which take the MIB's base name.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job T5: NMSMIB -f turns a MIB file into the device_props SQL.
 */
class NMSMIBTest
{
	@Test
	void frm220MibGivesRowsForItsObjectsAndEnumItems(@TempDir Path dir) throws Exception
	{
		// The type "040" comes out as node_type_id 40 in the SQL, so the leading zero is dropped.
		NMSMIB.main(new String[] { "-f", "mibs/FRM220.mib", "-t", "040", "-d", dir.toString() + File.separator });

		String sql = Files.readString(dir.resolve("FRM220.sql"));
		assertTrue(sql.startsWith("delete from device_prop_items where node_type_id=40"), sql.substring(0, 80));
		assertTrue(sql.contains("insert into device_props(node_type_id, propname, oid, type_id, is_readonly, is_showing, in_tran, "
				+ "help_desc, help_options, order_num) values (40, 'chassisType', '.1.3.6.1.4.1.4756.40.1.1.0', 2, 1, 1, 0, "
				+ "'Chassis size.', '', 0)"));
		assertTrue(sql.contains("values(40, 'chassisType', 2, 'ch08')"));
		assertTrue(sql.contains("values (40, 'f100IInBandManagLocal', '.1.3.6.1.4.1.4756.40.4.13.0', 2, 0, "), "writable");
		// A split limit of -1 keeps the trailing parts, so the part count minus one is exactly the
		// number of device_props inserts: 2000 for FRM220.
		assertEquals(2000, sql.split("insert into device_props\\(", -1).length - 1);
		assertTrue(Files.readString(dir.resolve("FRM220.xml")).contains("<chassisType>"));
	}

	@Test
	void everyProjectMibGivesWellFormedXml(@TempDir Path dir) throws Exception
	{
		for (File mib : new File("mibs").listFiles())
		{
			NMSMIB.main(new String[] { "-f", mib.getPath(), "-t", "41", "-d", dir.toString() + File.separator });
			// The XML name is the MIB name with its last extension replaced by .xml; parse throws
			// on malformed XML, which fails the test.
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dir.resolve(mib.getName().replaceFirst("\\.[^.]*$", ".xml")).toFile());
		}
	}
}
