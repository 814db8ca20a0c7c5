/*
 * Unit checks of MathFunction and vector, each against values worked by hand. They cover the
 * natural frequency and isolation of a mount, row minima, the smallest absolute value,
 * matrix-vector and vector-matrix products, and the dot product.
 */
package math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathFunctionTest {

    @Test
    public void isolationOfAMountFollowsItsNaturalFrequency() {
        MathFunction mf = new MathFunction();
        // With these arguments fn must give 1 / (2π).
        assertEquals(1 / (2 * Math.PI), mf.fn(1, 9810), 1e-9);
        // at fe = sqrt(2) * fn the transmissibility is 1 whatever the damping, so isolation is 0
        double fn = mf.fn(5, 125);
        assertEquals(0, mf.getIsolacao(Math.sqrt(2) * fn, 5, 125), 1e-9);
    }

    @Test
    public void minimaAndProductsOfSmallMatrices() {
        MathFunction mf = new MathFunction();
        // min_line returns the minimum of each row: {3, 5} gives 3.
        assertArrayEquals(new double[] {3}, mf.min_line(new double[][] {{3, 5}}), 0);
        // min_abs returns the smallest absolute value: |-3| = 3 is below 5.
        assertEquals(3, mf.min_abs(new double[][] {{-3, 5}}), 0);
        double[][] a = {{1, 2}, {3, 4}, {5, 6}};
        // Matrix times vector multiplies each row: 1+2 = 3, 3+4 = 7, 5+6 = 11.
        assertArrayEquals(new double[] {3, 7, 11}, mf.product(a, new double[] {1, 1}), 0);
        // Vector times matrix sums each column: 1+3+5 = 9, 2+4+6 = 12.
        assertArrayEquals(new double[] {9, 12}, mf.product(new double[] {1, 1, 1}, a), 0);
    }

    @Test
    public void dotProductOfTwoVectorsIsAScalar() {
        vector v = new vector(1, 2, 3);
        // dot_product takes both vectors as arguments, apart from the receiver: 1·1 + 2·2 + 3·3 =
        // 14.
        assertEquals(14, v.dot_product(v, new vector(1, 2, 3)), 0);
    }
}
