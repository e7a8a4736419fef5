package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an SnmpTarget that gets its
 * object IDs every poll interval (seconds) and hands the values to its ResultListeners. Setting the
 * interval starts the polls, the first one interval after; stopPolling holds them until
 * restartPolling. A poll that fails is left out.
 */
public class SnmpPoller extends SnmpTarget
{
	private final Vector<ResultListener> listeners = new Vector<>();
	private int pollInterval = 5;
	private boolean stopped;
	private Timer timer;

	public void addResultListener(ResultListener listener)
	{
		listeners.add(listener);
	}

	public void removeResultListener(ResultListener listener)
	{
		listeners.remove(listener);
	}

	public int getPollInterval()
	{
		return pollInterval;
	}

	/** The seconds between polls; polling (unless stopped) goes on at the new interval. */
	public void setPollInterval(int seconds)
	{
		pollInterval = seconds;
		schedule();
	}

	public synchronized void stopPolling()
	{
		stopped = true;
		schedule();
	}

	public synchronized void restartPolling()
	{
		stopped = false;
		schedule();
	}

	private synchronized void schedule()
	{
		if (timer != null)
			timer.cancel();
		timer = null;
		if (stopped || pollInterval <= 0)
			return;
		timer = new Timer("SnmpPoller", true);
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				poll();
			}
		}, pollInterval * 1000L, pollInterval * 1000L);
	}

	private void poll()
	{
		if (listeners.isEmpty() || getObjectIDList().length == 0)
			return;
		SnmpVarBind[] values = snmpGetVariableBindings();
		if (values == null)
			return;
		ResultEvent event = new ResultEvent(this, values);
		for (ResultListener listener : new Vector<>(listeners))
		{
			if (values.length > 1)
				listener.setResult(event);
			else if (event.isNumeric(0))
				listener.setNumericResult(event.getNumericValue(0));
			else
				listener.setStringResult(event.getValue(0));
		}
	}
}
