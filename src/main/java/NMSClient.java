/*
 * Client entry point: builds a Language and a ClientFrame from the command-line arguments, then,
 * for each of two fixed files that exists, calls FilePermission.setWritable on it.
 */
import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.FilePermission;

import java.io.File;

public class NMSClient
{

	public static void main(String args[])
	{
		Language language = new Language(args);
		ClientFrame frame = new ClientFrame(args);
		if ((new File("CTC.ico")).exists())
		{
			FilePermission fp = new FilePermission("CTC.ico");
			fp.setWritable();
		}
		if ((new File("c:\\windows\\EMSUnistaller.exe")).exists())
		{
			FilePermission fp1 = new FilePermission("c:\\windows\\EMSUnistaller.exe");
			fp1.setWritable();
		}
	}
}
