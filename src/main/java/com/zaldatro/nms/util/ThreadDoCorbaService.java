package com.zaldatro.nms.util;

import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSBrokerHelper;
import com.zaldatro.nms.setup.SysParam;

import javax.swing.JFrame;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Runs the ORB setup on its own thread; the constructor starts it, so creating an instance is
 * enough. The ORB and the connected flag are static and shared by all instances.
 */
public class ThreadDoCorbaService extends Thread {
	private static ORB orb;				// corba object request broker
	private static boolean isORBConnected;
	private static org.omg.CORBA.Object connectedServant;
	private String[] orbArgs;
	private org.omg.CORBA.Object servantObject;
	private boolean isNameBind;
	private NMSBroker broker;

	public ThreadDoCorbaService(org.omg.CORBA.Object servantObject, String[] orbArgs) {
		this.servantObject = servantObject;
		this.orbArgs = orbArgs;
		start();
	}

	@Override
	public void run() {
		this.setName(SysParam.ThreadConfig.THREAD_DoCorbaService.name());
		// Runs before ORB.init so the name binding and ORB left by an earlier instance are
		// released before the static orb is replaced.
		stopService();
		orb = ORB.init(this.orbArgs, null);
		if (this.servantObject != null) {
			orb.connect(this.servantObject);
			connectedServant = this.servantObject;
			isORBConnected = true;
		}

		// obtain the root naming context by resolve the initial references
		// of "NameService" from ORB. then narrow it and create the
		// NamingContext object.
		try {
			Object nameService = orb.resolve_initial_references("NameService");
			NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object) nameService);

			// setup key name
			NameComponent nc = new NameComponent("NMSBroker", "");
			NameComponent[] path = { nc };

			// bind broker, so all clients can initiate a connection to worker
			// via the broker
			if (this.servantObject instanceof NMSBrokerImpl) {
				// rebind replaces any existing "NMSBroker" entry instead of failing on a duplicate
				// name.
				ncRef.rebind(path, this.servantObject);
				isNameBind = true;
			}
			// resolve the key from naming service to get the
			// Broker Reference and narrow this object to get a Broker.
			else {
				broker = NMSBrokerHelper.narrow(ncRef.resolve(path));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isNameBind() {
		int time = 500;
		int retry = 5;
		// Polls while run() is still working: first about 500 one-millisecond sleeps, then up to 5
		// one-second sleeps, printing a dot each time. Returns at once once the thread has ended.
		while (retry > 0 && ( this.isAlive() && !isNameBind )) {
			if (time != 0) {
				time --;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			retry --;
			System.out.print(".");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return isNameBind;
	}

	public NMSBroker getBroker (JFrame frame) {
		int timer = 500;
		int retry = 5;
		while (retry > 0 && ( this.isAlive() && broker == null )) {
			if (timer != 0) {
				timer --;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			// Every caller counts down retries; only a worker servant adds a dot to the frame
			// title, e.g. "x. )" becomes "x.. )".
			retry --;
			if (this.servantObject instanceof NMSWorkerImpl) {
				String title = frame.getTitle();
				title = title.replace(". )", ".. )");
				frame.setTitle(title);
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return broker;
	}

	public void stopService() {
		// Does nothing unless a servant was connected. If unbinding the name fails, the servant is
		// still disconnected and the ORB still shut down.
		if (connectedServant != null && isORBConnected) {
			try {
				Object nameService = orb.resolve_initial_references("NameService");
				NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object) nameService);
				// setup key name
				NameComponent nc = new NameComponent("NMSBroker", "");
				NameComponent[] path = { nc };
				if (connectedServant instanceof NMSBrokerImpl) {
					ncRef.unbind(path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			orb.disconnect(connectedServant);
			// shutdown(true) waits for pending requests to complete.
			orb.shutdown(true);
			isORBConnected = false;
		}
	}
}
