package com.zaldatro.nms.util;

import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSBrokerHelper;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * The class provides services based on CORBA including binding the server objects and preparing the client objects.
 *
 */
public class CorbaService 
{
	/**
	 * Chooses what ThreadCorbaService2 does after connecting: SITE_SERVER binds and SITE_CLIENT
	 * resolves.
	 */
	static int SITE_SERVER = 0;
	static int SITE_CLIENT = 1;


	/**
	 * Each call initializes a new ORB on its thread. Returns true as soon as the bind flag is seen
	 * rather than waiting for the thread to end.
	 */
	public static boolean registerBroker2(String[] args, Object corbaObject) 
	{
		//Run the ORB service
		ThreadCorbaService2 thread = new ThreadCorbaService2(args, corbaObject, SITE_SERVER);
		thread.start();
		
		//*********** It will return until it thread is started or retry for 5 times  ***********
		int init  = 500;
		int retry = 5;
		// Stops early once the thread ends; the wait budget is 500 polls of about 1 ms, then 5
		// sleeps of 1 s.
		while (retry > 0 &&	thread.isAlive() ) 
		{
			if (thread.isServerBind)	return true;
			
			if (init != 0) {
				init--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				retry--; 
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}			
		}
		return thread.isServerBind;
	}

	
	/**
	 * Get the CORBA ORB and find the name service for getting the broker.
	 * 
	 * @param args the ORB arguments, specifying the server IP and port
	 * @param corbaObject 
	 * @return NMSBroker
	 */
	public static NMSBroker getBroker2(String[] args, Object corbaObject) 
	{
		//Run the ORB service
		ThreadCorbaService2 thread = new ThreadCorbaService2(args, corbaObject, SITE_CLIENT);
		thread.start();

		// Stops waiting as soon as a broker appears or the thread ends, returning null on failure
		// or after about 5.5 s.
		NMSBroker broker = null;
		int init  = 500;
		int retry = 5;
		while (retry > 0)		
		{
			broker = thread.getBroker();			
			if ( !thread.isAlive() || broker != null)	break;
			
			if (init != 0) {
				init--;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				retry--;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}						
		}

		return broker;
	}
	
	
	private static class ThreadCorbaService2 extends Thread 
	{
		private String[] args;
		private Object corbaObject;
		private int site;
		
		private volatile boolean isServerBind;
		private volatile NMSBroker broker;
		
		
		ThreadCorbaService2(String[] args, Object corbaObject, int site) {
			this.args = args;
			this.corbaObject = corbaObject;
			this.site = site;
		}
		
		public NMSBroker getBroker() {
			return broker;
		}
		
		@Override
		public void run() 
		{
			setName("ThreadCorbaService");
	        		
            ORB orb = ORB.init(args, null);

            // corbaObject is cast and connected for both sites, so even a client lookup needs a
            // CORBA object here.
            orb.connect((org.omg.CORBA.Object)corbaObject);

            try 
            {
	            Object nameService = orb.resolve_initial_references("NameService");	            
	            NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object)nameService);

	            NameComponent nc = new NameComponent("NMSBroker", "") ;
	            NameComponent[] path = { nc };

	            // Any other site value connects the object but neither binds nor resolves.
	            if (site == SITE_SERVER) {
	            	ncRef.rebind(path, (org.omg.CORBA.Object)corbaObject);
	            	isServerBind = true;
	            }
	            else if (site == SITE_CLIENT) {
	            	broker = NMSBrokerHelper.narrow(ncRef.resolve(path));
	            }    
            }
	        catch(Exception e) {
	        	// failure leaves isServerBind false and broker null
	        	e.printStackTrace();
	        }
		}
	}
}
