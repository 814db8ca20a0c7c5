/*
 * Holds one date string and does nothing else.
 */
package contentManager;

class DateI {
    String date;

    DateI(String d) {
        date = d;
    }
}
