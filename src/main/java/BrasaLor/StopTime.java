/*
 * Holds this property's name as a string constant for use in property lists.
 */
package BrasaLor;

public interface StopTime {
	String value = "StopTime";
}
