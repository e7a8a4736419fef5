package com.zaldatro.nms.util;

import com.zaldatro.nms.setup.SysParam;

/**
 * There are many involved daemon threads in this program.<br>
 * All of them need to start at the start of this class and need to be stopped at the end of the thread.
 *
 */ 
public class DaemonThread extends Thread
{
	/**
	 * Checked only between cycles, so a stopped thread still finishes its current task and sleep.
	 */
	protected volatile boolean isThreadEnabled = true;
	protected long sleepMomentTime;
	private SysParam.ThreadConfig threadConfig;
	

	/***
	 * It can stop the thread
	 */
	public void stopThread() {
		isThreadEnabled = false;
	}

	/**
	 * It can sleep the periodical time of the corresponding thread
	 * @param miliseconds
	 */
	public void sleepThread(long miliseconds) {
		sleepMomentTime = miliseconds;
	}


	public void setThreadConfig(SysParam.ThreadConfig threadConfig) {
		this.threadConfig = threadConfig;
	}


	/**
	 * The inherited class must overrides this method 
	 * @throws Exception 
	 */
	protected void task() throws Exception {}

	/**
	 * setThreadConfig must be called before start, because the thread name and cycle sleep come
	 * from it.
	 */
	public void run()
	{
		setName(threadConfig.name());

		while (isThreadEnabled) 
		{ 
			try {
				task();

				// The sleep is skipped when task throws, so a failing task is retried at once.
				Thread.sleep(threadConfig.cycleSleepTime());
			}
			catch (Exception e) 
			{					
				e.printStackTrace();
			} 
		}

		System.out.println(new StringBuilder("[").append(this.getName()).append("]: ").append(Thread.currentThread()).append(" is Stopped !!").toString());	
	}
}
