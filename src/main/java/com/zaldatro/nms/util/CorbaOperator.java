/*
 * Connects a servant to a CORBA naming service, or looks up the NMSBroker name there, with all
 * state held statically. ORBs are cached per host and port, and the current ORB and servant live
 * in static fields that every caller shares. The constructor or getServerObject chooses the
 * current ORB, and bindNameService must come after one of them because it connects through that
 * ORB. Each operation runs on a worker thread, and the waiting calls give it about 5.5 seconds at
 * most.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSBrokerHelper;
import com.zaldatro.nms.setup.SysParam;

import java.util.HashMap;

import javax.swing.JFrame;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

public class CorbaOperator 
{
	/**
	 * The key is the host and port joined by '/'; for example getOrb("hostA", "1050") stores under
	 * "hostA/1050" an ORB initialized with -ORBInitialHost hostA -ORBInitialPort 1050. An entry is
	 * created once and never removed.
	 */
	private static HashMap<String, ORB> hmOrbs = new HashMap<String, ORB>();
	private static ORB orb;
	private static org.omg.CORBA.Object servantObject;
	
	public CorbaOperator(String corbaIp, String corbaPort) {
		// Creating an instance only swaps the static current ORB; the object itself holds no
		// state.
		orb = getOrb(corbaIp, corbaPort);		
	}
	
	private static ORB getOrb(String corbaIp, String corbaPort)
	{
		// String.valueOf turns a null host into the text "null" in the key instead of throwing.
		String orbArg = new StringBuilder(String.valueOf(corbaIp)).append('/').append(corbaPort).toString();		
		ORB orb = hmOrbs.get(orbArg);
		if (orb == null) {
			String[] orbArgs = new String[] 
			{
			   "-ORBInitialHost", corbaIp,
			   "-ORBInitialPort", corbaPort
			};
			orb = ORB.init(orbArgs, null) ;
			hmOrbs.put(orbArg, orb);
		}
		
		return orb;		
	}	
	
	
	public static boolean bindNameService(org.omg.CORBA.Object servantObject) 
	{
		CorbaOperator.servantObject = servantObject;
		orb.connect(servantObject);
		
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();
		
		//*********** It will return until it thread is started or retry for 5 times  ***********
		int time  = 500;
		int retry = 5;
		// Waits while the thread runs: 500 one-millisecond polls, then up to five one-second
		// sleeps, each printing a dot; after that the flag is read whether or not the thread has
		// finished.
		while (retry > 0 &&	threadCorba.isAlive() ) 
		{
			if (time != 0) {
				time--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				retry--; 
				System.out.print(".");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}			
		}
		return threadCorba.isBindNameService;
	}
	
	
	public static NMSBroker getServerObject(JFrame frame, String corbaIp, String corbaPort) 
	{		
		// Replacing the current ORB here also redirects any later bindNameService and
		// stopServantService calls.
		orb = CorbaOperator.getOrb(corbaIp, corbaPort);

		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();

		//*********** It will return when the thread is started or retry for 5 times *********
		int timer = 500;
		int retry = 5;
		while (retry > 0 && threadCorba.isAlive()) 
		{
			if (timer != 0) {
				timer--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				retry--;

				// Each second widens ". )" to ".. )" in the title as a progress mark; a console
				// has no frame.
				if (frame != null)
					frame.setTitle(frame.getTitle().replace(". )", ".. )"));
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}				
		}

		// Null if resolution or narrowing failed, or if the wait ran out first.
		return threadCorba.broker;
	}
	
	
	public static void stopServantService()
	{
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService(true);
		threadCorba.start();
	}
	
	
	/**
	 * Static nested class, so it reads the shared orb and servantObject as they stand when run
	 * executes, not when the thread was created.
	 */
	private static class ThreadDoCorbaService extends Thread 
	{
		//define in discovery server 
		private boolean isBindNameService;
		
		//define in discovery worker
		private NMSBroker broker;
		
		//define in leaved worker
		private boolean isServantStopped;
		
		public ThreadDoCorbaService() { }
		
		public ThreadDoCorbaService(boolean isServantStopped) {
			this.isServantStopped = isServantStopped;
		}
		
		public void run() 
		{
			setName(SysParam.ThreadConfig.THREAD_DoCorbaService.name());
	        		
	        try {
	            Object nameService = orb.resolve_initial_references("NameService");
	            NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object)nameService);
	            
	            //********** For [discoverybroker] ***********
	            NameComponent nc = new NameComponent("NMSBroker", "") ;
	            NameComponent[] path = { nc };
	      
	            
	            if (isServantStopped) {	            	
	            	ncRef.unbind(path);
	            	if (servantObject != null)
	            		orb.disconnect(servantObject);
	            	return;
	            }
	            
	            // With no servant bound, or with one that is not a broker implementation, the
	            // thread resolves the name instead of rebinding it.
	            if (servantObject instanceof NMSBrokerImpl)
	            {
	            	ncRef.rebind(path, servantObject);
	            	isBindNameService = true;

				}	            
				else {
					broker = NMSBrokerHelper.narrow(ncRef.resolve(path));	                
				}
	            
	        } catch(Exception e) {
				isBindNameService = false;
				broker = null;				
	        }
		}
	}
}
