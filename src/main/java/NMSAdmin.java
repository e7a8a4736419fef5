import com.zaldatro.nms.admin.AdminFrame;
import com.zaldatro.nms.language.Language;

/**
 * The EMS admin console: logs administrators in straight to the database and manages the broker's
 * agents, messengers, users, logs and storage.
 * Arguments: -ORBInitialHost h -ORBInitialPort p -DBPara d [-lang EN|CN]
 */
public class NMSAdmin
{
	public static void main(String args[])
	{
		Language language = new Language(args);
		AdminFrame frame = new AdminFrame(args);
	}
}
