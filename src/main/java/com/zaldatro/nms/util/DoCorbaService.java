/*
 * Connects a CORBA servant and either publishes it under the name "NMSBroker" in the CORBA naming
 * service or looks that name up as a broker proxy, doing the ORB work on a background thread while
 * the calling thread waits. The two entry points and the worker thread communicate only through
 * static fields: the servant, the ORB arguments, the bind flag and the resolved broker. The ORB is
 * created once, on the first run of the worker, and reused after that. stopServerService undoes a
 * publication and depends on that ORB already existing.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSBrokerHelper;
import com.zaldatro.nms.setup.SysParam;
import com.sun.corba.ee.impl.orb.ORBImpl;

import javax.swing.JFrame;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

public class DoCorbaService extends ORBImpl {
	private static ORB orb = null;
	private static String[] orbArgs = null;
	private static org.omg.CORBA.Object servantObject = null;
	private static boolean isBindNameService = false;

	private static NMSBroker broker = null;

	/**
	 * Returns true once the worker has bound the servant. The caller waits about 500
	 * one-millisecond sleeps and then up to five one-second sleeps. It stops early if the worker
	 * thread ends or sets the flag, so the total wait is at most about 5.5 seconds.
	 */
	public static boolean doBindNameService(org.omg.CORBA.Object servantObject, String[] orbArgs) {
		DoCorbaService.servantObject = servantObject;
		DoCorbaService.orbArgs = orbArgs;
		// The flag is cleared before the thread starts, so a success from an earlier call cannot
		// end this wait.
		isBindNameService = false;
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();
		int time = 500;
		int retry = 5;
		while (retry > 0 && threadCorba.isAlive() && !isBindNameService) {
			if (time != 0) {
				time--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			retry--;
			System.out.print(".");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return isBindNameService;
	}

	/**
	 * Same wait as doBindNameService, but it ends when the worker has narrowed the looked-up
	 * reference. It returns null on timeout or lookup failure.
	 */
	public static NMSBroker getBroker(JFrame frame, org.omg.CORBA.Object servantObject, String[] orbArgs) {
		DoCorbaService.servantObject = servantObject;
		DoCorbaService.orbArgs = orbArgs;
		broker = null;
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();
		int timer = 500;
		int retry = 5;
		while (retry > 0 && threadCorba.isAlive() && broker == null) {
			if (timer != 0) {
				timer--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			retry--;
			// Each one-second retry turns a title ending "( . )" into "( .. )", then "( ... )", so
			// the frame must be non-null for worker servants.
			if (servantObject instanceof NMSWorkerImpl) {
				String title = frame.getTitle().replace(". )", ".. )");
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

	public static void stopServerService() {
		if (servantObject != null) {
			try {
				java.lang.Object nameService = orb.resolve_initial_references("NameService");
				NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object) nameService);
				NameComponent nc = new NameComponent("NMSBroker", "");
				NameComponent[] path = { nc };
				// Unbind failures are ignored, so the disconnect below still runs.
				ncRef.unbind(path);
			} catch (Exception e) {
			}
			orb.disconnect(servantObject);
		}
	}

	private static class ThreadDoCorbaService extends Thread {
		@Override
		public void run() {
			setName(SysParam.ThreadConfig.THREAD_DoCorbaService.name());
			if (orb == null) {
				orb = ORB.init(orbArgs, null);
			}
			if (servantObject != null) {
				orb.connect(servantObject);
			}
			try {
				java.lang.Object nameService = orb.resolve_initial_references("NameService");
				NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object) nameService);
				NameComponent nc = new NameComponent("NMSBroker", "");
				NameComponent[] path = { nc };
				// Only a broker implementation is published. rebind replaces any existing
				// "NMSBroker" binding instead of failing on it. Every other servant acts as a
				// client and resolves the name instead.
				if (servantObject instanceof NMSBrokerImpl) {
					ncRef.rebind(path, servantObject);
					isBindNameService = true;
				} else {
					broker = NMSBrokerHelper.narrow(ncRef.resolve(path));
				}
			} catch (Exception e) {
				// Any failure leaves both results empty, so the waiting method ends as soon as
				// this thread dies.
				isBindNameService = false;
				broker = null;
			}
		}
	}
}
