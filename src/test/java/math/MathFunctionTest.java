package math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathFunctionTest {

    @Test
    public void isolationOfAMountFollowsItsNaturalFrequency() {
        MathFunction mf = new MathFunction();
        assertEquals(1 / (2 * Math.PI), mf.fn(1, 9810), 1e-9);
        // at fe = sqrt(2) * fn the transmissibility is 1 whatever the damping, so isolation is 0
        double fn = mf.fn(5, 125);
        assertEquals(0, mf.getIsolacao(Math.sqrt(2) * fn, 5, 125), 1e-9);
    }
}
