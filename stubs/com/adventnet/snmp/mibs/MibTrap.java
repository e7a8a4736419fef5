package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;

import org.jsmiparser.smi.SmiTrapType;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an SMIv1 TRAP-TYPE
 * definition of a loaded MIB module.
 */
public class MibTrap
{
	private final SmiTrapType trap;

	MibTrap(SmiTrapType trap)
	{
		this.trap = trap;
	}

	public String getName()
	{
		return trap.getId();
	}

	/** The numbered OID of the ENTERPRISE, or null when it is not resolved. */
	public SnmpOID getEnterprise()
	{
		return (trap.getEnterpriseOid() == null || trap.getEnterpriseOid().getOid() == null) ? null
				: new SnmpOID(trap.getEnterpriseOid().getOid());
	}

	/** The ENTERPRISE as it is written. */
	public String getEnterpriseString()
	{
		return trap.getEnterpriseIdToken().getId();
	}

	/** The specific trap number. */
	public int getValue()
	{
		return trap.getSpecificType();
	}

	public String getDescription()
	{
		return (trap.getDescription() == null) ? "" : trap.getDescription();
	}
}
