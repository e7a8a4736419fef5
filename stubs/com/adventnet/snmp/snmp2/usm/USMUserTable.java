package com.adventnet.snmp.snmp2.usm;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the table of SNMPv3 USM
 * users. SNMPv3 is not offered by this replacement, so the table stays empty.
 */
public class USMUserTable
{
}
