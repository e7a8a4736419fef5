package com.adventnet.snmp.beans;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: marks a bean that brings
 * its own customizer panel.
 */
public interface CustomizerTemplate
{
}
