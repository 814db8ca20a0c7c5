package aldalin;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a value on the console: a single value on one line, an array row by row, and a list
 * given with "vertical" one item a line.
 */
public class disp {

    public disp(Object value) {
        if (value instanceof Object[]) {
            for (Object row : (Object[]) value) {
                System.out.println(row instanceof Object[] ? Arrays.deepToString((Object[]) row) : String.valueOf(row));
            }
        } else {
            System.out.println(value);
        }
    }

    public disp(List<?> list, String orientation) {
        if (orientation.equals("vertical")) {
            for (Object item : list) {
                new disp(item);
            }
        } else {
            System.out.println(list);
        }
    }
}
