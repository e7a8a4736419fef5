package com.zaldatro.nms.db;

/**
 * Records read from the database for the broker: the broker, its polling drivers and their
 * agents.
 */
public class DbData {

	/** A broker (brokers row) with its polling drivers. */
	public static class DbDataBroker {
		public int dbId;
		public String name;
		public String ipAddress;
		public boolean isActive;
		public DbDataAgentDriver[] agentsDriverDescrs = new DbDataAgentDriver[0];
	}

	/** A polling driver (pollingDrivers row) with the enabled agents it polls. */
	public static class DbDataAgentDriver {
		public int dbId;
		public int brokerDbId;
		public String driverName;
		/** cycle of a polling round, ms */
		public int pollPeriod;
		/** SNMP timeout, ms */
		public int pollInterval;
		public DbDataAgent[] agentDescrs = new DbDataAgent[0];
	}

	/** An agent (agents row; its name is that of the node with its id). */
	public static class DbDataAgent {
		public int dbId;
		public String agentName;
		public String ipAddress;
		public int snmpPort;
		public String readCommunity;
		public String writeCommunity;
		public int trapPort;
		public String trapCommunity;
		public int deviceType;
		public int driverDbId;
		public boolean isEnabled;
	}
}
