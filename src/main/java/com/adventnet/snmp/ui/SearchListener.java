package com.adventnet.snmp.ui;

/**
 * Told by the FindDialog to find the next node whose name holds the text; the flags are its
 * "Find in All", "Match case" and "Match word" boxes, in that order.
 */
interface SearchListener
{
	boolean findNext(String text, boolean findInAll, boolean matchCase, boolean matchWord);
}
