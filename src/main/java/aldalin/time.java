/*
 * Measures elapsed wall-clock time between start and finish and passes it, in seconds, to disp.
 */
package aldalin;

public class time {

    private double t_i;
    private double t_f;
    private double delta_t;

    public void start() {
        t_i = System.currentTimeMillis();
    }

    public void finish() {
        t_f = System.currentTimeMillis();
        delta_t = t_f - t_i;
        new disp(delta_t /  1e3 + " segundos");
    }
}
