/*
 * Wraps a CORBA ORB that all instances share through a static field, and talks to the naming
 * service under the single name NMSBroker using a short-lived thread. A server passes its broker
 * servant to bindNameService, which connects the servant and rebinds the name. A client calls
 * getBroker to resolve the name and narrow the result. stopServantService unbinds the name and
 * disconnects the stored servant. Each waiting call waits for its thread for about 5.5 seconds at
 * most, then reads the thread's result fields.
 */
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

public class CorbaORB 
{
	/**
	 * Only the first constructor call initializes it; later constructors reuse it whatever
	 * arguments they pass, and only getBroker replaces it when its arguments differ.
	 */
	private static ORB orb;
	private String[] orbArgs;
	/**
	 * Written by bindNameService and read by the thread; getBroker does not set it, so whether the
	 * thread rebinds or resolves depends on the last bound servant.
	 */
	private org.omg.CORBA.Object servantObject;
	
	public CorbaORB(String[] orbArgs) {
		this.orbArgs = orbArgs;
		if (CorbaORB.orb == null)
			CorbaORB.orb = ORB.init(orbArgs, null) ;
	}
	
	public boolean bindNameService(org.omg.CORBA.Object servantObject) 
	{
		this.servantObject = servantObject;
		orb.connect(servantObject);
		
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();
		
		//*********** It will return until it thread is started or retry for 5 times  ***********
		int time  = 500;
		int retry = 5;
		// Polls while the thread runs: 500 sleeps of one millisecond, then up to five one-second
		// sleeps, printing a dot for each; if the wait runs out, the result is read while the
		// thread may still be working, which gives false.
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
	
	
	public NMSBroker getBroker(JFrame frame, org.omg.CORBA.Object servantObject, String[] orbArgs) 
	{
		// ******** Compare the arguments is changed or not ***************
		boolean isDiffArgs = false;
		// Compares the new arguments with the stored ones element by element; any difference
		// re-initializes the shared ORB with the new arguments.
		for (int i=0; i<orbArgs.length; i++) {
			if (!orbArgs[i].equals(this.orbArgs[i]) ) {
				isDiffArgs = true;
				break;
			}
		}		
		if (isDiffArgs) {
			this.orbArgs = orbArgs;
			orb = ORB.init(orbArgs, null) ;
		}

		// The thread reads the servantObject field set by bindNameService, not this parameter. The
		// parameter only decides whether the wait updates the frame title.
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService();
		threadCorba.start();

		//********  Return until it thread is started or retry for 5 times ********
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
			
			else
			{
				retry--;
				
				// Only for a worker servant does each one-second wait widen ". )" to ".. )" in the
				// frame title, so frame must not be null in that case.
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
		}//***** while()


		// Null when the name could not be resolved or narrowed, or when the wait ended before the
		// thread finished.
		return threadCorba.broker;
	}
	

	
	public void stopServantService()
	{
		// Runs asynchronously and returns at once; the thread swallows any failure.
		ThreadDoCorbaService threadCorba = new ThreadDoCorbaService(true);
		threadCorba.start();
	}
	
	
	/**
	 * Chooses its action from the constructor flag and the servantObject field: the stop flag
	 * unbinds, a broker implementation rebinds, and anything else resolves.
	 */
	private class ThreadDoCorbaService extends Thread 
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
		
		@Override
		public void run() 
		{
			this.setName(SysParam.ThreadConfig.THREAD_DoCorbaService.name());
	        		
	        try {
	            Object nameService = orb.resolve_initial_references("NameService");
	            NamingContext ncRef = NamingContextHelper.narrow((org.omg.CORBA.Object)nameService);
	            
	            //********** For [discoverybroker] ***********
	            NameComponent nc = new NameComponent("NMSBroker", "") ;
	            NameComponent[] path = { nc };
	      
	            
	            // Unbinding happens before disconnecting, and it happens even when no servant was
	            // ever stored.
	            if (isServantStopped) {	            	
	            	ncRef.unbind(path);
	            	if (servantObject != null)
	            		orb.disconnect(servantObject);
	            	return;
	            }
	            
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
