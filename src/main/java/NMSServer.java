import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.server.ServerFrame;

/**
 * The EMS server: its console window, which starts the naming service and the broker.
 * Arguments: -ORBInitialHost h -ORBInitialPort p -DBPara d [-lang EN|CN]
 */
public class NMSServer
{
	public static void main(String args[])
	{
		Language language = new Language(args);
		ServerFrame frame = new ServerFrame(args);
	}
}
