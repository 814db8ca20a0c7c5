/*
 * Holds one date string, set by the package-private constructor.
 */
package util;

class DateI{
	String date;
	
	DateI(String s){
		date = s;
	}

}
